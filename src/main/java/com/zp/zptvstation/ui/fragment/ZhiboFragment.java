/*
 * Runs a live TV screen with two tabs: a week programme schedule and a comment list. Once the
 * activity exists, it loads the schedule and the first comment page. It also starts a 3000 ms
 * timer that refreshes comments while the comment tab is shown, and it prepares an IjkMediaPlayer
 * that is created when the SurfaceView's surface appears. The schedule fills a RadioGroup whose
 * button ids equal list positions, so the checked id indexes weekPrograms. Playback state is
 * shared through player, needPlay and needRecreatePlayer: a player error sets the flag, and the
 * next startPlayback() releases and rebuilds the player.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.pili.pldroid.player.AVOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zp.zptvstation.R;
import com.zp.zptvstation.common.state.LoadState;
import com.zp.zptvstation.app.MainApplication;
import com.zp.zptvstation.config.StoragePaths;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.CommentListRequest;
import com.zp.zptvstation.request.TypeCommentRequest;
import com.zp.zptvstation.request.WeekProgramLoader;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ProgramBean;
import com.zp.zptvstation.mvp.model.WeekProgramBean;
import com.zp.zptvstation.mvp.model.ZpAppBean;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Also serves as the DataListener for comment pages, the RadioGroup listener for day selection and
 * the keyboard-state callback of KeyboardLayoutListener.
 */
