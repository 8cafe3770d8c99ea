/*
 * Hosts one fragment, supplied by createFragment, in the fgt_content container of the
 * single-fragment layout. The fragment is added only on a fresh start, and isToolbarScrollable
 * decides how the toolbar scrolls in the app bar.
 */
package com.zp.zptvstation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zp.zptvstation.R;

/**
 * 只有一个Fragment时使用该Base
 */

public abstract class SingleFragmentActivity extends ToolbarActivity {

    @Bind(R.id.app_bar)
    AppBarLayout appBar;

    /**
     * commitAllowingStateLoss does not throw if state was already saved; a null fragment leaves
     * the container empty.
     */
    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = createFragment();
        if (fragment == null)
            return;
        transaction.add(R.id.fgt_content, fragment)
                .commitAllowingStateLoss();
    }

    abstract protected Fragment createFragment();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null)
            initFragment();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Uses the app bar's first child. The scroll flag lets it scroll away with the content,
        // and 0 keeps it pinned.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBar.getChildAt(0).getLayoutParams();
        if (isToolbarScrollable()) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            params.setScrollFlags(0);
        }
    }

    protected boolean isToolbarScrollable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_fragment;
    }
}
