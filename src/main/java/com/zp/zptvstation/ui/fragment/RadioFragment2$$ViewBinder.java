/*
 * Binds RadioFragment2's view fields to the views of its inflated layout and sends their clicks to
 * the fragment. bind first lets the ScrollFragment binder set the base fields. It then looks up
 * each id, casts the view to the field's declared type and stores it. Eight of these views also
 * get a click listener that forwards to onViewClicked, which tells them apart by id. unbind runs
 * the base unbind and then nulls every field that bind set, so the fragment holds no references to
 * a destroyed view.
 */
package com.zp.zptvstation.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ScrollFragment$$ViewBinder;

public class RadioFragment2$$ViewBinder<T extends RadioFragment2> extends ScrollFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first and sets the fields ScrollFragment owns; the lines below
        // handle only this fragment's own ids.
        super.bind(finder, target, source);

        // findRequiredView throws when the id is missing from the layout, and its message carries
        // the quoted description. castView then casts to the field's declared type and fails the
        // same way when the view has the wrong class.
        target.radioGroup = finder.castView(finder.findRequiredView
                (source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
        View view;
        // For clickable views the found view is kept in a local variable, so one instance receives
        // both the field and the listener. The description names both uses, so a missing id
        // reports each of them.
        view = finder.findRequiredView
                (source, R.id.tv_program, "field 'tvProgram' and method 'onViewClicked'");
        target.tvProgram = finder.castView(view, R.id.tv_program, "field 'tvProgram'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so a burst of fast taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView
                (source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
        target.tvTalk = finder.castView(view, R.id.tv_talk, "field 'tvTalk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layoutProgram = finder.castView(finder.findRequiredView
                (source, R.id.layout_program, "field 'layoutProgram'"), R.id.layout_program, "field 'layoutProgram'");
        target.layoutTalk = finder.castView(finder.findRequiredView
                (source, R.id.layout_talk, "field 'layoutTalk'"), R.id.layout_talk, "field 'layoutTalk'");
        target.recyclerViewProgram = finder.castView(finder.findRequiredView
                (source, R.id.recyclerViewProgram, "field 'recyclerViewProgram'"), R.id.recyclerViewProgram, "field 'recyclerViewProgram'");

        target.ivProgramCursor = finder.castView(finder.findRequiredView
                (source, R.id.iv_program_cursor, "field 'ivProgramCursor'"), R.id.iv_program_cursor, "field 'ivProgramCursor'");
        target.ivTalkCursor = finder.castView(finder.findRequiredView
                (source, R.id.iv_talk_cursor, "field 'ivTalkCursor'"), R.id.iv_talk_cursor, "field 'ivTalkCursor'");

        view = finder.findRequiredView
                (source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
        target.ivPause = finder.castView(view, R.id.iv_pause, "field 'ivPause'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView
                (source, R.id.iv_bofang, "field 'ivBofang' and method 'onViewClicked'");
        target.ivBofang = finder.castView(view, R.id.iv_bofang, "field 'ivBofang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView
                (source, R.id.iv_fullScreen, "field 'ivfullScreen' and method 'onViewClicked'");
        target.ivfullScreen = finder.castView(view, R.id.iv_fullScreen, "field 'ivfullScreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSurfaceView = finder.castView(finder.findRequiredView
                (source, R.id.surfaceView, "field 'mSurfaceView'"), R.id.surfaceView, "field 'mSurfaceView'");

        view = finder.findRequiredView
                (source, R.id.iv_tv_share, "field 'ivTvShare' and method 'onViewClicked'");
        target.ivTvShare = finder.castView(view, R.id.iv_tv_share, "field 'ivTvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView
                (source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCommentContent = finder.castView(finder.findRequiredView
                (source, R.id.et_comment_content, "field 'etCommentContent'"), R.id.et_comment_content, "field 'etCommentContent'");

        // The whole video area is clickable; onViewClicked uses these taps to show or hide the
        // play and pause controls.
        view = finder.findRequiredView(source, R.id.relativeLayout_video, "field 'relativeLayoutVideo' and method 'onViewClicked'");
        target.relativeLayoutVideo = finder.
                castView(view, R.id.relativeLayout_video, "field 'relativeLayoutVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearCommentParent = finder.castView(finder.findRequiredView
                (source, R.id.linearCommentParent, "field 'linearCommentParent'"), R.id.linearCommentParent, "field 'linearCommentParent'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first. Then each of the 17 fields set in bind is set to null,
        // in the same grouping as bind.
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