public class ZhiboFragment extends ScrollFragment implements DataListener<CommentBean>, RadioGroup.OnCheckedChangeListener, KeyboardLayoutListener.KeyboardStateListener {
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
    @Bind(R.id.iv_fullscreen)
    ImageView ivfullScreen;
    @Bind(R.id.mSurfaceView)
    SurfaceView mSurfaceView;
    @Bind(R.id.iv_tv_share)
    ImageView ivTvShare;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_comment_content)
    EditText etCommentContent;
    @Bind(R.id.relative_layout_video)
    RelativeLayout relativeLayoutVideo;
    @Bind(R.id.linear_comment_parent)
    LinearLayout linearCommentParent;
    private KeyboardLayoutListener keyboardListener;


    /**
     * Read from the needbofang argument. Together with needRecreatePlayer, it decides whether
     * onPrepared starts playback on its own.
     */
    private boolean needPlay;
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * Set by the error listener or by a failed creation in startPlayer, and cleared only once
     * onPrepared starts a rebuilt player.
     */
    private boolean needRecreatePlayer = false;  //是否需要重新创建播放器
    /**
     * Stream address from the system property, read in onActivityCreated and read again each time
     * the fragment becomes visible.
     */
    private String sourceUrl = "";
    /**
     * Null until the surface exists and again after releasePlayer(), so every use checks for null.
     */
    private IMediaPlayer player = null;
    private WeekProgramLoader weekLoader = new WeekProgramLoader();
    private WeekItemAdapter programAdapter = null;
    private CommentListRequest commentRequest = new CommentListRequest();
    /**
     * Paging cursor for comments: onRefreshData resets it, and onLoadMore sets it to the timeSort
     * of the last comment shown.
     */
    private String startId = "";
    private TypeCommentRequest typeCommentRequest = new TypeCommentRequest();
    private Handler refreshHandler = new Handler();
    /**
     * One 3000 ms delay is shared by the comment refresh loop and by the auto-hide of the play and
     * pause buttons.
     */
    private int delayMillis = 3 * 1000;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reposting before the work keeps the loop alive even when the body throws, since
                // the catch below only logs. The loop stops only when onDestroyView removes this
                // runnable.
                refreshHandler.postDelayed(this, delayMillis);
                // 评论页可见时才刷新
                if (layoutTalk.getVisibility() == View.VISIBLE) {
                    System.out.println("刷新");
                    // Each tick discards any typed comment and reply target, so the input box is
                    // cleared every three seconds while the comment tab is open.
                    etCommentContent.setText("");
                    replyToId = 0;
                    hideKeyboard();
                    startRefresh();
                } else {
                    System.out.println("看不见不刷新");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    private Handler hideHandler = new Handler();
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Hides both controls whenever either one is showing. Play, pause and taps on the
                // video area post this after the shared delay.
                boolean isPauseShown = ivPause.getVisibility() == View.VISIBLE;
                boolean isPlayShown = ivBofang.getVisibility() == View.VISIBLE;

                if (isPauseShown || isPlayShown) {
                    ivPause.setVisibility(View.GONE);
                    ivBofang.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Holds 0 when not replying. Tapping a comment in the list sets it, and it is reset to 0 after
     * a send or a refresh tick.
     */
    private int replyToId = 0;   //评论回复的id
    /**
     * Day and programme positions of the live programme, found by findLiveIndex. The day is
     * checked after loading, and the programme position is the scroll target.
     */
    private int liveWeekIndex = 0;
    private int liveProgramIndex = 0;
    private List<WeekProgramBean> weekPrograms;//本周节目


    /**
     * 发送评论
     */
    private void sendComment(String content) {
        // Anyone not logged in is sent to login instead, and the typed text stays in the box.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // Send stays disabled until the request answers, either way, so one tap makes one
            // request.
            tvSend.setClickable(false);

            int newId = UserInfoManager.getInstance().getUserInfo().getId();

            // Posts the comment as the current user with the fixed argument 1 and the current
            // replyToId. Success clears the input, resets the reply target and starts a refresh of
            // the list.
            typeCommentRequest.addTypeComment(new DataListener<String>() {
                @Override
                public void onError(int code, String msg) {
                    tvSend.setClickable(true);
                    ToastUtil.showText(msg);
                    hideKeyboard();
                }

                @Override
                public void onData(long timestamp, List<String> results) {

                }

                @Override
                public void onResult(@Nullable List<String> list) {
                    tvSend.setClickable(true);
                    if (list != null && list.size() > 0) {
                        ToastUtil.showText(list.get(0));
                    }
                    etCommentContent.setText("");
                    replyToId = 0;
                    hideKeyboard();
                    startRefresh();
                }
            }, newId, 1, content, replyToId);
        } else {
            ActivityNavigator.openLogin(getContext());
        }
    }

    /**
     * 添加节目周按钮
     *
     * @param weekPrograms
     */
    private void addProgramButtons(List<WeekProgramBean> weekPrograms) {
        // Buttons an earlier load added stay, so a reload (error retry) adds no day twice.
        for (int i = radioGroup.getChildCount(); i < weekPrograms.size(); i++) {
            // 给RadioButton一个个的设置文字
            RadioButton rb = createWeekButton(weekPrograms.get(i), i);
            // 给RadioGroup设置要显示的内容
            radioGroup.addView(rb);
        }
    }

    /**
     * 分享
     */
    private void showShareBoard() {
        // Only the three listed platforms are offered. The tapped one is passed to
        // shareBoardListener, which builds and sends the share.
        new ShareAction(getActivity()).
                setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ).
                setShareboardclickCallback(shareBoardListener).open();
    }

    private void showKeyboard() {
        // The soft input needs a focused target, which the comment click handler requests just
        // before calling this.
        InputMethodManager inputManager = (InputMethodManager) etCommentContent.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etCommentContent, 0);
    }


    private void showToast(String msg) {
        ToastUtil.showText(msg);
    }

    private void initProgramList() {
        // Built once per view. Later loads reuse this adapter and layout manager.
        if (programAdapter == null) {
            programAdapter = new WeekItemAdapter(getContext());
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewProgram.setAdapter(programAdapter);
            recyclerViewProgram.setLayoutManager(manager);
        }
    }

    /**
     * 创建周button
     *
     * @param weekPro
     * @param index
     */
    private RadioButton createWeekButton(WeekProgramBean weekPro, int index) {
        // Inflated with a null parent, so the RadioGroup.LayoutParams set below decide the size:
        // full width, 38 dp converted to pixels, centred.
        RadioButton rb = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.week_button_layout, null);
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(38.0F));
        lp.gravity = Gravity.CENTER;

        rb.setLayoutParams(lp);
        rb.setText(weekName(weekPro.getWeek()));
        // The id equals the list index, so radioGroup.check(i) and findViewById(i) in
        // onCheckedChanged both address day i of weekPrograms.
        rb.setId(index);
        return rb;
    }

    private void loadWeekProgram() {
        // Failures go to onLoadFailed with the error code, the same path as failed comment loads.
        weekLoader.loadWeekProgram(new DataListener<WeekProgramBean>() {
            @Override
            public void onError(int code, String msg) {
                onLoadFailed(code);
            }

            @Override
            public void onData(long timestamp, List<WeekProgramBean> list) {

            }

            @Override
            public void onResult(@Nullable List<WeekProgramBean> list) {
                // Order matters: check() below can notify onCheckedChanged, which reads
                // weekPrograms and programAdapter and looks up buttons by id, so the list, adapter
                // and buttons must all be ready first.
                weekPrograms = list;
                findLiveIndex(list);
                initProgramList();
                addProgramButtons(list);
                radioGroup.check(liveWeekIndex);
                showContent();
            }
        }, false, 1);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) etCommentContent.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 找到直播的节目
     *
     * @param weekPrograms
     */
    private void findLiveIndex(List<WeekProgramBean> weekPrograms) {
        // Scans every programme of every day. When several are flagged live, the last one found
        // wins; when none is, both indices keep their previous values, which start at 0.
        for (int i = 0; i < weekPrograms.size(); i++) {
            List<ProgramBean> programList = weekPrograms.get(i).getProgramList();
            for (int j = 0; j < programList.size(); j++) {
                if (programList.get(j).getIsLive() == 1) {
                    liveWeekIndex = i;
                    liveProgramIndex = j;
                }
            }
        }
    }

    private void initPlayerOptions() {
        // Ties player creation to the surface: a created surface starts or re-attaches the player,
        // and a destroyed surface detaches it.
        mSurfaceView.getHolder().addCallback(surfaceCallback);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 配置播放器
        options = new AVOptions();
        // 连接超时时间，10 秒(单位ms)
        options.setInteger("timeout", 10 * 1000);
        // 软件解码
        options.setInteger("mediacodec", 0);
        // 直播流
        options.setInteger("live-streaming", 1);

        options.setString("cache-dir", StoragePaths.playerDir);

        // Audio focus is requested with no listener and given up again in onDestroy.
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN); //触发获取

    }

    private void initViews() {
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Runs for each new surface. If a player already exists, startPlayer only re-attaches
            // it.
            startPlayer();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the display is dropped, and the player keeps its state until releasePlayer().
            detachDisplay();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    };

    private AVOptions options;

    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // The stream is prepared regardless, but starts automatically only when the
            // "needbofang" argument was true or startPlayback() rebuilt the player. Otherwise it
            // waits for startPlayback().
            if (needPlay || needRecreatePlayer) {
                if (player != null) {
                    player.start();
                    needRecreatePlayer = false;
                    ivBofang.setVisibility(View.GONE);
                    ivPause.setVisibility(View.GONE);
                }
            }
        }
    };

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            Log.d("====", "=" + width + "=" + height + "=" + sar_num + "=" + sar_den);
        }
    };

    /**
     * Time of the last throttled buffering tick. Starting at 0 makes the first update fire at
     * once.
     */
    private long lastBufferLogMillis = 0;

    /**
     * The lambdas forward to methods, and their parameter named player shadows the field only
     * inside each lambda.
     */
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = (player, percent) -> {
        onBufferingUpdate(player, percent);
    };

    private IMediaPlayer.OnCompletionListener completionListener = (player) -> {
        onPlayCompleted(player);
    };

    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
            Log.e("zhibofragment", "Error happened, errorCode = " + what);
            // The next startPlayback() rebuilds the player.
            needRecreatePlayer = true;
            // Returning true reports the error as handled.
            return true;
        }
    };


    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // No divider or spacing between comment rows.
        return null;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Comment list shown by the base class. Tapping a row turns the next send into a reply to
        // that comment.
        CommentListAdapter adapter = new CommentListAdapter(getContext());
        adapter.setListener(new CommentListAdapter.CommentListListener() {
            @Override
            public void onCommentClick(CommentBean msg) {
                replyToId = msg.getId();
                // Focus is made possible and requested before showKeyboard, which needs a focused
                // target.
                etCommentContent.setFocusable(true);
                etCommentContent.setFocusableInTouchMode(true);
                etCommentContent.requestFocus();
                showKeyboard();
            }
        });
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhibo;
    }

    private ShareBoardlistener shareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Share content comes from the system property: the station link is the web target and
            // the logo is the thumbnail, with title and description from string resources.
            ZpAppBean sysProperty = SysPropertyManager.getInstance().getSysProperty();
            String tvurl = sysProperty.getTvurl(); //电视台链接
            String title = getString(R.string.share_title);
            String text = getString(R.string.share_text);
            String logourl = sysProperty.getLogourl();
            UMWeb web = new UMWeb(tvurl);
            web.setTitle(title);//标题
            UMImage image = new UMImage(getActivity(), logourl);//网络图片
            web.setThumb(image);
            web.setDescription(text);//描述
            new ShareAction(getActivity()).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        }
    };

    /**
     * Reports the outcome of each share with a toast, and logs the error message when there is
     * one.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showText("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showText("分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showText("分享取消了");
        }
    };

    /**
     * 暂停事件
     */
    public void pausePlayback() {
        // The controls flip at once even with no player and hide after the shared delay. Removing
        // the pending runnable first means only the latest tap's timer runs.
        ivBofang.setVisibility(View.VISIBLE);
        ivPause.setVisibility(View.GONE);
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
        }

        // 延时隐藏播放控制按钮
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }

    /**
     * 播放
     */
    public void startPlayback() {
        ivBofang.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);
        // Rebuild after the player failed. Otherwise resume the existing player, and do nothing if
        // there is none.
        if (needRecreatePlayer) {
            releasePlayer();
            startPlayer();
        } else {
            if (player != null) {
                player.start();
            }
        }

        // 延时隐藏播放控制按钮
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }


    public void detachDisplay() {
        if (player != null) {
            // Passing null detaches the surface without stopping playback.
            player.setDisplay(null);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // Stopped and released before the reference is dropped. The null then tells
            // startPlayer to build a new player.
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onLoadFailed(int loadState) {

        // Failures can arrive after the view is gone, so the refresh layout is checked first.
        if (mRefreshLayout == null) {
            return;
        }

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // With items on screen, only the footer state changes. With none, no data shows the
        // empty page and any other state shows the error page.
        if (loadState == LoadState.NO_DATA) {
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

        // Whatever the state, a missing connection also gets a toast.
        if (!NetworkUtil.isNetworkAvailable(MainApplication.getInstance())) {
            ToastUtil.showResToast(R.string.no_internet);
        }
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        // Reloads the schedule. addProgramButtons keeps the existing day buttons, so no day is
        // added twice.
        loadWeekProgram();
    }

    @Override
    public void onKeyboardShown() {
        // An open keyboard hides the video area. The null checks cover callbacks that arrive after
        // unbinding.
        if (relativeLayoutVideo != null)
            relativeLayoutVideo.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        if (relativeLayoutVideo != null)
            relativeLayoutVideo.setVisibility(View.VISIBLE);
    }

    private void onBufferingUpdate(IMediaPlayer mp, int percent) {
        Log.d("zhibofragment", "onBufferingUpdate: " + percent + "%");
        long now = System.currentTimeMillis();
        // Throttles to one tick per 3000 ms. After a tick at 1000 ms, updates at 2500 and 4000 are
        // skipped (gaps of 1500 and 3000, not above 3000), and one at 4100 fires.
        if (now - lastBufferLogMillis > 3000) {
            lastBufferLogMillis = now;
            onBufferLogTick();
        }
    }

    private void onBufferLogTick() {
    }

    private void onPlayCompleted(IMediaPlayer mp) {
        Log.d("zhibofragment", "Play Completed !");
        showToast("Play Completed !");
    }

    /**
     * 加载评论
     */
    private void loadComment() {
        System.out.println("loadComment startId is " + startId);
        // This fragment receives the result through onResult or onError.
        commentRequest.getCommentList(this, false, 1, startId);
    }

    /**
     * 加载最新评论
     */
    private void loadNewComment() {
        System.out.println("loadNewComment startId is " + startId);
        // Uses getCommentPage with the cursor set by onLoadMore. Results come back through the
        // same onResult and onError as loadComment.
        commentRequest.getCommentPage(this, false, 1, startId);
    }

    private void startPlayer() {
        // An existing player is only re-attached to the new surface. A sourceUrl changed since
        // creation takes effect only after releasePlayer(), as after a failure.
        if (player != null) {
            // 画面显示到主屏幕
            player.setDisplay(mSurfaceView.getHolder());
            return;
        }

        try {
            // The listeners are set before setDataSource and prepareAsync, so the prepared and
            // error callbacks are in place when preparation runs.
            player = new IjkMediaPlayer();
            player.setLooping(false);
            player.setOnPreparedListener(preparedListener);
            player.setOnVideoSizeChangedListener(videoSizeListener);
            player.setOnCompletionListener(completionListener);
            player.setOnErrorListener(errorListener);
            player.setOnBufferingUpdateListener(bufferingListener);
            // A partial wake lock keeps the CPU awake while the player runs.
            player.setWakeMode(getContext(), PowerManager.PARTIAL_WAKE_LOCK);
            player.setDataSource(sourceUrl);
            // 画面显示到主屏幕
            player.setDisplay(mSurfaceView.getHolder());
            // Preparation is asynchronous. Playback starts in onPrepared only when needPlay or
            // needRecreatePlayer is set.
            player.prepareAsync();

        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            // A missing native library or a bad source leaves the player object set but
            // unprepared. The flag makes the next startPlayback() release and rebuild it.
            needRecreatePlayer = true;
        } catch (IOException e) {
            e.printStackTrace();
            needRecreatePlayer = true;
        }

    }

    /**
     * 下拉刷新 最新留言
     */
    @Override
    public void onRefreshData() {

        System.out.println("bbbbbbbbbbbbbbbbbbbbbbbbbbbb + 加载第一页");
        super.onRefreshData();
        // startId is reset before loadComment, so a cursor left by an earlier onLoadMore is not
        // reused.
        startId = "";
        loadComment();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(int page) {
        if (getAdapter() != null && getAdapter().getDataSize() > 0) {
            int count = getAdapter().getData().size();
            // Cursor example: with 20 comments shown, the timeSort of item 19 becomes startId.
            // With an empty list, startId keeps its last value.
            startId = ((CommentBean) getAdapter().getData().get((count - 1))).getTimeSort();
        }
        loadNewComment();
    }

    @Override
    public boolean hasLoadMore() {
        // Always true, so onLoadFailed always applies the footer states when items exist.
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null here. A missing flag means the stream waits for a tap
        // before playing.
        needPlay = getArguments().getBoolean("needbofang", false);
        System.out.println("zhibofragment  onActivityCreated onActivityCreated onActivityCreated" + needPlay);


        //初始化一周的节目表
        loadWeekProgram();
        loadComment();
        // Starts the refresh loop. refreshRunnable reposts itself every 3000 ms until
        // onDestroyView removes it.
        refreshHandler.postDelayed(refreshRunnable, delayMillis);
        radioGroup.setOnCheckedChangeListener(this);
        try {
            // Read before initPlayerOptions registers the surface callback, so startPlayer has the
            // address when the surface appears. A failure is only logged, and sourceUrl keeps its
            // previous value.
            sourceUrl = SysPropertyManager.getInstance().getSysProperty().getTvsource();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        initPlayerOptions();

        initViews(); //初始化

        // Layout changes of the comment area drive onKeyboardShown and onKeyboardHidden, until the
        // view is destroyed.
        keyboardListener = new KeyboardLayoutListener(linearCommentParent, this);
        linearCommentParent.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.println("zhibofragment onAttach onAttach onAttach");
    }

    /**
     * 点击了具体的某天
     *
     * @param selectWeek
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int selectWeek) {
        // 节目
        if (programAdapter != null) {
            // The day's programmes are copied into a fresh list, so the adapter does not hold the
            // list kept in weekPrograms.
            programAdapter.clearData();
            List<ProgramBean> programBeen = new ArrayList<>();
            programBeen.addAll(weekPrograms.get(selectWeek).getProgramList());
            programAdapter.setData(programBeen);
            // Scrolls to liveProgramIndex for whichever day was picked.
            recyclerViewProgram.scrollToPosition(liveProgramIndex); //滚动到指定的节目
            programAdapter.setFooterState(1);
        }

        // Relies on the button ids 0 to n-1 set by createWeekButton. The chosen day turns blue and
        // the others black.
        for (int i = 0; i < weekPrograms.size(); i++) {
            RadioButton v = (RadioButton) radioGroup.findViewById(i);
            v.setBackgroundResource(R.drawable.sel_bg_week);
            if (i == selectWeek) {
                v.setTextColor(getResources().getColor(R.color.blue));
            } else {
                v.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view and before onActivityCreated touches
        // any field.
        ButterKnife.bind(this, view);
        System.out.println("zhibofragment onCreateView onCreateView onCreateView");

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("zhibofragment onDestroy onDestroy onDestroy");
        // The player, the pending requests and the audio focus from initPlayerOptions are given up
        // when the fragment itself is destroyed.
        releasePlayer();

        typeCommentRequest.cancel();
        weekLoader.cancel();
        commentRequest.cancel();

        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(null);
        weekLoader.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("zhibofragement onDestroyView onDestroyView  onDestroyView");
        // Removed before unbind, which sets linearCommentParent to null.
        linearCommentParent.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        ButterKnife.unbind(this);
        releasePlayer();
        typeCommentRequest.cancel();
        weekLoader.cancel();
        commentRequest.cancel();

        // The pending hide and refresh are dropped so they cannot run against unbound views.
        hideHandler.removeCallbacks(hideRunnable);
        refreshHandler.removeCallbacks(refreshRunnable);
        // A new view gets a new programme adapter for its own list.
        programAdapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        System.out.println("zhibofragment onDetach onDetach onDetach");


    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("zhibofragment onPause onPause onPause");
        if (player != null) {
            // Leaving the screen pauses playback and starts the hide timer. onResume does not
            // restart playback.
            pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("zhibofragment onResume onResume onResume" + getUserVisibleHint());
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("zhibofragment onStart onStart onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("zhibofragment onStop onStop onStop");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // Becoming visible rereads sourceUrl, but a live player keeps its old source until
                // it is rebuilt. startPlayback resumes the player, and both controls are hidden
                // right after.
                sourceUrl = SysPropertyManager.getInstance().getSysProperty().getTvsource();
            } catch (Exception e) {
                Logger.e(e.toString());
            }
            if (player != null) {
                startPlayback();
                ivBofang.setVisibility(View.GONE);
                ivPause.setVisibility(View.GONE);
            }
            System.out.println("zhibofragment isVisibleToUser isVisibleToUser isVisibleToUser");
        } else {
            if (player != null) {
                // Hiding pauses the player and clears both controls. The hide timer posted by
                // pausePlayback still runs.
                pausePlayback();
                ivBofang.setVisibility(View.GONE);
                ivPause.setVisibility(View.GONE);
            }
            System.out.println("zhibofragment isNOVisibleToUser isNOVisibleToUser isNOVisibleToUser");
        }
    }

    @OnClick({R.id.tv_program, R.id.tv_talk, R.id.iv_fullscreen, R.id.iv_bofang, R.id.iv_pause, R.id.iv_tv_share, R.id.tv_send, R.id.relative_layout_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two tab labels swap visibility of the schedule and comment areas, their cursors
            // and the label highlight colours.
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
            case R.id.iv_bofang:
                startPlayback();
                break;
            case R.id.iv_pause:
                pausePlayback();
                break;
            case R.id.iv_fullscreen:
                // 跳转到播放页面
                pausePlayback();
                // Playback is paused first, and sourceUrl goes to the full-screen activity under
                // the videoPath extra.
                Intent intent = new Intent(getContext(), PLMediaPlayerActivity.class);
                intent.putExtra("videoPath", sourceUrl);
                startActivity(intent);
                break;
            case R.id.iv_tv_share:
                showShareBoard();
                break;
            case R.id.tv_send:
                String content = etCommentContent.getText().toString();
                // Empty input only shows a toast. Text made only of whitespace passes this check.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showResToast(R.string.comment_content_not_empty);
                    return;
                }
                sendComment(content);
                break;
            case R.id.relative_layout_video:
                boolean isPauseShown = ivPause.getVisibility() == View.VISIBLE;
                boolean isPlayShown = ivBofang.getVisibility() == View.VISIBLE;
                // A tap on the video toggles the controls. With none shown, the one that matches
                // the player's state appears and hides after the delay; with one shown, both hide
                // at once. Nothing appears when there is no player.
                if (!isPauseShown && !isPlayShown) {
                    if (player != null) {
                        // 现在是播放状态
                        if (player.isPlaying()) {
                            ivPause.setVisibility(View.VISIBLE);
                            ivBofang.setVisibility(View.GONE);
                        } else {
                            ivBofang.setVisibility(View.VISIBLE);
                            ivPause.setVisibility(View.GONE);
                        }
                        hideHandler.removeCallbacks(hideRunnable);
                        hideHandler.postDelayed(hideRunnable, delayMillis);
                    }
                } else {
                    ivPause.setVisibility(View.GONE);
                    ivBofang.setVisibility(View.GONE);
                }
                break;
        }
    }

    private String weekName(int week) {
        // Maps 1 to 7 to the Monday to Sunday labels. Any other number gives an empty label.
        switch (week) {
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
            case 7:
                return "周日";
            default:
                return "";
        }
    }

    @Override
    public String toString() {
        return "电视台";
    }

    @Override
    public void onData(long timestamp, List<CommentBean> results) {

    }

    @Override
    public void onError(int loadState, String msg) {
        // Comment load errors share the failure handling used for the schedule.
        onLoadFailed(loadState);
    }

    @Override
    public void onResult(@Nullable List<CommentBean> list) {
        // During pull-to-refresh, the old items are cleared before the new page is set and the
        // spinner stops. During load-more, the page goes straight to setData.
        if (mRefreshLayout.isRefreshing()) {
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clearData();
            }
            mRefreshLayout.setRefreshing(false);
        }
        getAdapter().setData(list);
        showContent();
    }
}
