package com.zp.zptvstation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.zp.zptvstation.R;
import com.zp.zptvstation.app.MainApplication;
import com.zp.zptvstation.manager.AppUpdater;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.request.UserRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.LoginBean;
import com.zp.zptvstation.mvp.model.ThirdLoginBean;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.ui.base.GroupActivity;
import com.zp.zptvstation.ui.customview.swipeback.SwipeBackActivity;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.SharedPrefs;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

public class MainActivity extends GroupActivity {
	private long lastBackPressTime = 0;

	private void addTabs(final TabLayout tabLayout) {
		SharedPrefs.getPreferences().getBoolean(
				"key_first_launch_main", true);
		tabLayout.addTab(
				createTab("activity_service").setCustomView(
						createTabView(R.drawable.tab_background_service)),
				false);//服务
		tabLayout.addTab(
				createTab("activity_message").setCustomView(
						createTabView(R.drawable.tab_background_message)),
				false);//新闻
		tabLayout.addTab(
				createTab("activity_home").setCustomView(createHomeTabView()),
				false);//首页
		tabLayout.addTab(
				createTab("activity_zhibo").setCustomView(
						createTabView(R.drawable.tab_background_zhibo)), false);//直播
		tabLayout.addTab(
				createTab("activity_mine").setCustomView(
						createTabView(R.drawable.tab_background_mine)), false);//我的
		tabLayout.getTabAt(2).select();

	}

	private View createHomeTabView() {
		return LayoutInflater.from(this).inflate(R.layout.tab_item_icon, null,
				false);
	}

	private View createTabView(int drawableRes) {
		View view = LayoutInflater.from(this).inflate(R.layout.tab_item,
				null, false);
		view.findViewById(R.id.btn).setBackgroundResource(drawableRes);
		return view;
	}

	// 使用保存的账号密码重新登录
	private void reloginWithPassword(final LoginBean loginBean) {
		UserRequest loginRequest = new UserRequest();
		loginRequest.login(new DataListener<UserInfoBean>() {
			@Override
			public void onError(int code, String msg) {
				ToastUtil.showText(msg);

				logoutAndOpenLogin();
			}

			@Override
			public void onResult(@Nullable List<UserInfoBean> data) {
				if (data != null && data.size() > 0) {
					saveUserInfo(data.get(0), false);

					SharedPrefs.getEditor()
							.putString("key_user_login",
									JsonUtils.toJson(loginBean)).commit();
				}
			}

			@Override
			public void onData(long timeStamp, List<UserInfoBean> data) {
			}
		}, loginBean.getMobile(), loginBean.getPwd());
	}

	private void logoutAndOpenLogin() {
		UserInfoManager.getInstance().clearUserInfo();

		SharedPrefs.removeKey("key_user_third_login").commit();
		SharedPrefs.removeKey("key_third_login").commit();
		SharedPrefs.removeKey("key_user_login").commit();
		startActivity(new Intent(this, LoginActivity.class).putExtra("formExit", true));
		finish();
	}

	/**
	 * 保存 UserInfo 并绑定极光推送
	 */
	private void saveUserInfo(UserInfoBean userInfo, boolean isThirdLogin) {
		SharedPrefs.getEditor()
				.putBoolean("key_third_login", isThirdLogin)
				.commit();

		UserInfoManager.getInstance().setUserInfo(userInfo);

		JPushInterface.setAlias(this, 100, userInfo.getAlias());
	}

	// 设置TintBar
	private void setStatusBarTint(boolean tintColor) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return;
		}

		Window window = getWindow();
		if (tintColor) {
			window.setStatusBarColor(getResources().getColor(
					R.color.bottom_bar_type_water));
		} else {
			window.setStatusBarColor(getResources().getColor(
					R.color.home_top_bar));
		}
	}

	// 第三方登录
	private void reloginWithThirdParty(final ThirdLoginBean thirdLoginBean) {
		UserRequest loginRequest = new UserRequest();

		loginRequest.thirdPartyLogin(new DataListener<UserInfoBean>() {
			@Override
			public void onError(int code, String msg) {
				ToastUtil.showText(msg);

				logoutAndOpenLogin();
			}

			@Override
			public void onResult(@Nullable List<UserInfoBean> data) {
				if (data != null && data.size() > 0) {
					saveUserInfo(data.get(0), true);

					SharedPrefs.getEditor()
							.putString("key_user_third_login",
									JsonUtils.toJson(thirdLoginBean)).commit();
				}
			}

			@Override
			public void onData(long timeStamp, List<UserInfoBean> data) {
			}
		}, thirdLoginBean.getUid(), thirdLoginBean.getUserName(),
				thirdLoginBean.getIconUrl(), thirdLoginBean.getSource());
	}

	@Override
	protected void setupTabs(TabLayout tabLayout) {
		addTabs(tabLayout);
	}

	@Override
	protected Intent createTabIntent(String tabName) {
		Intent intent = null;
		switch (tabName) {
		case "activity_home": {
			intent = new Intent(this, HomeActivity.class);
			intent.putExtra("channelId", 1);
		}
			break;

		case "activity_message": {
			intent = new Intent(this, NewsAllListActivity.class);
			intent.putExtra("channelId", 1);
		}
			break;

		case "activity_service": {
			intent = new Intent(this, ServiceActivity.class);
		}
			break;

		case "activity_mine": {
			intent = new Intent(this, MineActivity.class);
		}
			break;

		case "activity_zhibo": {
			intent = new Intent(this, ZhiboActivity.class);
		}
			break;
		}

		return intent;
	}

	/**
	 * 在Activity获取焦点时按两次返回退出程序
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				long pressTime = System.currentTimeMillis();
				if (pressTime - lastBackPressTime > 2500) {
					ToastUtil.showResToast(R.string.exit_app);
					lastBackPressTime = pressTime;
				} else {
					finish();
					MainApplication.getInstance().releaseBus();
				}
			}

			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void showTab(String tabName) {
		super.showTab(tabName);
		Activity activity = findTabActivity(tabName);
		if (activity instanceof SwipeBackActivity) {
			((SwipeBackActivity) activity).setSwipeBackEnable(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSwipeEnabled(false);
		setStatusBarTint(true);
		AppUpdater.checkUpdateSilently(this);
		if (getIntent().getBooleanExtra("isloginagain", false) && UserInfoManager.getInstance().isLoggedIn()) {
			if (SharedPrefs.getPreferences().getBoolean(
					"key_third_login", false)) {
				ThirdLoginBean thirdLoginBean = JsonUtils.fromJson(SharedPrefs
						.getPreferences().getString(
								"key_user_third_login", null),
						ThirdLoginBean.class);

				reloginWithThirdParty(thirdLoginBean);
			} else {
				LoginBean loginBean = JsonUtils.fromJson(SharedPrefs
						.getPreferences().getString("key_user_login",
								null), LoginBean.class);

				reloginWithPassword(loginBean);
			}
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.menu_checkin) {
			if (UserInfoManager.getInstance().isLoggedIn()) {
				startActivity(new Intent(this, SignActivity.class));
			} else {
				ActivityNavigator.openLogin(this);
			}
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// 授权
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SharedPrefs.getEditor().putBoolean("key_first_launch_main",
				false).commit();
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		super.onTabSelected(tab);
	}

}
