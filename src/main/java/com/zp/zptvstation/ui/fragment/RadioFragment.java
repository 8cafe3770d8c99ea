/*
 * Shows a radio page with a weekly program schedule and a live audio stream. onActivityCreated
 * starts loading the schedule through WeekProgramLoader, reads the stream URL and sets player
 * options. onResult adds one radio button per day and checks the day that holds the live program;
 * checking a day fills the list with that day's programs. PLMediaPlayer is built when the
 * SurfaceView's surface appears. It is started by the prepared callback or the play button, paused
 * on onPause or when the page is hidden, and released with the view. needReinit is shared by the
 * error path, the play button and the prepared callback, and marks a player to rebuild on the next
 * play.
 */
package com.zp.zptvstation.ui.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.zp.zptvstation.config.StoragePaths;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.WeekProgramLoader;
import com.zp.zptvstation.mvp.model.ProgramBean;
import com.zp.zptvstation.mvp.model.WeekProgramBean;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.ui.adapter.WeekItemAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.ScrollFragment;
import com.zp.zptvstation.util.DensityUtil;
import com.zp.zptvstation.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RadioFragment extends ScrollFragment
        implements DataListener<WeekProgramBean>, RadioGroup.OnCheckedChangeListener {


    /**
     * These are filled by the view binder in onCreateView and become null after ButterKnife.unbind
     * in onDestroyView.
     */
    @Bind(R.id.iv_bofang)
    ImageView ivBofang;
    @Bind(R.id.rg_week)
    RadioGroup radioGroup;
    @Bind(R.id.sv_video)
    SurfaceView mSurfaceView;
    @Bind(R.id.iv_pause)
    ImageView ivPause;
    @Bind(R.id.iv_radioshare)
    ImageView ivRadioShare;
    private PLMediaPlayer player;

    private AVOptions avOptions;
    /**
     * Set when building or preparing the player fails. resumePlayback then releases and rebuilds
     * the player, and preparedListener clears the flag once it starts the new one.
     */
    private boolean needReinit = false;
    /**
     * Set from system properties in onActivityCreated, before initPlayer; startPlayback uses it as
     * the player's data source.
     */
    private String streamUrl = "";
    private WeekProgramLoader presenter = new WeekProgramLoader();
    /**
     * Positions found by findLiveProgram. liveWeekIndex also serves as a button id, because each
     * day button's id equals its list position.
     */
    private int liveWeekIndex=0;
    private int liveProgramIndex=0;
    private List<WeekProgramBean> weekList;
    /**
     * Read from the "needbofang" argument; decides whether preparedListener starts playback
     * without a tap.
     */
    private boolean autoPlay;


    /**
     * The item is inflated without a parent, so layout params are set here: full width and 38dp
     * tall, converted to pixels. The id is the day's position in the list, which onCheckedChanged
     * uses directly as an index into weekList.
     */
    private RadioButton createWeekButton(WeekProgramBean week, int id) {

        RadioButton btn = (RadioButton) LayoutInflater.from(getContext())
                .inflate(R.layout.item_week_day, null);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(38.0F));
        params.gravity = Gravity.CENTER;
        btn.setLayoutParams(params);
        btn.setText(weekName(week.getWeek()));
        btn.setId(id);


        return btn;

    }


    /**
     * Uses the window token of the host activity's decor view, so it needs an attached activity;
     * setUserVisibleHint checks for one first.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }
    /**
     * 定位正在直播的节目
     */
    private void findLiveProgram(List<WeekProgramBean> datas){
        // Scans every program of every day; isLive == 1 marks a live program. A later match
        // overwrites an earlier one, so the last live program found wins. With no match, both
        // indexes keep their previous values (0 at first). Example: with days [A with 3 programs,
        // B with 5], if B's third program is live the result is liveWeekIndex 1, liveProgramIndex
        // 2.
        for (int i = 0; i < datas.size(); i++) {
            WeekProgramBean item = datas.get(i);

            List<ProgramBean> programList = item.getProgramList();


            for (int j = 0; j < programList.size(); j++) {
                ProgramBean program = programList.get(j);
                if (program.getIsLive() == 1) {

                    liveWeekIndex= i;
                    liveProgramIndex=j;
                }
            }


        }

    }
    /**
     * 初始化播放参数
     */
    private void initPlayer(){

        // surfaceCreated is what calls startPlayback, so the player is not built until the surface
        // exists.
        mSurfaceView.getHolder().addCallback(surfaceCallback);

        // 1 -> hw codec enable, 0 -> disable
        int codec = 0;

        // The screen size is kept for videoSizeListener, which scales the SurfaceView to fit
        // within it.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        avOptions = new AVOptions();

        // the unit of timeout is ms
        avOptions.setInteger("timeout", 10 * 1000);

        avOptions.setInteger("mediacodec", codec);

        // play as a live stream
        avOptions.setInteger("live-streaming", 1);

        // the path of the player cache
        avOptions.setString("cache-dir", StoragePaths.playerDir);

        // Requests lasting audio focus on the music stream with no focus listener; onDestroy gives
        // it back.
        AudioManager audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

    }

    private int screenWidth = 0, screenHeight = 0;


    /**
     * If a player already exists, only the display is reattached. A new player is built and
     * prepared asynchronously only when none exists. Playback then begins in preparedListener, and
     * only if autoPlay is set or the play button asked for the rebuild (needReinit).
     */
    private void startPlayback() {


        if (player != null) {
            // After surfaceDestroyed has detached the display, a new surface is reattached here
            // without rebuilding the player.
            player.setDisplay(mSurfaceView.getHolder());

        } else {
            try {
                player = new PLMediaPlayer(this.getContext(), avOptions);

                player.setDebugLoggingEnabled(true);
                player.setLooping(false);

                // Listeners are registered before prepareAsync, so the prepared and error
                // callbacks reach this fragment.
                player.setOnPreparedListener(preparedListener);
                player.setOnVideoSizeChangedListener(videoSizeListener);
                player.setOnCompletionListener(completionListener);
                player.setOnErrorListener(errorListener);
                player.setOnInfoListener(infoListener);
                player.setOnBufferingUpdateListener(bufferingListener);
                // A partial wake lock keeps the CPU running for playback while the screen is off.
                player.setWakeMode(this.getContext(), PowerManager.PARTIAL_WAKE_LOCK);

                player.setDataSource(streamUrl);
                player.setDisplay(mSurfaceView.getHolder());
                player.prepareAsync();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                needReinit = true;
            } catch (IOException e) {
                e.printStackTrace();
                needReinit = true;
            }
        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter holds ProgramBean items, which onCheckedChanged replaces each time a day is
        // checked.
        return new WeekItemAdapter(getContext());
    }


    /**
     * Maps 1 to 7 to the labels for Monday through Sunday. Any other value gives an empty label.
     */
    private String weekName(int id) {
        String name = "";
        switch (id) {
            case 1:
                name = "周一";
                break;
            case 2:
                name = "周二";
                break;
            case 3:
                name = "周三";
                break;
            case 4:
                name = "周四";
                break;
            case 5:
                name = "周五";
                break;
            case 6:
                name = "周六";
                break;
            case 7:
                name = "周日";
                break;
            default:
                break;
        }


        return name;
    }

    private void addWeekButtons(List<WeekProgramBean> result) {

        // Buttons get ids 0 to n-1 in list order, matching the indexes of weekList.
        for (int i = 0; i < result.size(); i++) {
            WeekProgramBean item = result.get(i);
            RadioButton btn = createWeekButton(item, i);
            radioGroup.addView(btn);

        }

    }
    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio_list;
    }


    @Override
    public void onErrorRetry() {
        super.onErrorRetry();

    }

    @Override
    public void onError(int ret, String message) {
        // Passes the error code to the base class's load-failure handling.
        onLoadFailed(ret);

    }

    @Override
    public void onData(long timestamp, List<WeekProgramBean> result) {

    }

    /**
     * Order matters here. The live indexes are found first, then the buttons are added, and only
     * then is a button checked. check(liveWeekIndex) relies on a button's id being its day
     * position. With the listener set in onActivityCreated, the check calls onCheckedChanged,
     * which fills the list for that day.
     */
    @Nullable
    @Override
    public void onResult(List<WeekProgramBean> result) {
        weekList=result;

        findLiveProgram(result);

        addWeekButtons(weekList);
        radioGroup.check(liveWeekIndex);
        showContent();

    }

    @Override
    public boolean hasLoadMore() {
        return false;
    }

    /**
     * checkedId is used directly as an index into weekList. The day's programs are copied into a
     * new list, so the adapter does not share weekList's list. The view then scrolls to
     * liveProgramIndex. Example: checking id 2 shows weekList.get(2)'s programs.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        if(getAdapter()!=null) {
            getAdapter().clearData();
            List<ProgramBean> list = new ArrayList<>();
            list.addAll(weekList.get(checkedId).getProgramList());
            getAdapter().setData(list);
            scrollToPosition(liveProgramIndex);
        }

        // Restyles every day button, found by ids 0 to size-1: the checked one gets white text and
        // the rest get the normal text color.
        for (int i=0;i<weekList.size();i++){
            RadioButton currentbtn = (RadioButton) radioGroup.findViewById(i);
            currentbtn.setBackgroundResource(R.drawable.day_selector);
            if(i==checkedId){
                currentbtn.setTextColor(getResources().getColor(R.color.main_color_white));

            }else {
                currentbtn.setTextColor(getResources().getColor(R.color.main_color_text));
            }
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public String toString() {
        return "广播";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click listeners to the view returned by super.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must not be null here. A missing "needbofang" value means no autoplay.
        autoPlay=getArguments().getBoolean("needbofang",false);
        System.out.println("广播  onActivityCreated onActivityCreated onActivityCreated"+autoPlay);
        // The schedule comes back through onResult or onError.
        presenter.loadWeekProgram(this,false, 2);
        radioGroup.setOnCheckedChangeListener(this);
        // streamUrl is read before initPlayer, so it is set before surfaceCreated can call
        // startPlayback.
        streamUrl = SysPropertyManager.getInstance().getSysProperty().getRadiosource();
        initPlayer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.println("广播 onAttach");
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("广播 onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("广播 onResume"+getUserVisibleHint());

    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("广播 onPause");
        // Leaving the screen only pauses playback. The player is released with the view.
        if(player!=null) {
            pausePlayback();
        }
    }

    private void showToast(String text) {
        ToastUtil.showText(text);
    }

    /**
     * The icons are swapped even when no player exists yet.
     */
    public void pausePlayback(){
        ivBofang.setVisibility(View.VISIBLE);
        ivPause.setVisibility(View.GONE);
        if (player != null) {
            player.pause();
        }
    }

    public void resumePlayback(){
        ivBofang.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);
        // When needReinit is true, the failed player is released and startPlayback builds a new
        // one. Otherwise an existing player is started directly.
        if (needReinit) {
            releasePlayer();
            startPlayback();
        } else if (player != null) {
            player.start();
        }

    }

    /**
     * Nulling player means startPlayback builds a fresh one next time, and later calls here do
     * nothing.
     */
    public void releasePlayer(){
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

    }

    /**
     * Only detaches the surface. The player is kept, so a new surface can be reattached in
     * startPlayback.
     */
    public void clearDisplay()
    {
        if (player != null) {
            player.setDisplay(null);
        }

    }


    /**
     * A created surface starts or reattaches the player, and a destroyed one detaches it. Size
     * changes are ignored.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            System.out.println("RadioFragment  surfaceCreated surfaceCreated surfaceCreated");

            startPlayback();
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            clearDisplay();
        }
    };

    private PLMediaPlayer.OnPreparedListener preparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer mp, int preparedTime) {
            System.out.println("广播 is need bofang"+autoPlay);
            // Without autoPlay, the prepared player waits for the play button, unless that button
            // rebuilt it.
            if (autoPlay || needReinit) {

             // player can be null here if releasePlayer ran while preparation was still pending.
             if(player!=null) {
                 player.start();
                 // Clearing the flag means the next play tap simply resumes this player.
                 needReinit = false;

                 ivBofang.setVisibility(View.GONE);
                 ivPause.setVisibility(View.VISIBLE);
             }

            }

        }
    };

    /**
     * Scales the video to fit the screen while keeping its aspect ratio; a zero width or height is
     * skipped to avoid dividing by zero. Example: on a 1080x1920 screen, a 1280x720 video gives
     * ratios 1.185 and 0.375. Dividing by the larger, 1.185, gives a 1080x608 view, centered (608
     * is 607.5 rounded up).
     */
    private PLMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer mp, int width, int height) {
            Log.i("RadioFragment", "onVideoSizeChanged: width = " + width + ", height = " + height);
            if (width != 0 && height != 0) {
                float windowRatio = (float) width / (float) screenWidth;
                float surfaceRatio = (float) height / (float) screenHeight;
                float maxRatio = Math.max(windowRatio, surfaceRatio);
                int displayWidth = (int) Math.ceil((float) width / maxRatio);
                int displayHeight = (int) Math.ceil((float) height / maxRatio);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayWidth, displayHeight);
                layoutParams.gravity = Gravity.CENTER;
                mSurfaceView.setLayoutParams(layoutParams);
            }
        }
    };

    /**
     * Only logs, except for two codes that call onBuffering. It returns true for every code.
     */
    private PLMediaPlayer.OnInfoListener infoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            Log.i("RadioFragment", "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 20001:
                case 20002:
                    onBuffering();
                    break;
                case 802:
                    Log.i("RadioFragment", "Hardware decoding failure, switching software decoding!");
                    break;
                case 340:
                    // getMetadata is null-checked before it is logged.
                    if (player != null && player.getMetadata() != null) {
                        Log.i("RadioFragment", player.getMetadata().toString());
                    }
                    break;
                case 10003:
                    Log.i("RadioFragment", "Gop Time: " + extra);
                    break;
                case 200:
                    Log.i("RadioFragment", "Connected !");
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private void onBuffering() {
    }

    /**
     * Time of the last buffering update that was passed on. It starts at 0, so the first update
     * always passes.
     */
    private long lastBufferTime = 0;
    private PLMediaPlayer.OnBufferingUpdateListener bufferingListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer mp, int percent) {
            Log.d("RadioFragment", "onBufferingUpdate: " + percent + "%");
            long currentTime = System.currentTimeMillis();
            // Example: updates at t, t+1000 and t+3001 ms. The first and third call onBuffering;
            // the second is dropped.
            if (currentTime - lastBufferTime > 3000) { // showing buffering every 3 seconds at most
                lastBufferTime = currentTime;
                onBuffering();
            }
        }
    };

    /**
     * With looping off, the end of the stream only shows a toast; the player is kept.
     */
    private PLMediaPlayer.OnCompletionListener completionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer mp) {
            Log.d("RadioFragment", "Play Completed !");
            showToast("Play Completed !");
        }
    };
    private PLMediaPlayer.OnErrorListener errorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            Log.e("RadioFragment", "Error happened, errorCode = " + errorCode);
            // The next play tap rebuilds the player.
            needReinit = true;
            switch (errorCode) {
                case -4:
                    showToast("failed to seek !");
                    break;
                case -3:
                    showToast("IO Error !");
                    // IO errors are reported as not handled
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views become null here, and the week program request is cancelled and the
        // player released in the same step. A new view's surface builds a new player.
        ButterKnife.unbind(this);
        presenter.cancel();
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Audio focus is tied to onDestroy rather than onDestroyView; releasePlayer does nothing
        // once onDestroyView has released the player.
        releasePlayer();
        AudioManager audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page visibility drives play and pause. Before the first surface exists, player is null
        // and nothing happens; before the fragment is attached, the keyboard is left alone.
        if (isVisibleToUser){
            if(player!=null) {
                resumePlayback();
            }
            if (getActivity() != null) {
                hideKeyboard();
            }
            System.out.println("广播"+" isVisibleToUser"+" isVisibleToUser"+" isVisibleToUser");
        }else {
            if(player!=null) {
                pausePlayback();
            }
            System.out.println("广播"+" isNOVisibleToUser"+" isNOVisibleToUser"+" isNOVisibleToUser");
        }
    }



    /**
     * Reached through the binder's debounced listeners. Play goes through resumePlayback, so a
     * failed player is rebuilt there.
     */
    @OnClick({R.id.iv_bofang, R.id.iv_pause,R.id.iv_radioshare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bofang:
                resumePlayback();
                break;
            case R.id.iv_pause:
                pausePlayback();
                break;
            case R.id.iv_radioshare:
                showShareBoard();

                break;
        }
    }


    /**
     * When a platform is picked, builds a web link share from the system property's radio URL and
     * logo, with title and description from string resources, and sends it to that platform. The
     * outcome is reported to shareListener.
     */
    private ShareBoardlistener shareBoardListener=new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
            ZpAppBean zpAppBean = SysPropertyManager.getInstance().getSysProperty();
            String shareRadiourl = zpAppBean.getRadiourl();
            String title = getString(R.string.share_title);
            String content = getString(R.string.share_conent);
            String logourl = zpAppBean.getLogourl();

            UMWeb web = new UMWeb(shareRadiourl);
            web.setTitle(title);//分享标题
            web.setThumb(new UMImage(getActivity(), logourl)); //缩略图
            web.setDescription(content);//描述
            new ShareAction(getActivity()).setPlatform(share_media).withMedia(web) .setCallback(shareListener).share();
        }

    };

    /**
     * Shows a toast for success, failure and cancel; start does nothing. On failure, the message
     * is logged when a throwable is given.
     */
    public UMShareListener  shareListener =new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showText("分享成功啦");

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtil.showText("分享失败啦");
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showText("分享取消了");

        }
    };

    /**
     * Opens the share board limited to three platforms; a tap goes to shareBoardListener.
     */
    private void showShareBoard(){

        new ShareAction(getActivity()).setDisplayList( SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ )
                .setShareboardclickCallback(shareBoardListener)
                .open();


    }
}
