/*
 * Builds a video detail screen as a list with several row types. flattenData reorders the raw
 * input into carousel entries, detail items, articles, one footer per detail and then comments.
 * getItemType maps each entry's class to a number from 1 to 5, and createItemViewHolder and
 * bindItem switch on that number. Binding a detail row sets up a PLVideoView player and a
 * MediaController, shows play controls that depend on Wi‑Fi, and wires the collect, share and
 * full-screen buttons. Most taps go to the OnDetailActionListener; collect goes to a server
 * request.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.config.StoragePaths;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.AddBean;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.mvp.model.NewDetailBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.request.UserItemRequest;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.adapter.holder.BrokeCommentHolder;
import com.zp.zptvstation.ui.adapter.holder.NewCarouseHolder;
import com.zp.zptvstation.ui.adapter.holder.NewDetailAddHolder;
import com.zp.zptvstation.ui.adapter.holder.RecommendItemHolder;
import com.zp.zptvstation.ui.adapter.holder.VideoDetailHolder;
import com.zp.zptvstation.ui.customview.MediaController;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.ImageUtils;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.ToastUtil;
import com.zp.zptvstation.util.UnescapeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：视频详情页面适配器
 */

public class VideoDetailAdapter extends TypeAdapter {
    /**
     * The click handlers call this without a null check, so setListener must be called before any
     * row can be tapped.
     */
    public OnDetailActionListener listener;
    /**
     * Null until a detail row has been bound.
     */
    public PLVideoView videoView;

    public VideoDetailAdapter(Context context) {
        super(context);
    }

    /**
     * These type numbers must match the cases in bindItem and createItemViewHolder.
     */
    @Override
    public int getItemType(int position) {
        // getItem returns the flattened entry, so only the classes that flattenData emits reach
        // these checks. Example: a footer AddBean gives 4, which later builds a
        // NewDetailAddHolder.
        Object item = getItem(position);
        if (item instanceof ImageListBean.ImageListBeanTemp) {
            return 1;
        } else if (item instanceof NewDetailBean) {
            return 2;

        } else if (item instanceof CommentBean) {
            return 5;
        } else if (item instanceof AddBean) {
            return 4;
        } else if (item instanceof NewsBean) {
            return 3;
        }
        // Any other class also maps to 5, so bindItem will treat it as a CommentBean.
        return 5;
    }

    /**
     * 将不同的类型按顺序展开成一个集合:
     * 轮播图：ImageListBeanTemp（来自NewDetailBean的图片列表）
     * 详情实体类型：NewDetailBean
     * 文章：NewDetailBean的文章列表
     * 底部条目：AddBean
     * 评论实体类型:CommentBean
     */
    @Override
    protected List<Object> flattenData(List data) {
        // A null input yields null, not an empty list.
        if (data == null) return null;
        List<Object> allList = new ArrayList<>();
        // Details are gathered first so the carousel, article and footer passes can walk them.
        // Example: input [comment c1, detail d1 with 2 images and 1 article, comment c2] becomes
        // [carousel(d1 images), d1, article, footer(d1), c1, c2].
        List<NewDetailBean> detailBeanList = new ArrayList<>();
        for (Object o : data) {
            if (o instanceof NewDetailBean) {
                detailBeanList.add((NewDetailBean) o);
            }
        }
        //轮播图
        for (NewDetailBean detailBean : detailBeanList) {
            List<ImageListBean> newslistpic = detailBean.getImageList();
            // getImageList must not return null. An empty image list adds no carousel entry for
            // that detail.
            if (newslistpic.size() > 0) {
                // ImageListBeanTemp is an inner class, so it must be created through an outer
                // instance, here the one from getInstance().
                ImageListBean.ImageListBeanTemp temp = ImageListBean.getInstance().new ImageListBeanTemp();
                temp.setList(newslistpic);
                allList.add(temp);
            }
        }
        //详情
        for (Object o : data) {
            if (o instanceof NewDetailBean) {
                allList.add(o);
            }
        }
        //文章
        for (NewDetailBean detailBean : detailBeanList) {
            // Each article element is added as it is, and getItemType decides its row type later.
            List newstext = detailBean.getArticleList();
            for (int i = 0; i < newstext.size(); i++) {
                allList.add(newstext.get(i));
            }
        }
        //底部条目
        for (NewDetailBean detailBean : detailBeanList) {
            // The footer carries only the detail's id and title, and onAddClick receives it.
            AddBean addBean = new AddBean();
            addBean.setId(detailBean.getId());
            addBean.setTitle(detailBean.getTitle());
            allList.add(addBean);
        }
        // Comments go last in input order. Input objects that are neither details nor comments are
        // dropped.
        for (Object o : data) {
            if (o instanceof CommentBean) {
                allList.add(o);
            }
        }

        return allList;
    }

