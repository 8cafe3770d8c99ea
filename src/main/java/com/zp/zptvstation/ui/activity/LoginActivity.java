package com.zp.zptvstation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.request.UserRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.LoginBean;
import com.zp.zptvstation.mvp.model.ThirdLoginBean;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.SharedPrefs;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;
import java.util.Map;

public class LoginActivity extends Activity {
	@Bind(R.id.et_login_phone)
	EditText etLoginPhone;
	@Bind(R.id.cb_show_pwd)
	CheckBox cbShowPwd;
	@Bind(R.id.et_login_pwd)
	EditText etLoginPwd;
	@Bind(R.id.btn_login)
	Button btnLogin;
	@Bind(R.id.iv_login_QQ)
	ImageView ivLoginQQ;
	@Bind(R.id.iv_loginweixin)
	ImageView ivLoginweixin;
	@Bind(R.id.tv_forget_pwd)
	TextView tvForgetPwd;
	@Bind(R.id.tv_register)
	TextView tvRegister;
	@Bind(R.id.iv_close)
	ImageView ivClose;
	@Bind(R.id.img_move)
	ImageView imgMove;
	@Bind(R.id.relative_layout_move)
	RelativeLayout relativeLayoutMove;
	@Bind(R.id.linear_login_phone)
	LinearLayout linearLoginPhone;
	@Bind(R.id.relative_pwd)
	RelativeLayout relativePwd;
	@Bind(R.id.relativeLay_zhuce)
	RelativeLayout relativeLayZhuce;
	
//设置按钮是否可点击
	private void setButtonsClickable(boolean clickable) {
		btnLogin.setClickable(clickable);
		ivLoginQQ.setClickable(clickable);
		ivLoginweixin.setClickable(clickable);
	}
//手机号登录
	private void login(final LoginBean loginBean) {
		setButtonsClickable(false);

		UserRequest request = new UserRequest();
		request.login(new DataListener<UserInfoBean>() {
			@Override
			public void onError(int code, String msg) {
				ToastUtil.showText(msg);

				setButtonsClickable(true);
			}

			@Override
			public void onResult(@Nullable List<UserInfoBean> data) {
				if (data != null && data.size() > 0) {
					saveUserInfo(data.get(0), false);

					SharedPrefs.getEditor()
							.putString("key_user_login",
									JsonUtils.toJson(loginBean)).commit();

					if (getIntent().getBooleanExtra("formExit", false)) {
						// 跳转到主页面
						Intent intent = new Intent(LoginActivity.this, MainActivity.class);
						LoginActivity.this.startActivity(intent);
					}

					LoginActivity.this.finish();
				}
			}

			@Override
			public void onData(long timeStamp, List<UserInfoBean> data) {
			}
		}, loginBean.getMobile(), loginBean.getPwd());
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

	// 显示密码图标的选择功能
	private void initPasswordToggle() {
		cbShowPwd
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// 如果选中，显示密码
							etLoginPwd
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
							etLoginPwd.setSelection(etLoginPwd.getText()
									.toString().length());
						} else {
							// 否则隐藏密码
							etLoginPwd
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
							etLoginPwd.setSelection(etLoginPwd.getText()
									.toString().length());
						}
					}
				});
	}
//QQ微信登录
	public UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action,
                               Map<String, String> data) {
			// 微信为 2，其余为 1
			int source = platform.equals(SHARE_MEDIA.WEIXIN) ? 2 : 1;
			String uid = data.get("uid");
			String userName = data.get("name");
			String iconUrl = data.get("iconurl");

			ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
			thirdLoginBean.setUid(uid);
			thirdLoginBean.setUserName(userName);
			thirdLoginBean.setIconUrl(iconUrl);
			thirdLoginBean.setSource(source);
			thirdPartyLogin(thirdLoginBean);
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {
		}
	};
