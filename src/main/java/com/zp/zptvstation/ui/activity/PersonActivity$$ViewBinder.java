/*
 * Wires the profile screen's views into a PersonActivity after the StateActivity base views are
 * bound. bind looks up each required view by its resource id and casts it into the matching field.
 * For four views (the change-head label, the finish label, the avatar image and the birthday row)
 * it also attaches a click listener that forwards to onViewClicked. unbind nulls every field that
 * bind set, so the activity no longer holds those views.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.StateActivity$$ViewBinder;

public class PersonActivity$$ViewBinder<T extends PersonActivity> extends StateActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder handles the views declared by StateActivity; calling it first keeps those
    // base fields bound alongside the ones set here.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // layout, so every id here must exist in the inflated layout. The description also names the
    // method because this view gets a click handler as well.
    view = finder.findRequiredView(source, R.id.tv_changeHead, "field 'tvChangeHead' and method 'onViewClicked'");
    target.tvChangeHead = finder.castView(view, R.id.tv_changeHead, "field 'tvChangeHead'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a fast double tap reaches onViewClicked once. One handler method serves all four clickable
    // views and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_headerFinish, "field 'tvHeaderFinish' and method 'onViewClicked'");
    target.tvHeaderFinish = finder.castView(view, R.id.tv_headerFinish, "field 'tvHeaderFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_userHead, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = finder.castView(view, R.id.iv_userHead, "field 'ivUserHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, such as this account label, the text inputs and the sex
    // radio buttons, are only read or filled by the activity and raise no click callback here.
    view = finder.findRequiredView(source, R.id.tv_userAcountContent, "field 'tvUserAcountContent'");
    target.tvUserAcountContent = finder.castView(view, R.id.tv_userAcountContent, "field 'tvUserAcountContent'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.manGroup_ID, "field 'manGroupID'");
    target.manGroupID = finder.castView(view, R.id.manGroup_ID, "field 'manGroupID'");
    view = finder.findRequiredView(source, R.id.womanGroup_ID, "field 'womanGroupID'");
    target.womanGroupID = finder.castView(view, R.id.womanGroup_ID, "field 'womanGroupID'");
    view = finder.findRequiredView(source, R.id.radioGroup_sex, "field 'radioGroupSex'");
    target.radioGroupSex = finder.castView(view, R.id.radioGroup_sex, "field 'radioGroupSex'");
    view = finder.findRequiredView(source, R.id.relative_userBirth, "field 'relativeUserBirth' and method 'onViewClicked'");
    target.relativeUserBirth = finder.castView(view, R.id.relative_userBirth, "field 'relativeUserBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userBirthday, "field 'tvUserBirthday'");
    target.tvUserBirthday = finder.castView(view, R.id.tv_userBirthday, "field 'tvUserBirthday'");
    view = finder.findRequiredView(source, R.id.et_userSignText, "field 'etUserSignText'");
    target.etUserSignText = finder.castView(view, R.id.et_userSignText, "field 'etUserSignText'");
  }

  /**
   * Clears exactly the eleven fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvChangeHead = null;
    target.tvHeaderFinish = null;
    target.ivUserHead = null;
    target.tvUserAcountContent = null;
    target.etNickname = null;
    target.manGroupID = null;
    target.womanGroupID = null;
    target.radioGroupSex = null;
    target.relativeUserBirth = null;
    target.tvUserBirthday = null;
    target.etUserSignText = null;
  }
}