    /**
     * Returns the player of the most recently bound detail row, or null if none has been bound.
     */
    public PLVideoView getVideoView() {
        return videoView;
    }

    public void setListener(OnDetailActionListener listener) {
        this.listener = listener;
    }

    public interface OnDetailActionListener {
        void onCommentClick(CommentBean commentBean);

        void onAddClick(AddBean addBean);

        void onDetailClick(NewDetailBean detailBean);

        void onNewsClick(NewsBean newsItemBean);

        void onCarouselClick(ImageListBean image);

        void onPlayClick(MediaController mediaController, String playPath);
    }

    @Override
    protected void bindItem(BaseHolder vh, Object object, int position) {
        // The type is recomputed from the position rather than read from the holder. This relies
        // on object being getItem(position), and a mismatch would fail in the casts below.
        int itemType = getItemType(position);
        // getItemType returns only values 1 to 5, so every item reaches one of these cases.
        switch (itemType) {
            case 1:
                bindCarouselHolder((NewCarouseHolder) vh, (ImageListBean.ImageListBeanTemp) object);
                break;
            case 2:
                bindDetailHolder((VideoDetailHolder) vh, (NewDetailBean) object);
                break;
            case 3:
                bindRecommendHolder((RecommendItemHolder) vh, (NewsBean) object);
                break;
            case 4:
                bindAddHolder((NewDetailAddHolder) vh, (AddBean) object);
                break;
            case 5:
                bindCommentHolder((BrokeCommentHolder) vh, (CommentBean) object);
                break;
        }
    }

