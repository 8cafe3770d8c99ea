package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
	  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
	    View view;
	    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
	    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
	    view = finder.findRequiredView(source, R.id.cb_show_pwd, "field 'cbShowPwd'");
	    target.cbShowPwd = finder.castView(view, R.id.cb_show_pwd, "field 'cbShowPwd'");
	    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'etLoginPwd'");
	    target.etLoginPwd = finder.castView(view, R.id.et_login_pwd, "field 'etLoginPwd'");
	    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
	    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override public void doClick(View view) {
	        target.onViewClicked(view);
	      }
	    });
	    view = finder.findRequiredView(source, R.id.iv_login_QQ, "field 'ivLoginQQ' and method 'onViewClicked'");
	    target.ivLoginQQ = finder.castView(view, R.id.iv_login_QQ, "field 'ivLoginQQ'");
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override public void doClick(View view) {
	        target.onViewClicked(view);
	      }
	    });
	    view = finder.findRequiredView(source, R.id.iv_loginweixin, "field 'ivLoginweixin' and method 'onViewClicked'");
	    target.ivLoginweixin = finder.castView(view, R.id.iv_loginweixin, "field 'ivLoginweixin'");
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override public void doClick(View view) {
	        target.onViewClicked(view);
	      }
	    });
	    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
	    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override public void doClick(View view) {
	        target.onViewClicked(view);
	      }
	    });
	    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
	    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override public void doClick(View view) {
	        target.onViewClicked(view);
	      }
	    });
	    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
	    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override public void doClick(View view) {
	        target.onViewClicked(view);
	      }
	    });
	    view = finder.findRequiredView(source, R.id.img_move, "field 'imgMove' and method 'onViewClicked'");
	    target.imgMove = finder.castView(view, R.id.img_move, "field 'imgMove'");
	    view.setOnClickListener(new DebouncingOnClickListener() {
	      @Override public void doClick(View view) {
	        target.onViewClicked(view);
	      }
	    });
	    view = finder.findRequiredView(source, R.id.relative_layout_move, "field 'relativeLayoutMove'");
	    target.relativeLayoutMove = finder.castView(view, R.id.relative_layout_move, "field 'relativeLayoutMove'");
	    view = finder.findRequiredView(source, R.id.linear_login_phone, "field 'linearLoginPhone'");
	    target.linearLoginPhone = finder.castView(view, R.id.linear_login_phone, "field 'linearLoginPhone'");
	    view = finder.findRequiredView(source, R.id.relative_pwd, "field 'relativePwd'");
	    target.relativePwd = finder.castView(view, R.id.relative_pwd, "field 'relativePwd'");
	    view = finder.findRequiredView(source, R.id.relativeLay_zhuce, "field 'relativeLayZhuce'");
	    target.relativeLayZhuce = finder.castView(view, R.id.relativeLay_zhuce, "field 'relativeLayZhuce'");
	  }

	  @Override public void unbind(T target) {
	    target.etLoginPhone = null;
	    target.cbShowPwd = null;
	    target.etLoginPwd = null;
	    target.btnLogin = null;
	    target.ivLoginQQ = null;
	    target.ivLoginweixin = null;
	    target.tvForgetPwd = null;
	    target.tvRegister = null;
	    target.ivClose = null;
	    target.imgMove = null;
	    target.relativeLayoutMove = null;
	    target.linearLoginPhone = null;
	    target.relativePwd = null;
	    target.relativeLayZhuce = null;
	  }
	}
