/*
 * Holder for the news detail item. It inflates item_newsdetail and has ButterKnife fill eight
 * fields: title and subtitle texts, tvNewDetaildst, a comment count, collection and share images,
 * a shown image and a WebView. The getters hand these views to callers, which fill them; this
 * class sets no content itself.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

/**
 * 类功能描述：新闻详情
 */

public class NewDetailHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.tv_new_detail_title)
    TextView tvNewDetailTitle;
    /**
     * The field name tvNewDetaildst differs from the id name tv_new_detaild_st; the binder reports
     * errors under the field name.
     */
    @Bind(R.id.tv_new_detaild_st)
    TextView tvNewDetaildst;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_new_show_img)
    ImageView ivNewShowImg;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_new_detail_sub_title)
    TextView tvNewDetailSubTitle;

    public NewDetailHolder(LayoutInflater inflater, ViewGroup parent){
        // Inflates unattached to parent, then delegates to the View constructor so binding happens
        // in one place.
        this(inflater.inflate(R.layout.item_newsdetail,parent,false));
    }
    public NewDetailHolder(View itemView) {
        super(itemView);
        // Every getter below returns null until this has run.
        ButterKnife.bind(this,itemView);
    }

    public TextView getTvNewDetailTitle() {
        return tvNewDetailTitle;
    }

    public TextView getTvNewDetaildst() {
        return tvNewDetaildst;
    }

    public TextView getTvCommentNum() {
        return tvCommentNum;
    }

    public ImageView getIvCollection() {
        return ivCollection;
    }

    public ImageView getIvShare() {
        return ivShare;
    }

    public ImageView getIvNewShowImg() {
        return ivNewShowImg;
    }

    public WebView getWebView() {
        return webView;
    }

    public TextView getTvNewDetailSubTitle() {
        return tvNewDetailSubTitle;
    }

}
