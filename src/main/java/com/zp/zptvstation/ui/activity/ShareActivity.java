/*
 * Share screen whose toolbar is titled 分享 and whose back arrow finishes the activity. Its five
 * share handlers are reached through the generated binder.
 */
package com.zp.zptvstation.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity;

/**
 * 分享
 */

public class ShareActivity extends ToolbarActivity {

    // The share targets are bound but do nothing yet.
    @OnClick(2131231199)
    public void share_QQ() {
    }

    @OnClick(2131231200)
    public void share_QZone() {
    }

    @OnClick(2131231201)
    public void share_moment() {
    }

    @OnClick(2131231202)
    public void share_wechat() {
    }

    @OnClick(2131231203)
    public void share_weibo() {
    }

    @Override protected void setupToolbar(Toolbar toolbar) {
        // The base setup runs first, so the title and navigation listener set below are applied
        // after it and take precedence.
        super.setupToolbar(toolbar);
        toolbar.setTitle("分享");
        // Pressing navigation closes only this screen, returning to whichever one opened it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_share;
    }

}
