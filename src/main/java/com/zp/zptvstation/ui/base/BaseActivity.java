/*
 * Base screen for the app's activities. onCreate hides the title bar, sets the subclass layout,
 * binds views with ButterKnife, registers on the EventBus and creates a Glide RequestManager.
 * onDestroy undoes the registration and binding and trims that manager. Pause and resume are
 * reported to MobclickAgent, and resume also restarts Glide requests. getCurrentDelegate lets
 * callers load images through the visible BaseFragment's manager when there is one, and through
 * the activity's own manager otherwise.
 */
package com.zp.zptvstation.ui.base;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zp.zptvstation.manager.EventBus;
import com.zp.zptvstation.manager.EventListener;
import com.zp.zptvstation.mvp.model.Event;
import com.zp.zptvstation.ui.customview.swipeback.SwipeBackActivity;

import java.util.List;

public abstract class BaseActivity extends SwipeBackActivity implements EventListener{
	
	/**
	 * Activity-scoped Glide manager, set in onCreate; until then getCurrentDelegate returns null
	 * when no BaseFragment is visible.
	 */
	private RequestManager delegate;
	
	/**
	 * 获取Activity中的显示的Fragment
	 */
	public Fragment getVisibleFragment() {
		Fragment fragment = null;
		List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
		if (fragments == null) {
			return null;
		}
		for (Fragment childFragment : fragments) {
			// The first fragment in list order that is both shown and has its user-visible hint
			// set wins; null entries are skipped.
			if (childFragment != null && childFragment.isVisible() && childFragment.getUserVisibleHint()) {
				fragment = childFragment;
				break;
			}
		}
		return fragment;
	}
	
	/**
	 * 获取Activity中的显示Fragment的delegate，没有则返回Activity自己的
	 */
	public RequestManager getCurrentDelegate() {
		Fragment fragment = getVisibleFragment();
		if (fragment != null && fragment instanceof BaseFragment) {
			return ((BaseFragment)fragment).getDelegate();
		}
		return delegate;
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Window features have to be requested before content is set, so this comes before
		// super.onCreate and setContentView.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		delegate = Glide.with(this);
		// A layout id of 0 skips setContentView and leaves the content to the subclass; views are
		// still bound below.
		if(getLayoutId()!=0){
			setContentView(getLayoutId());
		}
		ButterKnife.bind(this);
		EventBus.getInstance().register(this);
	}
	
	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		EventBus.getInstance().unregister(this);
		//解除绑定
		ButterKnife.unbind(this);
		super.onDestroy();
		delegate.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		delegate.resumeRequests();
	}
	
	@Override
	public void onEvent(Event event) {
	}
	
	/**
	 * 获取布局id
	 */
	protected abstract int getLayoutId();


}
