/*
 * Requires a toolbar in the layout, styles it, makes it the support action bar and handles its
 * clicks. Tapping the toolbar smooth-scrolls a visible ScrollFragment to its first row. When
 * isHomeAsUpEnabled holds, the up arrow and the home menu item finish the activity and left-edge
 * swipe-back is enabled.
 */
package com.zp.zptvstation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.customview.swipeback.SwipeBackLayout;

/**
 * 带ToolBar的Activity
 */

public abstract class ToolbarActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    protected SwipeBackLayout swipeBackLayout;

    private void onToolbarClick(View view) {
        scrollListToTop();
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) throws RuntimeException {
        super.onCreate(savedInstanceState);
        if (mToolbar != null) {
            // Runs before setSupportActionBar; SingleFragmentActivity's override reads appBar, so
            // that field must be bound by then.
            setupToolbar(mToolbar);
            setSupportActionBar(mToolbar);
            mToolbar.setOnClickListener(ToolbarActivity.this::onToolbarClick);
            // Swipe-back follows the same flag as the up arrow, and the swipe layout is fetched
            // and limited to the left edge only when that flag holds.
            setSwipeBackEnable(isHomeAsUpEnabled());
            if (isHomeAsUpEnabled()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                swipeBackLayout = getSwipeBackLayout();
                swipeBackLayout.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
                mToolbar.setNavigationOnClickListener(ToolbarActivity.this::onNavigationClick);
            }
        } else {
            throw new RuntimeException("Toolbar must be set at id(toolbar)");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * Only a ScrollFragment returned by getVisibleFragment reacts; any other fragment, or null, is
     * ignored.
     */
    protected void scrollListToTop() {
        Fragment fragment = getVisibleFragment();
        if (fragment != null && fragment instanceof ScrollFragment) {
            ((ScrollFragment) fragment).smoothScrollToPosition(0);
        }
    }

    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitleTextAppearance(this, R.style.ToolBarTitleText);
    }
}
