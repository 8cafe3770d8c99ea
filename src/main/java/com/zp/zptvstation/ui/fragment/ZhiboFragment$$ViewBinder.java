/*
 * Connects a ZhiboFragment to its inflated layout. bind looks up each required view by id in
 * source and casts it into the matching target field. For eight of those views (tvProgram, tvTalk,
 * ivPause, ivBofang, ivfullScreen, ivTvShare, tvSend, relativeLayoutVideo) it also attaches a
 * click listener that forwards to target.onViewClicked. unbind clears the same seventeen fields.
 * Both methods call the parent binder first, so the fields declared in ScrollFragment are handled
 * before this class's own.
 */
package com.zp.zptvstation.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ScrollFragment$$ViewBinder;

/**
 * Generic over T so that subclasses of ZhiboFragment can reuse it, and extends the base binder so
 * that ScrollFragment's bindings are chained in.
 */
public class ZhiboFragment$$ViewBinder<T extends ZhiboFragment> extends ScrollFragment$$ViewBinder<T> {
  /**
   * source is what the finder searches for each id. The strings passed along only name the field
   * or method in the error that a missing or mistyped required view raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each view is cast right away and, where a click
    // handler is needed, gets its listener before the next id is searched.
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_program, "field 'tvProgram' and method 'onViewClicked'");
    target.tvProgram = finder.castView(view, R.id.tv_program, "field 'tvProgram'");
    // DebouncingOnClickListener ignores a click that follows the previous one before the main
    // thread has moved on, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Every listener forwards the clicked view, and onViewClicked tells the cases apart by
        // view id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = finder.castView(view, R.id.tv_talk, "field 'tvTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_program, "field 'layoutProgram'");
    target.layoutProgram = finder.castView(view, R.id.layout_program, "field 'layoutProgram'");
    view = finder.findRequiredView(source, R.id.layout_talk, "field 'layoutTalk'");
    target.layoutTalk = finder.castView(view, R.id.layout_talk, "field 'layoutTalk'");
    view = finder.findRequiredView(source, R.id.recyclerViewProgram, "field 'recyclerViewProgram'");
    target.recyclerViewProgram = finder.castView(view, R.id.recyclerViewProgram, "field 'recyclerViewProgram'");
    view = finder.findRequiredView(source, R.id.iv_program_cursor, "field 'ivProgramCursor'");
    target.ivProgramCursor = finder.castView(view, R.id.iv_program_cursor, "field 'ivProgramCursor'");
    view = finder.findRequiredView(source, R.id.iv_talk_cursor, "field 'ivTalkCursor'");
    target.ivTalkCursor = finder.castView(view, R.id.iv_talk_cursor, "field 'ivTalkCursor'");
    view = finder.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
    target.ivPause = finder.castView(view, R.id.iv_pause, "field 'ivPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bofang, "field 'ivBofang' and method 'onViewClicked'");
    target.ivBofang = finder.castView(view, R.id.iv_bofang, "field 'ivBofang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fullscreen, "field 'ivfullScreen' and method 'onViewClicked'");
    target.ivfullScreen = finder.castView(view, R.id.iv_fullscreen, "field 'ivfullScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mSurfaceView, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.mSurfaceView, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.iv_tv_share, "field 'ivTvShare' and method 'onViewClicked'");
    target.ivTvShare = finder.castView(view, R.id.iv_tv_share, "field 'ivTvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'");
    target.etCommentContent = finder.castView(view, R.id.et_comment_content, "field 'etCommentContent'");
    view = finder.findRequiredView(source, R.id.relative_layout_video, "field 'relativeLayoutVideo' and method 'onViewClicked'");
    target.relativeLayoutVideo = finder.castView(view, R.id.relative_layout_video, "field 'relativeLayoutVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_comment_parent, "field 'linearCommentParent'");
    target.linearCommentParent = finder.castView(view, R.id.linear_comment_parent, "field 'linearCommentParent'");
  }

  /**
   * Nulls each field so that the fragment keeps no reference to views after they are gone.
   * ZhiboFragment.onDestroyView reads linearCommentParent before unbinding, because the field is
   * null afterwards.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.radioGroup = null;
    target.tvProgram = null;
    target.tvTalk = null;
    target.layoutProgram = null;
    target.layoutTalk = null;
    target.recyclerViewProgram = null;
    target.ivProgramCursor = null;
    target.ivTalkCursor = null;
    target.ivPause = null;
    target.ivBofang = null;
    target.ivfullScreen = null;
    target.mSurfaceView = null;
    target.ivTvShare = null;
    target.tvSend = null;
    target.etCommentContent = null;
    target.relativeLayoutVideo = null;
    target.linearCommentParent = null;
  }
}
