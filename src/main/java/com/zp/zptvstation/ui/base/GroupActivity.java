/*
 * Hosts child activities as tabs on top of ActivityGroup. Each tab carries a String tag; selecting
 * it starts the matching child through the LocalActivityManager on first use and shows that
 * child's decor view inside contentFrame. ActivityGroup is not an AppCompat activity, so an
 * AppCompatDelegate supplies the layout, toolbar action bar, view lookup and menu inflater.
 * onCreate must build the delegate before initViews and register the tab listener before
 * setupTabs. Leaving a tab notifies subclasses through onActivityHidden and records the tag in
 * tabHistory.
 */
package com.zp.zptvstation.ui.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatCallback;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.EventBus;
import com.zp.zptvstation.manager.EventListener;
import com.zp.zptvstation.mvp.model.Event;
import com.zp.zptvstation.ui.customview.swipeback.SwipeBackHelper;
import com.zp.zptvstation.ui.customview.swipeback.SwipeBackLayout;

import java.util.LinkedList;

public abstract class GroupActivity extends ActivityGroup implements TabLayout.OnTabSelectedListener, AppCompatCallback, EventListener {
	
	protected LocalActivityManager localActivityManager;
	
	protected TabLayout tabLayout;
	
	protected FrameLayout contentFrame;
	
	protected Toolbar toolbar;
	
	/**
	 * Receives the content view and every findViewById call, so a view lookup before onCreate
	 * creates it fails.
	 */
	private AppCompatDelegate appCompatDelegate;
	
	private SwipeBackHelper swipeBackHelper; //侧滑～
	
	/**
	 * Tags in the order their tabs were last left, oldest first, each tag at most once.
	 */
	private LinkedList<String> tabHistory = new LinkedList<>();
	
	/**
	 * Null means no custom action mode is supplied by this activity.
	 */
	@Nullable
	@Override
	public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
		return null;
	}
	
	@Override
	public void onSupportActionModeStarted(ActionMode actionMode) {
	
	}
	
	@Override
	public void onSupportActionModeFinished(ActionMode actionMode) {
	
	}
	
	protected void onActivityShown(Activity activity){

	}

    protected void onActivityHidden(Activity activity){

    }
	
	/**
	 * Moves the tag to the tail: with history [a, b], leaving a gives [b, a].
	 */
	private void updateTabHistory(String tag) {
		if (tabHistory.contains(tag)) {
			tabHistory.remove(tag);
		}
		tabHistory.offer(tag);
		// Leaving the activity_zhibo tab passes its child to onActivityShown and then destroys
		// that child with finish true, so the next showTab for it starts a fresh one.
		if(tag.equals("activity_zhibo")){
			Activity activity = localActivityManager.getActivity("activity_zhibo");
			onActivityShown(activity);
			localActivityManager.destroyActivity("activity_zhibo",true);
		}
	}
	
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	
	}
	
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		String tag = (String) tab.getTag();
		Activity activity = localActivityManager.getActivity(tag);
		
		// Null when the tab's child was never started or has been destroyed.
		if (activity != null) {
            onActivityHidden(activity);
		}
		
		updateTabHistory(tag);
	}
	
	protected TabLayout.Tab createTab(String tag) {
		return tabLayout.newTab().setTag(tag);
	}
	
	/**
	 * 创建子Tab选择后的Intent对象，用于启动对应的Activity。
	 */
	protected abstract Intent createTabIntent(String tag);
	
	/**
	 * 获取布局id
	 */
	protected abstract int getLayoutId();
	
	protected Activity findTabActivity(String tag) {
		return localActivityManager.getActivity(tag);
	}
	
	@Override
	public View findViewById(int id) {
		return appCompatDelegate.findViewById(id);
	}
	
	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackHelper.getSwipeBackLayout();
	}
	
	@NonNull
	@Override
	public MenuInflater getMenuInflater() {
		return appCompatDelegate.getMenuInflater();
	}
	
	protected void initViews() {
		tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
		contentFrame = (FrameLayout) this.findViewById(R.id.frame_content);
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
	}
	
	protected void onTabLayoutReady(TabLayout tabLayout) {
	
	}
	
	/**
	 * Calls select on the tab already marked selected, or on the first tab when none is; with no
	 * tabs it does nothing.
	 */
	protected void restoreSelectedTab() {
		if (tabLayout.getTabCount() > 0) {
			for (int i = 0; i < tabLayout.getTabCount(); i++) {
				TabLayout.Tab tab = tabLayout.getTabAt(i);
				if (tab.isSelected()) {
					tab.select();
					return;
				}
			}
			
			tabLayout.getTabAt(0).select();
		}
	}
	
	/**
	 * 设置侧滑返回
	 */
	public void setSwipeEnabled(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}
	
	protected abstract void setupTabs(TabLayout tabLayout);
	
	/**
	 * The frame holds one child at a time. An existing child is reused, keeping its state between
	 * tab switches; a new one is started from createTabIntent only when none exists for the tag.
	 */
	protected void showTab(String tag) {
		contentFrame.removeAllViews();
		Activity target = localActivityManager.getActivity(tag);
		if (localActivityManager.getActivity(tag) == null) {
			localActivityManager.startActivity(tag, createTabIntent(tag));
			target = localActivityManager.getActivity(tag);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		contentFrame.addView(target.getWindow().getDecorView(), params);
	}
	
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		showTab((String) tab.getTag());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appCompatDelegate = AppCompatDelegate.create(this, this);
		appCompatDelegate.onCreate(savedInstanceState);
		appCompatDelegate.setContentView(getLayoutId());
		initViews();
		appCompatDelegate.setSupportActionBar(toolbar);
		localActivityManager = getLocalActivityManager();
		onTabLayoutReady(tabLayout);
		// Set before setupTabs so that selections made while tabs are added reach onTabSelected
		// and showTab.
		tabLayout.setOnTabSelectedListener(this);
		setupTabs(tabLayout);
		EventBus.getInstance().register(this);
		// Created after the content is set; onPostCreate and getSwipeBackLayout rely on it.
		swipeBackHelper = new SwipeBackHelper(this);
		swipeBackHelper.onActivityCreate();
		restoreSelectedTab();
	}
	
	
	@Override
	public void onEvent(Event event) {
	
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		swipeBackHelper.onPostCreate();
	}
	
	@Override
	protected void onDestroy() {
		EventBus.getInstance().unregister(this);
		// Child activities are removed before the group itself is destroyed.
		localActivityManager.removeAllActivities();
		ButterKnife.unbind(this);
		super.onDestroy();
	}
}
