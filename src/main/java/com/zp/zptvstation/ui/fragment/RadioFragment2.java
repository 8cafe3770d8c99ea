/*
 * Shows a radio tab that plays a live stream from the system property's radio source on a
 * SurfaceView, lists the week's programs by day, and lists and posts comments. Playback follows
 * the surface: surfaceCreated prepares a PLMediaPlayer, and the prepared listener starts it when
 * auto play or a reload is pending. Errors set needsReload, so the play button rebuilds the
 * player. The week loader stores the days, adds one radio button per day whose id equals the day's
 * index, and checks the live day, which makes onCheckedChanged fill the program list. Comments
 * page through the base list using a time-sort cursor, and the view binder sets the view fields
 * and routes clicks to onViewClicked.
 */
package com.zp.zptvstation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zp.zptvstation.R;
import com.zp.zptvstation.app.MainApplication;
import com.zp.zptvstation.common.state.LoadState;
import com.zp.zptvstation.config.StoragePaths;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ProgramBean;
import com.zp.zptvstation.mvp.model.WeekProgramBean;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.CommentListRequest;
import com.zp.zptvstation.request.TypeCommentRequest;
import com.zp.zptvstation.request.WeekProgramLoader;
import com.zp.zptvstation.service.KeyboardLayoutListener;
import com.zp.zptvstation.ui.activity.PLMediaPlayerActivity;
import com.zp.zptvstation.ui.adapter.CommentListAdapter;
import com.zp.zptvstation.ui.adapter.WeekItemAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.ScrollFragment;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.DensityUtil;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 广播fragment
 */

