/*
 * Connects RadioFragment's annotated fields and click handler to views in its layout. bind looks
 * up five views by id and stores them in the target after the base binder has run. Three image
 * buttons also get click listeners that all call the same onViewClicked method. unbind clears
 * those fields again after the base unbind.
 */
package com.zp.zptvstation.ui.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ScrollFragment$$ViewBinder;

public class RadioFragment$$ViewBinder<T extends RadioFragment> extends ScrollFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView reports a missing view using the given description. The one view found here
    // is stored in the field and also gets the click listener.
    view = finder.findRequiredView(source, R.id.iv_bofang, "field 'ivBofang' and method 'onViewClicked'");
    target.ivBofang = finder.castView(view, R.id.iv_bofang, "field 'ivBofang'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. The play, pause and share
    // buttons all reach onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.rg_week, "field 'radioGroup'"), R.id.rg_week, "field 'radioGroup'");
    target.mSurfaceView = finder.castView(finder.findRequiredView(source, R.id.sv_video, "field 'mSurfaceView'"), R.id.sv_video, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
    target.ivPause = finder.castView(view, R.id.iv_pause, "field 'ivPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_radioshare, "field 'ivRadioShare' and method 'onViewClicked'");
    target.ivRadioShare = finder.castView(view, R.id.iv_radioshare, "field 'ivRadioShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // The fields are nulled so the fragment holds no views once its view is torn down.
    target.ivBofang = null;
    target.radioGroup = null;
    target.mSurfaceView = null;
    target.ivPause = null;
    target.ivRadioShare = null;
  }
}