//QQ微信登录
	private void thirdPartyLogin(final ThirdLoginBean thirdLoginBean) {
		setButtonsClickable(false);

		UserRequest request = new UserRequest();
		request.thirdPartyLogin(new DataListener<UserInfoBean>() {
			@Override
			public void onError(int code, String msg) {
				ToastUtil.showText(msg);

				setButtonsClickable(true);
			}

			@Override
			public void onResult(@Nullable List<UserInfoBean> data) {
				if (data != null && data.size() > 0) {
					saveUserInfo(data.get(0), true);

					SharedPrefs.getEditor()
							.putString("key_user_third_login",
									JsonUtils.toJson(thirdLoginBean)).commit();

					if (getIntent().getBooleanExtra("formExit", false)) {
						// 跳转到主页面
						Intent intent = new Intent(LoginActivity.this, MainActivity.class);
						LoginActivity.this.startActivity(intent);
					}
					LoginActivity.this.finish();
				}
			}

			@Override
			public void onData(long timeStamp, List<UserInfoBean> data) {
			}
		}, thirdLoginBean.getUid(), thirdLoginBean.getUserName(),
				thirdLoginBean.getIconUrl(), thirdLoginBean.getSource());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	// 页面逻辑 从这里开始
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);

		initPasswordToggle();

		if (!SharedPrefs.getPreferences().getBoolean(
				"key_third_login", false)) {
			LoginBean loginBean = JsonUtils.fromJson(SharedPrefs
					.getPreferences().getString("key_user_login", null),
					LoginBean.class);
			if (loginBean != null) {
				etLoginPhone.setText(loginBean.getMobile());
				etLoginPhone.setSelection(loginBean.getMobile().length());
			}
		}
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
	}
//点击监听的事件
	@OnClick({ R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_register,
			R.id.iv_login_QQ, R.id.iv_loginweixin, R.id.iv_close,
			R.id.img_move })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.img_move:
			imgMove.setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.translate);
			animation.setFillAfter(true);
			relativeLayoutMove.setVisibility(View.GONE);
			relativeLayoutMove.startAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					relativeLayoutMove.clearAnimation();
  	                relativeLayoutMove.setTranslationY(450);
			        linearLoginPhone.setVisibility(View.VISIBLE);
			        btnLogin.setVisibility(View.VISIBLE);
			        relativePwd.setVisibility(View.VISIBLE);
			        relativeLayZhuce.setVisibility(View.VISIBLE);
			        relativeLayoutMove.setVisibility(View.VISIBLE);
					
				}
			});
			
			
			break;
		case R.id.btn_login:
			String phone = etLoginPhone.getText().toString();
			String pwd = etLoginPwd.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.showResToast(R.string.error_login_no_phone);
				return;
			}
			if (TextUtils.isEmpty(pwd)) {
				ToastUtil.showResToast(R.string.error_login_no_pwd);
				return;
			}
			if (phone.length() != 11) {
				ToastUtil.showResToast(R.string.phone_is_invalid);
				return;
			}
			if (NetworkUtil.isNetworkAvailable()) {
				LoginBean loginBean = new LoginBean();
				loginBean.setMobile(phone);
				loginBean.setPwd(pwd);

				login(loginBean);
			} else {
				ToastUtil.showResToast(R.string.no_network);
			}
			break;
		case R.id.tv_forget_pwd:
			startActivity(new Intent(LoginActivity.this,
					ResetPasswordActivity.class));
			break;
		case R.id.tv_register:
			startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
			break;
		case R.id.iv_login_QQ:
			System.out.println("111111111111111");
			UMShareAPI.get(LoginActivity.this).getPlatformInfo(
					LoginActivity.this, SHARE_MEDIA.QQ, authListener);
			break;
		case R.id.iv_loginweixin:
			System.out.println("222222222222222");
			UMShareAPI.get(LoginActivity.this).getPlatformInfo(
					LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
			break;
		case R.id.iv_close:
			finish();
			break;
		}
	}
}