public class RadioFragment2 extends ScrollFragment implements DataListener<CommentBean>,
        RadioGroup.OnCheckedChangeListener, KeyboardLayoutListener.KeyboardStateListener {
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.tv_program)
    TextView tvProgram;
    @Bind(R.id.tv_talk)
    TextView tvTalk;
    @Bind(R.id.layout_program)
    RelativeLayout layoutProgram;
    @Bind(R.id.layout_talk)
    RelativeLayout layoutTalk;
    @Bind(R.id.recyclerViewProgram)
    RecyclerView recyclerViewProgram;
    @Bind(R.id.iv_program_cursor)
    ImageView ivProgramCursor;
    @Bind(R.id.iv_talk_cursor)
    ImageView ivTalkCursor;
    @Bind(R.id.iv_pause)
    ImageView ivPause;
    @Bind(R.id.iv_bofang)
    ImageView ivBofang;
    @Bind(R.id.iv_fullScreen)
    ImageView ivfullScreen;
    @Bind(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @Bind(R.id.iv_tv_share)
    ImageView ivTvShare;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_comment_content)
    EditText etCommentContent;
    @Bind(R.id.relativeLayout_video)
    RelativeLayout relativeLayoutVideo;

    @Bind(R.id.linearCommentParent)
    LinearLayout linearCommentParent;
    /**
     * Created in onActivityCreated with the comment area and this fragment. onDestroyView removes
     * it from that view's observer before ButterKnife clears the field.
     */
    private KeyboardLayoutListener keyboardListener;

    /**
     * Null until preparePlayer builds it on surface creation or a play tap, and null again after
     * releasePlayer; each call on it is guarded by a null check.
     */
    private PLMediaPlayer player;
    /**
     * Display size in pixels, read in initPlayer and used by the video-size listener to fit the
     * surface inside the screen.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Set when the player reports an error or when building the player throws. resumePlay then
     * rebuilds the player, and onPrepared starts it and clears the flag.
     */
    private boolean needsReload = false;
    private String videoUrl = "";
    /**
     * Copied from the needbofang argument. When it is false and no reload is pending, a prepared
     * stream stays idle until the play button is used.
     */
    private boolean autoPlay;
    /**
     * 节目
     */
    private WeekProgramLoader programPresenter = new WeekProgramLoader();
    private List<WeekProgramBean> weekPrograms;
    private WeekItemAdapter weekAdapter = null;
    private AVOptions playerOptions;

    /**
     * 评论接口
     */
    private CommentListRequest commentPresenter = new CommentListRequest();
    /**
     * Paging cursor for comments: empty for the first page, otherwise the time-sort value of the
     * last comment shown.
     */
    private String lastCommentId = "";
    private TypeCommentRequest commentSubmitter = new TypeCommentRequest();
    /**
     * Runs hideRunnable. Every place that posts it removes any pending run first, so at most one
     * hide is pending, due hideDelayMillis after the latest show.
     */
    private Handler handler = new Handler();
    private int hideDelayMillis = 3000;
    /**
     * Hides both the play and pause controls once the delay ends; a control that is already gone
     * stays gone.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                boolean isPause = ivPause.getVisibility() == View.VISIBLE;
                boolean isPlay = ivBofang.getVisibility() == View.VISIBLE;
                if (isPause || isPlay) {
                    ivPause.setVisibility(View.GONE);
                    ivBofang.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Id of the comment being replied to, set when a comment row is tapped. It is 0 until then and
     * is reset to 0 after a successful send, so the next post carries 0 again.
     */
    private int replyCommentId = 0;

    /**
     * Day and item position of the program flagged live, found by findLiveProgram. The day is
     * checked after loading, and the item is scrolled to whenever any day is selected.
     */
    private int liveWeekIndex = 0;
    private int liveProgramIndex = 0;



    /**
     * Ties the player to the surface's life: a new surface either builds the player or reattaches
     * the existing one, and a destroyed surface only detaches the display without stopping
     * playback.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            preparePlayer();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            detachDisplay();
        }
    };

    private PLMediaPlayer.OnPreparedListener preparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer mp, int preparedTime) {
            // Playback starts by itself only when the fragment was opened with needbofang true, or
            // when the play button rebuilt the player. Otherwise the prepared stream waits for the
            // play button.
            if ((autoPlay || needsReload) && player != null) {
                player.start();
                needsReload = false;
                ivBofang.setVisibility(View.GONE);
                ivPause.setVisibility(View.GONE);
            }
        }
    };

    private PLMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer player, int width, int height) {
            Log.i("zhibofragment", "onVideoSizeChanged: width = " + width + ", height = " + height);
            // A zero width or height would give the surface a zero-sized layout below, so such
            // reports are skipped.
            if (width == 0 || height == 0) {
                return;
            }

            if (mSurfaceView != null) {
                // Fits the video inside the screen while keeping its aspect ratio, with the larger
                // ratio deciding the scale. For a 1280x720 video on a 1080x1920 screen the ratios
                // are about 1.185 and 0.375, so the scale is 1.185 and the surface becomes
                // 1080x608, centred. A video smaller than the screen gets a scale below 1 and is
                // enlarged the same way.
                float widthScale = (float) width / (float) screenWidth;
                float heightScale = (float) height / (float) screenHeight;
                float scale = Math.max(widthScale, heightScale);
                width = (int) Math.ceil((float) width / scale);
                height = (int) Math.ceil((float) height / scale);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = Gravity.CENTER;
                mSurfaceView.setLayoutParams(layoutParams);
            }
        }
    };

    private PLMediaPlayer.OnInfoListener infoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            Log.i("zhibofragment", "OnInfo, what = " + what + ", extra = " + extra);
            // Codes 20001 and 20002 go to onBufferingChanged, the other listed codes are only
            // logged, and unlisted codes fall through; the method returns true in every case.
            switch (what) {
                case 20001:
                case 20002:
                    onBufferingChanged();
                    break;
                case 10003:
                    Log.i("zhibofragment", "Gop Time: " + extra);
                    break;
                case 802:
                    Log.i("zhibofragment", "Hardware decoding failure, switching software decoding!");
                    break;
                case 340:
                    if (player != null && player.getMetadata() != null) {
                        Log.i("zhibofragment", player.getMetadata().toString());
                    }
                    break;
                case 200:
                    Log.i("zhibofragment", "Connected !");
                    break;

            }
            return true;
        }
    };


    private long lastBufferingTime = 0;
    private PLMediaPlayer.OnBufferingUpdateListener bufferingListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer player, int percent) {
            Log.d("zhibofragment", "onBufferingUpdate: " + percent + "%");
            long currentTime = System.currentTimeMillis();
            // Limits onBufferingChanged to one call per 3000 ms. lastBufferingTime starts at 0, so
            // the first update always passes. With that pass at time t, updates at t+1000 and
            // t+2500 are dropped, and one at t+3100 passes and becomes the new mark.
            if (currentTime - lastBufferingTime > 3000) {
                onBufferingChanged();
                lastBufferingTime = currentTime;
            }
        }
    };

    private PLMediaPlayer.OnCompletionListener completionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer player) {
            Log.d("zhibofragment", "Play Completed !");
            showToast("Play Completed !");
        }
    };

    private PLMediaPlayer.OnErrorListener errorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer player, int errorCode) {
            Log.e("zhibofragment", "Error happened, errorCode = " + errorCode);
            // The next play tap rebuilds the player.
            needsReload = true;
            // needsReload is set before the switch, so every code marks the player for rebuilding,
            // including -3, which returns false without a toast. Codes -4 and -2 get their own
            // toasts, and any other code gets a generic one.
            switch (errorCode) {
                case -4:
                    showToast("failed to seek !");
                    break;
                case -3:
                    return false;
                case -2:
                    showToast("failed to open player !");
                    break;
                default:
                    showToast("unknown error !");
                    break;
            }
            return true;
        }
    };


    /**
     * 评论
     */
    @Override
    public void onError(int code, String exception) {
        // Comment-list failures land here and share onLoadFailed with the week-program loader, so
        // either request can switch the page to the empty or error view.
        onLoadFailed(code);
    }

    @Override
    public void onData(long timestamp, List<CommentBean> list) {

    }

    @Nullable
    @Override
    public void onResult(List<CommentBean> commentBeanList) {
        // While a pull refresh runs, the old rows are cleared before the new page is set and the
        // spinner is stopped. Results that arrive outside a refresh skip the clearing.
        if (mRefreshLayout.isRefreshing()) {
            if (adapter != null) {
                if (adapter.getItemCount() > 0) {
                    adapter.clearData();
                }
            }
            mRefreshLayout.setRefreshing(false);
        }
        getAdapter().setData(commentBeanList);
        showContent();
    }

    @Override
    public boolean hasLoadMore() {
        // Always true, so onLoadFailed always updates the footer when rows are already shown.
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onRefreshData() {
        System.out.println("bbbbbbbbbbbbbbbbbbbbbbbbbbbb" + " + 加载第一页");

        super.onRefreshData();
        // Resetting the cursor before loading makes the request start again from the first page.
        lastCommentId = "";
        loadComments();
    }

    @Override
    public void onLoadMore(int currentPage) {
        // The cursor comes from the last loaded comment. With no rows, lastCommentId keeps its
        // previous value, which is empty at first use and after a refresh.
        if (getAdapter() != null && getAdapter().getDataSize() > 0) {
            int size = getAdapter().getData().size();
            CommentBean bean = (CommentBean) getAdapter().getData().get(size - 1);
            lastCommentId = bean.getTimeSort();
        }
        loadMoreComments();
    }

    @Override
    protected void onLoadFailed(int state) {
        if (mRefreshLayout == null)
            return;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // When items are already shown, only the footer changes: state 1 after NO_DATA, state 3
        // after any other error. On an empty list, NO_DATA shows the empty view and any other
        // state shows the error view. The network toast is checked in both cases.
        if (state == LoadState.NO_DATA) {
            if (adapter.getItemCount() != 0) {
                if (hasLoadMore()) {
                    adapter.setFooterState(1);
                }
            } else {
                super.showEmpty();
            }
        } else {
            if (adapter.getItemCount() != 0) {
                if (hasLoadMore()) {
                    adapter.setFooterState(3);
                }
            } else {
                super.showError();
            }
        }
        if (!NetworkUtil.isNetworkAvailable(MainApplication.getInstance())) {
            ToastUtil.showResToast(R.string.text_more_error);
        }
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        // A retry reloads only the week programs; the comment list is not requested again here.
        loadWeekPrograms();
    }

    @Override
    public void onKeyboardShown() {
        if (relativeLayoutVideo != null) {
            relativeLayoutVideo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onKeyboardHidden() {
        if (relativeLayoutVideo != null) {
            relativeLayoutVideo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must not be null here. autoPlay is read before initPlayer registers the
        // surface callback, so it is already set when any onPrepared runs.
        autoPlay = getArguments().getBoolean("needbofang", false);
        System.out.println("RadioFragment2" + "onActivityCreated onActivityCreated onActivityCreated" + autoPlay);
        loadWeekPrograms();
        loadComments();

        radioGroup.setOnCheckedChangeListener(this);
        // The stream URL is set before initPlayer, whose surface callback leads to preparePlayer
        // reading videoUrl.
        videoUrl = SysPropertyManager.getInstance().getSysProperty().getRadiosource();
        initPlayer();
        initViews();

        //监听软键盘高度变化
        ViewTreeObserver treeObserver = linearCommentParent.getViewTreeObserver();
        // The listener watches the layout of the comment area and calls onKeyboardShown and
        // onKeyboardHidden, which hide and restore the video area. It is removed with the view.
        keyboardListener = new KeyboardLayoutListener(linearCommentParent, this);
        treeObserver.addOnGlobalLayoutListener(keyboardListener);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int id) {
        // Nothing is done to the program list until the week adapter exists, which
        // loadWeekPrograms arranges before checking a day.
        if (weekAdapter != null) {
            weekAdapter.clearData();
            List<ProgramBean> programBeenList = new ArrayList<>();
            // The checked button's id is its index in weekPrograms, set by createWeekButton, so it
            // picks that day's programs. They are copied into a new list before being handed to
            // the adapter.
            programBeenList.addAll(weekPrograms.get(id).getProgramList());
            weekAdapter.setData(programBeenList);
            // Scrolls to the live program's position on whichever day is picked, not only on the
            // live day.
            recyclerViewProgram.scrollToPosition(liveProgramIndex);
            weekAdapter.setFooterState(1);
        }
        // Restyles every day button, found by its index id: blue text for the checked one and grey
        // for the rest. weekPrograms must already be loaded, because this loop reads its size.
        for (int i = 0; i < weekPrograms.size(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
            radioButton.setBackgroundResource(R.drawable.activity_zhibo_xingqi_selector);
            if (i == id) {
                radioButton.setTextColor(getResources().getColor(R.color.default_color_blue));
            } else {
                radioButton.setTextColor(getResources().getColor(R.color.default_color_gray_grey));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the generated view binder to the view the base class inflated, which fills the
        // @Bind fields and the click routing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releasePlayer does nothing when the player is already null, so repeating it after
        // onDestroyView has no further effect.
        releasePlayer();
        commentSubmitter.cancel();
        programPresenter.cancel();
        commentPresenter.cancel();
        AudioManager am = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
        // Gives up the audio focus that initPlayer requested with the same null listener.
        am.abandonAudioFocus(null);
        programPresenter.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener has to be removed before ButterKnife.unbind, which sets linearCommentParent
        // to null.
        linearCommentParent.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        ButterKnife.unbind(this);
        // The player is released here as well, so leaving the view stops the stream even while the
        // fragment itself lives on.
        releasePlayer();
        commentSubmitter.cancel();
        programPresenter.cancel();
        commentPresenter.cancel();
        // Removing the pending hide stops hideRunnable from running against views that unbind has
        // just cleared.
        handler.removeCallbacks(hideRunnable);
        // A new view gets a new week adapter for its own list.
        weekAdapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        System.out.println("RadioFragment2" + "onDetach onDetach onDetach");


    }

    @Override
    public void onPause() {
        super.onPause();
        if(player !=null) {
            // Leaving the foreground pauses the stream and shows the play button.
            pausePlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.tv_program, R.id.tv_talk, R.id.iv_fullScreen, R.id.iv_bofang, R.id.iv_pause, R.id.iv_tv_share, R.id.tv_send,R.id.relativeLayout_video})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.relativeLayout_video:
                // A tap on the video area toggles the controls. If either control is visible, both
                // are hidden. Otherwise pause is shown while playing and play while stopped, and a
                // hide is scheduled. With no player, nothing is shown, but the hide is still
                // scheduled.
                boolean isPause = ivPause.getVisibility() == View.VISIBLE;
                boolean isPlay = ivBofang.getVisibility() == View.VISIBLE;
                if (isPause || isPlay) {
                    ivPause.setVisibility(View.GONE);
                    ivBofang.setVisibility(View.GONE);
                } else {
                    if(player != null) {
                        if (player.isPlaying()) {
                            ivPause.setVisibility(View.VISIBLE);
                            ivBofang.setVisibility(View.GONE);
                        } else {
                            ivBofang.setVisibility(View.VISIBLE);
                            ivPause.setVisibility(View.GONE);
                        }
                    }
                    handler.removeCallbacks(hideRunnable);
                    handler.postDelayed(hideRunnable, hideDelayMillis);
                }
                break;
            case R.id.tv_program:
                layoutProgram.setVisibility(View.VISIBLE);
                layoutTalk.setVisibility(View.GONE);
                ivProgramCursor.setVisibility(View.VISIBLE);
                ivTalkCursor.setVisibility(View.GONE);
                tvProgram.setTextColor(Color.parseColor("#00A0E9"));
                tvTalk.setTextColor(Color.parseColor("#B0B0B0"));
                break;
            case R.id.tv_talk:
                layoutProgram.setVisibility(View.GONE);
                layoutTalk.setVisibility(View.VISIBLE);
                ivProgramCursor.setVisibility(View.GONE);
                ivTalkCursor.setVisibility(View.VISIBLE);
                tvProgram.setTextColor(Color.parseColor("#B0B0B0"));
                tvTalk.setTextColor(Color.parseColor("#00A0E9"));
                break;
            case R.id.iv_fullScreen:
                pausePlay();
                // The stream here is paused before the full-screen activity receives the same URL
                // under videoPath.
                Intent i = new Intent(getContext(), PLMediaPlayerActivity.class);
                i.putExtra("videoPath", videoUrl);
                startActivity(i);
                break;
            case R.id.iv_pause:
                pausePlay();
                break;
            case R.id.iv_bofang:
                resumePlay();
                break;
            case R.id.iv_tv_share:
                showShareBoard();
                break;
            case R.id.tv_send:
                String content = etCommentContent.getText().toString();
                // An empty input only shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showResToast(R.string.toast_comment_content_not_null);
                    return;
                }
                submitComment(content);
                break;
        }
    }

    /**
     * 可见时继续播放，不可见时暂停
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // resumePlay and pausePlay each show a control and schedule its hide, and the lines after
        // each call then hide both controls at once. Without a player, only the log runs.
        if (isVisibleToUser) {//可见
            if (player != null) {
                resumePlay();
                ivBofang.setVisibility(View.GONE);
                ivPause.setVisibility(View.GONE);
            }
            System.out.println("RadioFragment2" + "isVisibleToUser isVisibleToUser isVisibleToUser");

        } else {//不可见
            if (player != null) {
                pausePlay();
                ivBofang.setVisibility(View.GONE);
                ivPause.setVisibility(View.GONE);
            }
            System.out.println("RadioFragment2" + "isNOVisibleToUser isNOVisibleToUser isNOVisibleToUser");

        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        CommentListAdapter commentListAdapter = new CommentListAdapter(getContext());
        commentListAdapter.setListener(new CommentListAdapter.CommentListListener() {
            @Override
            public void onCommentClick(CommentBean bean) {
                // Tapping a comment focuses the input, records that comment as the reply target
                // and opens the keyboard, so the next send replies to it.
                etCommentContent.setFocusable(true);
                etCommentContent.setFocusableInTouchMode(true);
                etCommentContent.requestFocus();
                replyCommentId = bean.getId();
                showSoftInput();
            }
        });
        return commentListAdapter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio2;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public String toString() {
        return "广播";
    }

    private void loadWeekPrograms() {
        programPresenter.loadWeekProgram(new DataListener<WeekProgramBean>() {
            @Override
            public void onError(int code, String cause) {
                onLoadFailed(code);
            }

            @Nullable
            @Override
            public void onResult(List<WeekProgramBean> weekList) {
                // Order matters here. weekPrograms, the live indices, the adapter and the buttons
                // must all exist before radioGroup.check, because the onCheckedChanged it can
                // trigger reads them and fills the list only when the adapter is set.
                weekPrograms = weekList;
                findLiveProgram(weekList);
                initWeekAdapter();
                addWeekButtons(weekList);
                radioGroup.check(liveWeekIndex);
                showContent();
            }

            @Override
            public void onData(long timestamp, List<WeekProgramBean> list) {

            }
        }, false, 2);
    }

    private void findLiveProgram(List<WeekProgramBean> weekList) {
        // Scans every day and item without stopping, so the last item with isLive equal to 1 wins.
        // If none is live, both indices keep their previous values, which start at 0. For live
        // items at day 1 item 4 and day 3 item 0, the result is day 3, item 0.
        for (int i = 0; i<weekList.size(); i++) {
            WeekProgramBean programBean = weekList.get(i);
            List<ProgramBean> list = programBean.getProgramList();
            for (int j =0; j<list.size(); j++) {
                ProgramBean program = list.get(j);
                if (program.getIsLive() == 1) {
                    liveWeekIndex = i;
                    liveProgramIndex = j;
                }
            }
        }
    }


    private void initWeekAdapter() {
        // Created once per view; later loads reuse the adapter and its layout manager.
        if (weekAdapter == null) {
            weekAdapter = new WeekItemAdapter(getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewProgram.setAdapter(weekAdapter);
            recyclerViewProgram.setLayoutManager(layoutManager);
        }
    }

    private void initViews() {
    }

    private void initPlayer() {
        mSurfaceView.getHolder().addCallback(surfaceCallback);
        // Pixel size captured here for the video-size listener.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 播放器的相关配置
        playerOptions = new AVOptions();

        // the unit of timeout is ms
        playerOptions.setInteger("timeout", 10 * 1000);

        // The 10 s timeout, these two integer settings and the cache directory go into
        // playerOptions, which preparePlayer passes to every player it builds.
        playerOptions.setInteger("mediacodec",  0);
        playerOptions.setInteger("live-streaming", 1);

        playerOptions.setString("cache-dir", StoragePaths.playerDir);

        //请求音频焦点
        AudioManager am = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
        // Requested with a null listener, so focus changes get no callback; onDestroy abandons the
        // focus again.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void pausePlay() {
        // Shows the play button and hides pause before pausing, then schedules both controls to
        // hide after hideDelayMillis.
        ivBofang.setVisibility(View.VISIBLE);
        ivPause.setVisibility(View.GONE);
        if (player != null) {
            player.pause();
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, hideDelayMillis);
    }

    public void resumePlay() {
        ivBofang.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);
        // After a failure, the old player is discarded and a new one is prepared. onPrepared
        // starts it because needsReload is still true, and then clears the flag. Otherwise the
        // existing player simply resumes. For example, an error sets needsReload, the next play
        // tap releases and rebuilds the player, and once it is prepared playback starts and both
        // controls hide.
        if (needsReload) {
            releasePlayer();
            preparePlayer();
        } else if (player != null) {
            player.start();
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, hideDelayMillis);
    }

    private void preparePlayer() {
        // An existing player only gets the current surface, so the stream keeps running when the
        // surface is recreated. A new player is built only when the field is null, at first use or
        // after releasePlayer (as resumePlay does after a failure).
        if (player != null) {
            player.setDisplay(mSurfaceView.getHolder());
            return;
        }

        try {
            // All listeners are attached before setDataSource and prepareAsync, so onPrepared and
            // onError are in place when preparation reports back. The partial wake lock keeps the
            // CPU running during playback.
            player = new PLMediaPlayer(getContext(), playerOptions);

            player.setDebugLoggingEnabled(true);
            player.setLooping(false);
            player.setOnPreparedListener(preparedListener);
            player.setOnVideoSizeChangedListener(videoSizeListener);
            player.setOnCompletionListener(completionListener);
            player.setOnErrorListener(errorListener);
            player.setOnInfoListener(infoListener);
            player.setOnBufferingUpdateListener(bufferingListener);
            player.setWakeMode(getContext(), PowerManager.PARTIAL_WAKE_LOCK);
            player.setDataSource(videoUrl);
            player.setDisplay(mSurfaceView.getHolder());
            player.prepareAsync();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            needsReload = true;
        } catch (IOException e) {
            e.printStackTrace();
            needsReload = true;
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // Stops, frees and clears the player; the null field makes the next preparePlayer
            // build a new one.
            player.stop();
            player.release();
            player = null;
        }
    }

    public void detachDisplay() {
        if (player != null) {
            // Drops the destroyed surface from the player without stopping it; preparePlayer
            // reattaches the new holder when a surface is created again.
            player.setDisplay(null);
        }
    }

    private void loadComments() {
        System.out.println("loadComment startId is " + lastCommentId);
        // First-page request using the current cursor, which is empty at start and after
        // onRefreshData. Results come back to this fragment's DataListener methods.
        commentPresenter.getCommentList(this, false, 2, lastCommentId);
    }

    private void loadMoreComments() {
        System.out.println("loadNewComment startId is " + lastCommentId);
        // Next-page request that starts after lastCommentId, which onLoadMore has just set from
        // the last row.
        commentPresenter.getCommentPage(this, false, 2, lastCommentId);
    }

    private void addWeekButtons(List<WeekProgramBean> weekList) {
        // Buttons an earlier load added stay, so a reload (error retry) adds no day twice.
        for (int i = radioGroup.getChildCount(); i < weekList.size(); i++) {
            WeekProgramBean weekProgram = weekList.get(i);
            RadioButton radioButton = createWeekButton(weekProgram, i);
            radioGroup.addView(radioButton);
        }
    }

    private RadioButton createWeekButton(WeekProgramBean weekProgram, int i) {
        // Inflated with no parent, so the layout params are set in code: full width, 38 dp tall,
        // centred.
        RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.radio_button_program, null);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(38));
        layoutParams.gravity = Gravity.CENTER;
        radioButton.setLayoutParams(layoutParams);
        radioButton.setText(getWeekName(weekProgram.getWeek()));
        // The id equals the index in the week list. onCheckedChanged relies on this both to read
        // weekPrograms and to find every button.
        radioButton.setId(i);
        return radioButton;
    }

    private String getWeekName(int week) {
        String weekString = "";
        // Week numbers 1 to 7 map to Monday through Sunday; any other value leaves the label
        // empty.
        switch (week) {
            case 1:
                weekString = "周一";
                break;
            case 2:
                weekString = "周二";
                break;
            case 3:
                weekString = "周三";
                break;
            case 4:
                weekString = "周四";
                break;
            case 5:
                weekString = "周五";
                break;
            case 6:
                weekString = "周六";
                break;
            case 7:
                weekString = "周日";
                break;
            default:
                break;
        }
        return weekString;
    }

    private void showShareBoard() {
        // Opens a share board listing three platforms; the platform picked goes to
        // shareBoardListener.
        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ).setShareboardclickCallback(shareBoardListener).open();
    }


    private ShareBoardlistener shareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            ZpAppBean appBean = SysPropertyManager.getInstance().getSysProperty();
            // Builds a web share from the system property, with radiourl as the link and logourl
            // as the thumbnail. The title and description come from string resources, and
            // umShareListener reports the outcome.
            String radiourl = appBean.getRadiourl();
            String shareTitle = getString(R.string.shareTitle);
            String shareContent = getString(R.string.shareDescription);
            String logo_url = appBean.getLogourl();
            UMWeb web = new UMWeb(radiourl);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(getActivity(), logo_url));

            web.setDescription(shareContent);//描述

            new ShareAction(getActivity()).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();

        }
    };

    /**
     * Each outcome except the start shows its own toast, and errors also log the throwable's
     * message when there is one.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            /**
             * 开始分享
             * */
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            /**
             * 分享成功
             * */
            ToastUtil.showText("分享成功啦");

        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            /**
             * 分享失败
             * */
            ToastUtil.showText("分享失败啦");
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            /**
             * 分享取消
             * */
            ToastUtil.showText("分享取消了");
        }
    };


    private void showSoftInput() {
        InputMethodManager inputManager =
                (InputMethodManager) etCommentContent.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
        // etCommentContent has just been given focus by onCommentClick; flag 0 requests the
        // keyboard with no extra options.
        inputManager.showSoftInput(etCommentContent, 0);
    }

    /**
     * 发布评论
     *
     * @param content
     */
    private void submitComment(String content) {
        boolean isLogin = UserInfoManager.getInstance().isLoggedIn();
        if (isLogin) {//登录
            // Send stays unclickable until either callback re-enables it, so no second request can
            // start while one is pending.
            tvSend.setClickable(false);
            int userId = UserInfoManager.getInstance().getUserInfo().getId();
            commentSubmitter.addTypeComment(new DataListener<String>() {

                @Override
                public void onData(long timestamp, List<String> list) {

                }

                @Override
                public void onError(int code, String exception) {
                    tvSend.setClickable(true);
                    ToastUtil.showText(exception);
                    hideSoftInput();
                }

                @Nullable
                @Override
                public void onResult(List<String> result) {
                    tvSend.setClickable(true);
                    if (result != null && result.size() > 0) {
                        ToastUtil.showText(result.get(0));
                    }
                    // On success, the input, the reply target and the keyboard are reset, and a
                    // refresh reloads the comment list. On error, the text and the reply target
                    // are kept.
                    etCommentContent.setText("");
                    replyCommentId = 0;
                    hideSoftInput();
                    startRefresh();
                }
            }, userId, 2, content, replyCommentId);
        } else {
            // When not logged in, the login screen opens and the typed text stays in the input.
            ActivityNavigator.openLogin(getContext());
        }
    }

    private void hideSoftInput() {
        InputMethodManager inputManager =
                (InputMethodManager) etCommentContent.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window's decor view token, so the keyboard is hidden for the whole window
        // rather than for one field.
        inputManager.hideSoftInputFromWindow(getActivity().getWindow().
                getDecorView().getWindowToken(), 0);

    }

    private void onBufferingChanged() {
    }

    private void showToast(String info) {
        ToastUtil.showText(info);
    }

}
