/*
 * Holds one row that pairs comment views (avatar, name, text, time) with article views (image,
 * title, category), plus a LinearLayout container. The inflater constructor inflates the
 * article-topic comment layout without attaching it to the parent and delegates to the View
 * constructor. That constructor gives the row to the base holder and then lets ButterKnife fill
 * all eight fields through MyCommentHolder$$ViewBinder. Each getter returns one bound view.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class MyCommentHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_userHead)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_commentContent)
    TextView tvCommentContent;
    @Bind(R.id.iv_articleImage)
    ImageView ivArticleImage;
    @Bind(R.id.tv_articleTitle)
    TextView tvArticleTitle;
    @Bind(R.id.tv_commentTime)
    TextView tvCommentTime;
    @Bind(R.id.tv_articleCategory)
    TextView tvArticleCategory;
    @Bind(R.id.relativeLay_new)
    LinearLayout relativeLayNew;

    public MyCommentHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_articletopic_mycomment, parent, false));
    }

    /**
     * Binding in the constructor means each getter returns a non-null view once construction
     * succeeds. A layout lacking any of the eight ids makes the constructor throw instead.
     */
    public MyCommentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public CircleImageView getIvUserHead() {
        return ivUserHead;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }

    public TextView getTvCommentContent() {
        return tvCommentContent;
    }

    public ImageView getIvArticleImage() {
        return ivArticleImage;
    }

    public TextView getTvArticleTitle() {
        return tvArticleTitle;
    }

    public TextView getTvCommentTime() {
        return tvCommentTime;
    }

    public TextView getTvArticleCategory() {
        return tvArticleCategory;
    }

    public LinearLayout getRelativeLayNew() {
        return relativeLayNew;
    }
}