    private void bindCommentHolder(BrokeCommentHolder vh, final CommentBean data) {

        //评论内容
        vh.getTvCommentContent().setText(UnescapeUtils.unescape(data.getContent()));
        //评论回复
        if (!TextUtils.isEmpty(data.getParentName())) {
            // Both reply views are shown or hidden on every bind, because a recycled holder would
            // otherwise keep the previous comment's visibility.
            vh.getTvCommentParentName().setVisibility(View.VISIBLE);
            vh.getTvCommentReplyContent().setVisibility(View.VISIBLE);
            vh.getTvCommentParentName().setText("@" + data.getParentName());
            vh.getTvCommentReplyContent().setText(data.getReplyContent());
        } else {
            vh.getTvCommentParentName().setVisibility(View.GONE);
            vh.getTvCommentReplyContent().setVisibility(View.GONE);
        }

        //评论时间
        vh.getTvCommentTime().setText(data.getShowTime());

        //用户昵称
        vh.getTvUserName().setText(data.getNickName());
        //用户头像地址
        Glide
                .with(getContext())
                .load(data.getUserHead())
                .placeholder(R.drawable.head_bg)
                .into(vh.getIvUserHead());
        vh.getIvUserHead().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A tap on reply hands the whole comment bean to the listener.
        vh.getTvCommentReply().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCommentClick(data);
                    }
                }
        );
    }

    /**
     * Only the open-comment icon is wired; the footer shows no data from the bean.
     */
    private void bindAddHolder(NewDetailAddHolder vh, final AddBean addBean) {
        vh.getIvOpenComment().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddClick(addBean);
            }
        });
    }

    private void bindDetailHolder(final VideoDetailHolder vh, final NewDetailBean detailBean) {

        if (!TextUtils.isEmpty(detailBean.getZhaiYao()))
            vh.getTvSummary().setText(detailBean.getZhaiYao());

        final ImageView ivVideoShowImg = vh.getIvVideoShowImg();
        final ImageView ivVideoPlay = vh.getIvVideoPlay();
        final LinearLayout ll4g = vh.getLinearLayoutVideo4g();
        final Button btnBoFang4g = vh.getBtnBofang4g();

        // Network type sets the starting controls: on Wi‑Fi the play icon shows, otherwise the
        // mobile-data panel with its own play button shows. Both buttons start playback the same
        // way.
        boolean isWifi = NetworkUtil.isWifiNetwork(getContext());
        if (isWifi) {
            ll4g.setVisibility(View.GONE);
            ivVideoPlay.setVisibility(View.VISIBLE);
        } else {
            ll4g.setVisibility(View.VISIBLE);
            ivVideoPlay.setVisibility(View.GONE);
        }
        ImageUtils.loadImageWithPlaceholder(getContext(), ivVideoShowImg, detailBean.getImageUrl(), R.drawable.ic_video_bg);
        ivVideoShowImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The row's listeners below use this row's own player; the field keeps the last bound one.
        final PLVideoView videoView = this.videoView = vh.getVideoView();
        AVOptions options = new AVOptions();
        // The timeout value is 10 * 1000 = 10000.
        options.setInteger("timeout", 10 * 1000);

        //MediaCodec
        options.setInteger("mediacodec", 0);
        options.setInteger("live-streaming", 0);
        options.setString("cache-dir", StoragePaths.playerDir);
        // The options are applied before setVideoPath further down.
        videoView.setAVOptions(options);
        videoView.setDisplayAspectRatio(2);
        // A new controller is made on each bind and anchored to this row's player. The same
        // instance goes to onPlayClick for full screen.
        final MediaController mediaController = new MediaController(getContext(), true, false);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        PLMediaPlayer.OnCompletionListener completionListener;
        // When playback ends the row returns to its pre-play state: the network is checked again
        // to choose between the play icon and the mobile-data panel, the cover shows and the
        // player hides.
        videoView.setOnCompletionListener(completionListener = new PLMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(PLMediaPlayer plMediaPlayer) {
                if (NetworkUtil.isWifiNetwork(getContext())) {
                    ivVideoPlay.setVisibility(View.VISIBLE);//暂停播放显示
                    ll4g.setVisibility(View.GONE);
                } else {
                    ivVideoPlay.setVisibility(View.GONE);//暂停播放显示
                    ll4g.setVisibility(View.VISIBLE);
                }
                ivVideoShowImg.setVisibility(View.VISIBLE);//显示
                videoView.setVisibility(View.GONE);
                mediaController.onPlayComplete();
            }
        });
        // The URL is captured so the full-screen handler passes the same path that the player
        // loaded.
        final String videoUrl = detailBean.getVideoUrl();
        System.out.println("videoUrl is " + videoUrl);
        // Only the path is set here; playback starts in the two play handlers below.
        videoView.setVideoPath(videoUrl);
        vh.getIvVideoFullScreen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlayClick(mediaController, videoUrl);
            }
        });
        vh.getTvNewDetailTitle().setText(detailBean.getTitle());
        vh.getTvNewDetaildst().setText(detailBean.getShowTime());
        // The time text is filled in but kept hidden.
        vh.getTvNewDetaildst().setVisibility(View.GONE);
        vh.getTvCommentNum().setText(String.valueOf(detailBean.getCommentCount()));
        ImageView ivCollection = vh.getIvCollection();
        // Any flag value other than UN_COLLECTION counts as collected.
        boolean isCollection = detailBean.getIsCollect() == NewDetailBean.UN_COLLECTION ? false : true;
        if (isCollection)
            ivCollection.setImageResource(R.drawable.ic_collection);
        else
            ivCollection.setImageResource(R.drawable.ic_collection_nor);


        //收藏或者取消收藏
        vh.getIvCollection().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to login and no request is made.
                boolean loggedIn = UserInfoManager.getInstance().isLoggedIn();
                if (loggedIn) {
                    int userId = UserInfoManager.getInstance().getUserInfo().getId();
                    toggleCollect(userId, detailBean, vh.getIvCollection());
                } else {
                    ActivityNavigator.openLogin(getContext());
                }
            }
        });
        // The share icon reports the detail bean through onDetailClick.
        vh.getIvShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(detailBean);
            }
        });

        //播放视频
        ivVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All overlays are hidden and the player is shown before start, so the video is
                // not drawn under the cover.
                ivVideoPlay.setVisibility(View.GONE);
                ll4g.setVisibility(View.GONE);
                ivVideoShowImg.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.start();
            }
        });

        // Same steps as the play icon, used when the mobile-data panel is showing.
        btnBoFang4g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放视频
                ivVideoPlay.setVisibility(View.GONE);
                ll4g.setVisibility(View.GONE);
                ivVideoShowImg.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.start();
            }
        });
    }

    /**
     * The server decides the new collect state. Icon, toast and the bean's flag change only on a
     * reply of "0" or "1"; any other reply or an error leaves the icon as it was.
     */
    private void toggleCollect(int userId, final NewDetailBean detailBean, final ImageView ivCollection) {
        // Sends the user id and the detail id; the reply arrives through the listener below.
        new UserItemRequest().submitUserAction(
                new DataListener<String>() {
                    @Override
                    public void onResult(@Nullable List<String> data) {
                        //"0"：已取消收藏，"1"：已收藏
                        if (data != null && data.size() > 0) {
                            String results = data.get(0);
                            // The reply is compared with its quote marks included, so a
                            // three-character reply of quote, 1, quote marks the item as
                            // collected.
                            if (results.equals("\"0\"")) {
                                detailBean.setIsCollect(NewDetailBean.UN_COLLECTION);
                                ivCollection.setImageResource(R.drawable.ic_collection_nor);
                                ToastUtil.showResToast(R.string.quit_collection);
                            } else if (results.equals("\"1\"")) {
                                detailBean.setIsCollect(NewDetailBean.COLLECTION);
                                ivCollection.setImageResource(R.drawable.ic_collection);
                                ToastUtil.showResToast(R.string.collection);
                            }
                        }

                    }

                    @Override
                    public void onData(long timestamp, List<String> data) {

                    }

                    @Override
                    public void onError(int errorNo, String errorMsg) {
                        ToastUtil.showText(errorMsg);
                    }


                }, userId, detailBean.getId());
    }

    private void bindRecommendHolder(RecommendItemHolder vh, final NewsBean newsItemBean) {

        vh.getTvNewTitle().setText(newsItemBean.getTitle());
        // A tap anywhere on the row opens the recommended item through onNewsClick.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewsClick(newsItemBean);
            }
        });
    }

    private void bindCarouselHolder(final NewCarouseHolder vh, final ImageListBean.ImageListBeanTemp carouselData) {
        // A new pager adapter is made on each bind over this entry's image list. The current hint
        // dot uses p_color and the others use pp_color.
        NewCarouseAdapter adapter = new NewCarouseAdapter(getContext(), vh.getRollViewPager(), carouselData.getList());
        vh.getRollViewPager().setAdapter(adapter);
        int colorCurrent = getContext().getResources().getColor(R.color.p_color);
        int colorNormal = getContext().getResources().getColor(R.color.pp_color);
        vh.getRollViewPager().setHintView(new ColorPointHintView(getContext(), colorCurrent, colorNormal));
        adapter.setOnItemClickListener(new NewCarouseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the pager adapter was given, so it names the
                // tapped image.
                listener.onCarouselClick(carouselData.getList().get(position));
            }
        });
    }

    @Override
    protected BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new NewCarouseHolder(LayoutInflater.from(getContext()), parent);
            case 2:
                return new VideoDetailHolder(LayoutInflater.from(getContext()), parent);
            case 3:
                return new RecommendItemHolder(LayoutInflater.from(getContext()), parent);
            case 4:
                return new NewDetailAddHolder(LayoutInflater.from(getContext()), parent);
            case 5:
                return new BrokeCommentHolder(LayoutInflater.from(getContext()), parent);
        }
        // Reached only for types outside 1 to 5, which getItemType never returns.
        return null;
    }
}
