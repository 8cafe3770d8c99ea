/*
 * First-run guide: it shows four inflated pages in a ViewPager and checks the app's required
 * permissions. If permissions are missing, it requests them and quits on any denial. Otherwise, or
 * once all are granted, it registers the application components. The last page holds an enter
 * button; tapping it records that the guide was seen and switches to MainActivity, finishing this
 * screen. Session pause and resume are reported to the analytics agent.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zp.zptvstation.R;
import com.zp.zptvstation.app.MainApplication;
import com.zp.zptvstation.ui.adapter.GuideViewPagerAdapter;
import com.zp.zptvstation.util.PermissionUtil;
import com.zp.zptvstation.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪动引导页面
 */
public class GuideActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Pages are shown in this order, and the enter button is looked up only in the last layout.
     */
    private static final int[] pageLayouts = new int[]{
            R.layout.guide_view1, R.layout.guide_view2, R.layout.guide_view3, R.layout.guide_view4};

    @Bind(R.id.vpGuide)
    ViewPager vpGuide;

    private GuideViewPagerAdapter pagerAdapter;
    private List<View> pages;
    private LinearLayout enterButton;

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void initGuidePages() {
        for (int i = 0; i < pageLayouts.length; i++) {
            View v = LayoutInflater.from(this).inflate(pageLayouts[i], null);
            pages.add(v);
            // Only the final page gets the click handler. The "enter" tag is what onClick checks
            // to recognise it.
            if (i == pageLayouts.length - 1) {
                enterButton = (LinearLayout) v.findViewById(R.id.enter_button);
                enterButton.setTag("enter");
                enterButton.setOnClickListener(this);
            }
        }
    }

    public void initApp() {
        MainApplication.getInstance().registerComponents();
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag.equals("enter")) {
            // commit() writes the flag synchronously, so it is saved before this activity
            // finishes.
            SharedPrefs.getEditor().putBoolean("key_main_guide", true).commit();
            openMainActivity();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The navigation bar color setter exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        }

        // Must come before setContentView; window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guideactivity);
        ButterKnife.bind(this);
        // Component registration is deferred until every required permission is granted; the
        // result arrives in onRequestPermissionsResult with request code 0.
        if (!PermissionUtil.hasAllPermissions()) {
            PermissionUtil.requestRequiredPermissions(0, this);
        } else {
            initApp();
        }
        pages = new ArrayList<View>();
        initGuidePages();
        pagerAdapter = new GuideViewPagerAdapter(pages);
        vpGuide.setAdapter(new GuideViewPagerAdapter(pages));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denied permission ends the guide before initApp runs. An empty result array
        // falls through to initApp.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //任一权限被拒绝则退出
                finish();
                return;
            }
        }
        initApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
