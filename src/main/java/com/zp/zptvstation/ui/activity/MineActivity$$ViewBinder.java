/*
 * Binds the views of MineActivity to its annotated fields and wires the eight setting rows to one
 * shared click handler, after the parent binder has handled the toolbar views of the base class.
 * bind looks up each view by id in source, casts it to the field's type and stores it on target,
 * and unbind later clears those same fields. The two methods are a pair: bind must run before the
 * activity touches any field, and after unbind every field is null again.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

/**
 * The type parameter lets subclasses of MineActivity reuse this binder, and extending the toolbar
 * binder chains binding up the activity hierarchy.
 */
public class MineActivity$$ViewBinder<T extends MineActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so the base activity's fields are set before this class adds its
    // own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing from the layout, so a renamed or deleted id breaks at bind time rather than as a
    // later null.
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserGold, "field 'tvUserGold'");
    target.tvUserGold = finder.castView(view, R.id.tvUserGold, "field 'tvUserGold'");
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.ivUserHead, "field 'ivUserHead'");
    // This row is both stored as a field and made clickable, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.relativeLayoutUserInfo, "field 'relativeLayoutUserInfo' and method 'onViewClicked'");
    target.relativeLayoutUserInfo = finder.castView(view, R.id.relativeLayoutUserInfo, "field 'relativeLayoutUserInfo'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap opens only one screen. Every row forwards to the same
    // onViewClicked, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayoutUserPerson, "field 'relativeLayoutUserPerson' and method 'onViewClicked'");
    target.relativeLayoutUserPerson = finder.castView(view, R.id.relativeLayoutUserPerson, "field 'relativeLayoutUserPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayoutUserPwd, "field 'relativeLayoutUserPwd' and method 'onViewClicked'");
    target.relativeLayoutUserPwd = finder.castView(view, R.id.relativeLayoutUserPwd, "field 'relativeLayoutUserPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayoutUserMsg, "field 'relativeLayoutUserMsg' and method 'onViewClicked'");
    target.relativeLayoutUserMsg = finder.castView(view, R.id.relativeLayoutUserMsg, "field 'relativeLayoutUserMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayoutUserBroke, "field 'relativeLayoutUserBroke' and method 'onViewClicked'");
    target.relativeLayoutUserBroke = finder.castView(view, R.id.relativeLayoutUserBroke, "field 'relativeLayoutUserBroke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayoutUserCollection, "field 'relativeLayoutUserCollection' and method 'onViewClicked'");
    target.relativeLayoutUserCollection = finder.castView(view, R.id.relativeLayoutUserCollection, "field 'relativeLayoutUserCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayoutUserComment, "field 'relativeLayoutUserComment' and method 'onViewClicked'");
    target.relativeLayoutUserComment = finder.castView(view, R.id.relativeLayoutUserComment, "field 'relativeLayoutUserComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayoutUserExit, "field 'relativeLayoutUserExit' and method 'onViewClicked'");
    target.relativeLayoutUserExit = finder.castView(view, R.id.relativeLayoutUserExit, "field 'relativeLayoutUserExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is reset to null here, so the two lists must stay in step when a view
    // is added or removed. No click listeners are removed.
    super.unbind(target);

    target.tvUserName = null;
    target.tvUserGold = null;
    target.ivUserHead = null;
    target.relativeLayoutUserInfo = null;
    target.relativeLayoutUserPerson = null;
    target.relativeLayoutUserPwd = null;
    target.relativeLayoutUserMsg = null;
    target.relativeLayoutUserBroke = null;
    target.relativeLayoutUserCollection = null;
    target.relativeLayoutUserComment = null;
    target.relativeLayoutUserExit = null;
  }
}
