/*
 * Base fragment that inflates the subclass layout, binds it with ButterKnife and registers on the
 * EventBus when its view is created. On detach it unregisters, unbinds and trims its Glide
 * manager. The host context is held from onAttach to onDetach and names the page reported to
 * MobclickAgent. setUserVisibleHint turns changes in the visibility hint into onVisible and
 * onInvisible calls for subclasses.
 */
package com.zp.zptvstation.ui.base;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zp.zptvstation.manager.EventBus;
import com.zp.zptvstation.manager.EventListener;
import com.zp.zptvstation.mvp.model.Event;

public abstract class BaseFragment extends Fragment implements EventListener {
	
	protected View rootView;
	/**
	 * Last visibility passed on to subclasses, so repeated hints with the same value are ignored.
	 */
	private boolean userVisible = false;
	/**
	 * Set in onAttach and cleared in onDetach; onCreateView, onPause and onResume dereference it,
	 * so they rely on running while attached.
	 */
	protected Context context;
	private RequestManager delegate;
	
	/**
	 * 获取delegate
	 */
	public RequestManager getDelegate() {
		return delegate;
	}
	
	/**
	 * 在fragment与activity建立关联的时候，获取当前的activity
	 */
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		context = activity;
	}
	
	/**
	 * 用于fragment的实例化的时候回调
	 *
	 */
	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		delegate = Glide.with(this);
	}
	
	/**
	 * 创建主视图
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
		ButterKnife.bind(this, rootView);
		EventBus.getInstance().register(this);
		return rootView;
	}
	
	/**
	 * 销毁Fragment与Activity的关联并对一些变量进行回收
	 */
	@Override
	public void onDetach() {
		EventBus.getInstance().unregister(this);
		//解除绑定
		ButterKnife.unbind(this);
		super.onDetach();
		context = null;
		delegate.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
	}
	
	/**
	 * 在Fragment的UI暂时不可见的时候回调，目前是对umeng的一点封装～
	 */
	@Override
	public void onPause() {
		super.onPause(); //统计时长
		// The page name is the host activity's class name, so all fragments of one activity report
		// under the same name.
		MobclickAgent.onPageEnd(context.getClass().getName());
	}
	
	/**
	 * 在Fragment的UI开始可见的时候回调，目前是对umeng的一点封装～
	 */
	@Override
	public void onResume() {
		super.onResume(); //统计时长
		MobclickAgent.onPageStart(context.getClass().getName());
		delegate.resumeRequests();
	}
	
	/**
	 * 主要用于懒加载
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Example: hints true, true, false give one onVisible and then one onInvisible; the second
		// true changes nothing.
		if (isVisibleToUser && !userVisible) {
			userVisible = true;
			onVisible();
		} else if (!isVisibleToUser && userVisible) {
			userVisible = false;
			onInvisible();
		}
	}
	
	/**
	 * 因父组件可见而可见，子类重写这个方法做些事情
	 */
	public void onVisible() {
	}
	
	/**
	 * 因父组件不可见而不可见，子类重写这个方法做些事情
	 */
	public void onInvisible() {
	}
	
	/**
	 * 获取布局id
	 */
	protected abstract int getLayoutId();
	
	@Override
	public void onEvent(Event event) {
	}

}
