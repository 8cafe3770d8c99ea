/*
 * Switches a StateLayout between loading, empty, error and content views. On creation the activity
 * registers itself as the retry listener and starts on the content view. Each show method does
 * nothing while the layout field is null.
 */
package com.zp.zptvstation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.Bind;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.customview.StateLayout;

/**
 * 有4种状态：loading、error、empty、content
 */

public abstract class StateActivity extends ToolbarActivity implements StateLayout.ErrorClickListener {

    @Bind(R.id.state_layout)
    protected StateLayout mStateLayout;

    /**
     * Retrying only switches back to the content view; no reload happens here.
     */
    @Override
    public void onErrorRetry() {
        showContent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStateLayout.setErrorClickListener(this);
        showContent();
    }

    protected void showLoading() {
        if (mStateLayout == null) {
            return;
        }

        mStateLayout.showLoading();
    }

    protected void showEmpty() {
        if (mStateLayout == null) {
            return;
        }

        mStateLayout.showEmpty();
    }

    protected void showError() {
        if (mStateLayout == null) {
            return;
        }

        mStateLayout.showError();
    }

    protected void showContent() {
        if (mStateLayout == null) {
            return;
        }

        mStateLayout.showContent();
    }


}
