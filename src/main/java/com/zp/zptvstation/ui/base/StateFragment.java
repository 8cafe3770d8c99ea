/*
 * Switches a StateLayout between loading, empty, error and content views, the fragment counterpart
 * of StateActivity. Once the activity exists, the fragment registers itself for retry clicks and
 * shows content. Each show method returns early while the layout is unbound.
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

public abstract class StateFragment extends BaseFragment implements StateLayout.ErrorClickListener {

    /**
     * 错误重试
     */
    @Override
    public void onErrorRetry() {
        showContent();
    }

    @Bind(R.id.state_layout)
    protected StateLayout mStateLayout;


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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // mStateLayout is used without a null check here, so it must be bound before this runs.
        super.onActivityCreated(savedInstanceState);
        mStateLayout.setErrorClickListener(this);

        showContent();
    }

    protected void showContent() {
        if (mStateLayout == null) {
            return;
        }

        mStateLayout.showContent();
    }

}
