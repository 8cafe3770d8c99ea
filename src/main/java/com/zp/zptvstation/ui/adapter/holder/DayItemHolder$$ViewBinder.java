/*
 * Assigns and releases the three views of a DayItemHolder. bind finds the time and program text
 * views and the button by id, casts each to its field type, and fails with the quoted field name
 * if one is absent or of another type. unbind resets all three fields to null.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class DayItemHolder$$ViewBinder<T extends DayItemHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dayTime, "field 'tvDayTime'");
    target.tvDayTime = finder.castView(view, R.id.tv_dayTime, "field 'tvDayTime'");
    view = finder.findRequiredView(source, R.id.tv_dayProgram, "field 'tvDayProgram'");
    target.tvDayProgram = finder.castView(view, R.id.tv_dayProgram, "field 'tvDayProgram'");
    view = finder.findRequiredView(source, R.id.btn_show, "field 'btnShow'");
    target.btnShow = finder.castView(view, R.id.btn_show, "field 'btnShow'");
  }

  @Override public void unbind(T target) {
    target.tvDayTime = null;
    target.tvDayProgram = null;
    target.btnShow = null;
  }
}
