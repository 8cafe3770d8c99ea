/*
 * Turns a list of home-page data objects into one flat list of typed rows and binds each row for a
 * TypeAdapter-based list. flattenData hands the input to getFlattenData, which wraps each
 * HomeBean's parts in small row objects and appends every NewsBean as a row of its own. For each
 * row, getItemType derives a code, createItemViewHolder builds the holder for that code, and
 * bindItem casts the row and passes it to one bind method. Several rows host their own inner
 * adapters: two endless title tickers, the video, news and activity lists, and a paged module
 * grid. Every tap is forwarded to the HomeItemListener given through setListener, and the carousel
 * row keeps lastCarouselList between binds.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;
import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.ActivityBean;
import com.zp.zptvstation.mvp.model.ActivityBean.ActivityBeanTemp;
import com.zp.zptvstation.mvp.model.CarouseBean;
import com.zp.zptvstation.mvp.model.CarouseBean.CarouseBeanTemp;
import com.zp.zptvstation.mvp.model.HomeBean;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.mvp.model.ModualBean.ModualBeanTemp;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.mvp.model.NewsBean.NewsBeanTemp;
import com.zp.zptvstation.mvp.model.NewsBean.TopNewsTemp;
import com.zp.zptvstation.mvp.model.ScrollNewBean;
import com.zp.zptvstation.mvp.model.TopScrollNewBean;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.mvp.model.VideoBean.VideoBeanTemp;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter.BaseHolder;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.adapter.holder.ActivityHolder;
import com.zp.zptvstation.ui.adapter.holder.HomeHolder;
import com.zp.zptvstation.ui.adapter.holder.HomeHolder.CarouseHolder;
import com.zp.zptvstation.ui.adapter.holder.ModualHolder2;
import com.zp.zptvstation.ui.adapter.holder.NewHolder;
import com.zp.zptvstation.ui.adapter.holder.NewItemHolder;
import com.zp.zptvstation.ui.adapter.holder.NewTopHolder;
import com.zp.zptvstation.ui.adapter.holder.ScrollNewHolder;
import com.zp.zptvstation.ui.adapter.holder.TopScrollNewHolder;
import com.zp.zptvstation.ui.adapter.holder.VideoHolder;
import com.zp.zptvstation.ui.adapter.holder.VideoTopHolder;
import com.zp.zptvstation.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens HomeBean pages into typed rows. The type codes 1 to 10 must match across getItemType,
 * createItemViewHolder and bindItem, since each case casts the row object to the class that
 * getItemType matched.
 */
public class HomeAdapter extends TypeAdapter {
    /**
     * Receives every tap the rows forward. The click handlers call it with no null check, so
     * setListener must be called before any row can be tapped.
     */
    private HomeItemListener listener;
    /**
     * Compared with the incoming carousel list when an already-bound carousel row is rebound.
     * It is the list last given to the banner; a rebind with an equal list leaves both as they are.
     */
    List<CarouseBean> lastCarouselList;

    /**
     * Hands the context to TypeAdapter; the bind methods read it back through getContext() or the
     * inherited context field.
     */
    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(BaseHolder holder, Object obj, final int position) {
        // There is no default branch, so a code outside 1 to 10 binds nothing.
        switch (getItemType(position)) {
            case 1:
                bindCarousel((CarouseHolder) holder, (CarouseBean.CarouseBeanTemp) obj);
                break;
            case 2:
                bindModual((ModualHolder2) holder, (ModualBean.ModualBeanTemp) obj);
                break;
            case 3:
                bindActivity((ActivityHolder) holder, (ActivityBean.ActivityBeanTemp) obj);
                break;

            case 4:
                bindTopNews((NewTopHolder) holder, (NewsBean.TopNewsTemp) obj);
                break;
            case 5:
                bindNewsList((NewHolder) holder, (NewsBean.NewsBeanTemp) obj);
                break;
            case 6:
                bindTopVideo((VideoTopHolder) holder, (VideoBean) obj);
                break;

            case 7:
                bindVideoList((VideoHolder) holder, (VideoBean.VideoBeanTemp) obj);
                break;
            case 8:
                // The flag is true only for the final row: with 12 rows, only position 11 gives
                // position == getDataSize() - 1.
                bindNewsItem((NewItemHolder) holder, (NewsBean) obj,position==getDataSize()-1);
                break;
            case 9:
                bindScrollNews((ScrollNewHolder) holder, (ScrollNewBean) obj);
                break;
            case 10:
                bindTopScrollNews((TopScrollNewHolder) holder, (TopScrollNewBean) obj);
                break;
        }
    }

    /**
     * Binds the ticker row built from getHotNewsList(). Each bind sets a new LinearLayoutManager
     * and a new inner adapter whose rows cycle through titleList without end.
     */
    private void bindScrollNews(ScrollNewHolder holder, final ScrollNewBean scrollBean) {
        RecyclerView recyclerView = holder.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

        recyclerView.setAdapter(new RecyclerView.Adapter<ScrollNewItemHolder>() {
            @Override
            public ScrollNewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // With a null parent, the layout_ attributes on the layout's root view are not
                // applied to the inflated view.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scroll_new_item, null);
                return new ScrollNewItemHolder(view);
            }

            @Override
            public void onBindViewHolder(ScrollNewItemHolder holder, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_title);
                // With a null or empty titleList the line's text and click listener are left
                // untouched.
                if (scrollBean.titleList != null && !scrollBean.titleList.isEmpty()) {
                    // The modulo keeps the unbounded position inside the list. With 3 titles,
                    // position 7 shows titleList.get(1).
                    final NewsBean bean = scrollBean.titleList.get(position % scrollBean.titleList.size());
                    textView.setText(bean.getTitle());

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onNewsClick(bean);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // Reports Integer.MAX_VALUE rows, so the ticker can keep scrolling;
                // onBindViewHolder folds each position back into titleList.
                return Integer.MAX_VALUE;
            }
        });

    }

    /**
     * Holder for one ticker line, shared by both tickers; it stores no views, and the title is
     * looked up by id on each bind.
     */
    public static class ScrollNewItemHolder extends BaseHolder {
        public ScrollNewItemHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Binds the ticker row built from getTopNewsList() with the same endless, modulo-indexed
     * scheme as bindScrollNews.
     */
    private void bindTopScrollNews(TopScrollNewHolder holder, final TopScrollNewBean scrollBean) {
        RecyclerView recyclerView = holder.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

        recyclerView.setAdapter(new RecyclerView.Adapter<ScrollNewItemHolder>() {
            @Override
            public ScrollNewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only the layout differs from the ticker in bindScrollNews.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scroll_top_new_item, null);
                return new ScrollNewItemHolder(view);
            }

            @Override
            public void onBindViewHolder(ScrollNewItemHolder holder, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_title);
                if (scrollBean.titleList != null && !scrollBean.titleList.isEmpty()) {
                    final NewsBean bean = scrollBean.titleList.get(position % scrollBean.titleList.size());
                    textView.setText(bean.getTitle());

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onNewsClick(bean);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return Integer.MAX_VALUE;
            }
        });
    }

    /**
     * Delegates to getFlattenData, so a null input yields null rather than an empty list.
     */
    @Override
    protected List<Object> flattenData(List list) {
        return getFlattenData(list);
    }

    /**
     * Returns null for a null input; entries that are neither HomeBean nor NewsBean are dropped.
     * For each HomeBean the order is: top ticker, carousel, hot ticker, module pager, top-news card,
     * news list, top video, video list, activity block. Every NewsBean of the input is appended
     * afterwards in input order, so those rows always follow all HomeBean rows.
     */
    @Nullable
    private List<Object> getFlattenData(List list) {
        if (list == null) {
            return null;
        }

        List<Object> out = new ArrayList<>();
        // Collects the HomeBean entries first so their rows are all laid out before the second
        // pass appends NewsBean rows.
        List<HomeBean> datas = new ArrayList<>();
        for (Object obj : list) {
            if (obj instanceof HomeBean) {
                datas.add((HomeBean) obj);
            }
        }


        for (HomeBean data : datas) {
            // getItemCount() is read again on each loop pass, and the two ticker rows are added
            // only when it returns 0.
            if (getItemCount() == 0) {
                TopScrollNewBean topScrollBean = new TopScrollNewBean();
                topScrollBean.titleList = data.getTopNewsList();
                out.add(topScrollBean);
            }

            List<CarouseBean> carouseList = data.getCarouselList();
            // The list is dereferenced with no null check, so HomeBean must hand back a list. An
            // empty one simply adds no carousel row.
            if (carouseList.size() > 0) {
                // CarouseBeanTemp is an inner class, so it is created through an enclosing
                // CarouseBean taken from getInstance(). The other Temp rows are built the same
                // way.
                CarouseBeanTemp cTemp = CarouseBean.getInstance().new CarouseBeanTemp();
                cTemp.setList(carouseList);
                out.add(cTemp);
            }

            if (getItemCount() == 0) {
                ScrollNewBean scrollBean = new ScrollNewBean();
                scrollBean.titleList = data.getHotNewsList();
                out.add(scrollBean);
            }
            if (data.getModualList().size() > 0) {
                ModualBeanTemp mTemp = ModualBean.getInstance().new ModualBeanTemp();
                mTemp.setList(data.getModualList());
                out.add(mTemp);
            }
            // addNewsItems always adds the top-news card, so each HomeBean yields at least one
            // row.
            addNewsItems(out, data);
            // The VideoBean itself becomes the row, and getItemType gives it code 6.
            if (data.getTopVideo() != null) {
                out.add(data.getTopVideo());
            }
            if (data.getVideoList().size() > 0) {
                VideoBeanTemp vTemp = VideoBean.getInstance().new VideoBeanTemp();
                vTemp.setList(data.getVideoList());
                // The isVideo2 flag travels with the video list in the row object.
                vTemp.setVideo(data.isVideo2());
                out.add(vTemp);
            }

            addActivityItems(out, data);


        }


        System.out.println("!!!!!!!!!!!!!");
        // Each NewsBean found here becomes a standalone row with code 8, bound by bindNewsItem.
        for (Object obj : list) {
            if (obj instanceof NewsBean) {
                System.out.println("呦呦呦");
                out.add(obj);
            }
        }

        return out;
    }


    /**
     * Adds one row holding the whole activity list and its name. An empty list adds nothing, so
     * bindActivity never receives an empty list from this method.
     */
    private void addActivityItems(List<Object> out, HomeBean data) {
        List<ActivityBean> activityList = data.getActivityList();
        if (activityList.size() > 0) {
            ActivityBeanTemp aTemp = ActivityBean.getInstance().new ActivityBeanTemp();
            aTemp.setActivityName(data.getActivityName());
            aTemp.setList(activityList);
            out.add(aTemp);
        }
    }

    /**
     * The card goes in first, so when a news list exists it sits directly below its card.
     */
    private void addNewsItems(List<Object> out, HomeBean data) {
        addTopNewsItem(out,data);
        addNewsListItem(out, data);
    }

    /**
     * The card is added whatever getTopNews() returns, and the name from getNewName() is stored
     * with it.
     */
    private void addTopNewsItem(List<Object> out, HomeBean data) {
        TopNewsTemp topNewsTemp = NewsBean.getInstance().new TopNewsTemp();
        topNewsTemp.setNewsBean(data.getTopNews());
        topNewsTemp.setTopName(data.getNewName());
        out.add(topNewsTemp);
    }

    /**
     * The row holds the whole list plus the isVideo1 flag; an empty list adds no row.
     */
    private void addNewsListItem(List<Object> out, HomeBean data) {
        List<NewsBean> news = data.getNewsList();
        if (news.size() > 0) {
            NewsBeanTemp temp = NewsBean.getInstance().new NewsBeanTemp();
            temp.setList(news);
            temp.setVideo(data.isVideo1());
            out.add(temp);
        }
    }

    /**
     * The Temp wrapper classes are tested before VideoBean and NewsBean themselves. Every object
     * getFlattenData produces matches one of these branches.
     */
    @Override
    public int getItemType(int position) {
        Object obj = getItem(position);
        if (obj instanceof CarouseBean.CarouseBeanTemp) {
            return 1;
        } else if (obj instanceof ModualBean.ModualBeanTemp) {
            return 2;
        } else if (obj instanceof ActivityBeanTemp) {
            return 3;
        } else if (obj instanceof NewsBean.NewsBeanTemp) {
            return 5;
        } else if (obj instanceof VideoBean.VideoBeanTemp) {
            return 7;
        } else if (obj instanceof TopNewsTemp) {
            return 4;
        } else if (obj instanceof VideoBean) {
            return 6;
        } else if (obj instanceof NewsBean) {
            return 8;
        } else if (obj instanceof ScrollNewBean) {
            return 9;
        } else if (obj instanceof TopScrollNewBean) {
            return 10;
        }
        // Only objects matched by none of the branches above reach this fallback code.
        return 1;
    }

    @Override
    protected BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case 1:
                // CarouseHolder is an inner class of HomeHolder, so it needs the enclosing
                // instance from HomeHolder.getInstance().
                holder = HomeHolder.getInstance().new CarouseHolder(LayoutInflater.from(getContext()), parent);
                break;
            case 2:
                holder = new ModualHolder2(LayoutInflater.from(getContext()), parent);
                break;
            case 3:
                holder = new ActivityHolder(LayoutInflater.from(getContext()), parent);
                break;

            case 4:
                holder = new NewTopHolder(LayoutInflater.from(getContext()), parent);
                break;
            case 5:
                holder = new NewHolder(LayoutInflater.from(getContext()), parent);
                break;
            case 6:
                holder = new VideoTopHolder(LayoutInflater.from(getContext()), parent);
                break;
            case 7:
                holder = new VideoHolder(LayoutInflater.from(getContext()), parent);
                break;
            case 8:
                holder = new NewItemHolder(LayoutInflater.from(getContext()), parent);
                break;
            case 9:
                holder = new ScrollNewHolder(LayoutInflater.from(getContext()), parent);
                break;
            case 10:
                holder=new TopScrollNewHolder(LayoutInflater.from(getContext()), parent);
                break;
        }
        // Returns null for a code outside 1 to 10.
        return holder;
    }


    /**
     * Fills the top-video card with a rounded image over a placeholder and the title. The centre
     * icon shows only when getChannelId() is 2.
     */
    private void bindTopVideo(VideoTopHolder holder, final VideoBean bean) {
        // 加载视频图片
        ImageUtils.loadRoundedImageWithPlaceholder(getContext(), holder.getIvTopVideoImg(), bean.getImageUrl(), R.mipmap.video_default_bg);
        holder.getIvTopVideoImg().setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.getTvTopVideoTitle().setText(bean.getTitle());

        // Both branches set the visibility, because a recycled holder keeps whatever the previous
        // bind left.
        if (bean.getChannelId() == 2) {
            holder.getIvCenter().setVisibility(View.VISIBLE);
        } else {
            holder.getIvCenter().setVisibility(View.GONE);
        }

        holder.getLinearLayoutMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // A tap anywhere on the row reports this VideoBean through onTopVideoClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTopVideoClick(bean);
            }
        });
    }


    /**
     * Each bind builds a new VideoAdapter and vertical LinearLayoutManager for the inner list, fed
     * from the row's video list.
     */
    private void bindVideoList(VideoHolder holder, final VideoBeanTemp videos) {
        VideoAdapter videoAdapter = new VideoAdapter(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false);


        videoAdapter.setVideos(videos.getList());
        holder.getVideoRecyclerview().setAdapter(videoAdapter);
        holder.getVideoRecyclerview().setLayoutManager(layoutManager);

        videoAdapter.setOnItemClickListener(new VideoAdapter.VideoClickListener() {
            @Override
            public void onVideoClick(View view, int position) {
                // The inner position indexes the same list given to setVideos, so the listener
                // gets the tapped VideoBean.
                listener.onVideoClick(videos.getList().get(position));
            }
        });
    }


    /**
     * Binds one standalone NewsBean row. TextUtils.isEmpty treats null and "" alike, and in both
     * cases the image block is hidden; otherwise it is shown and loaded with a placeholder.
     */
    private void bindNewsItem(NewItemHolder holder, final NewsBean bean, boolean isLast) {
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            holder.getRelativeLayoutImg().setVisibility(View.GONE);
        } else {

            holder.getRelativeLayoutImg().setVisibility(View.VISIBLE);

            ImageUtils.loadRoundedImageWithPlaceholder(getContext(), holder.getIvNewIcon(), bean.getImageUrl(), R.mipmap.home_default_bg);
        }
        holder.getIvNewIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.getTvNewTitle().setText(bean.getTitle());
        holder.getTvCateGory().setText(bean.getCategoryName());
        // Category and time are set on every bind, so a recycled row never keeps the previous
        // item's text.
        holder.getTvNewTime().setText(bean.getShowTime());

        if (bean.getChannelId() == 2) {
            holder.getIvBofang().setVisibility(View.VISIBLE);
        } else {
            holder.getIvBofang().setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewsClick(bean);
            }
        });
    }

    /**
     * Builds a new NewAdapter and vertical layout manager on each bind and maps inner taps back to
     * the row's news list.
     */
    private void bindNewsList(NewHolder holder, final NewsBeanTemp newsTemp) {
        NewAdapter adapter=new NewAdapter(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false);
        adapter.setItems(newsTemp.getList());
        holder.getNewRecyclerview().setAdapter(adapter);
        holder.getNewRecyclerview().setLayoutManager(layoutManager);

        NewAdapter.OnItemClickListener onItemClickListener=new NewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the list given to setItems, so the listener receives the
                // tapped NewsBean.
                listener.onNewsClick(newsTemp.getList().get(position));
            }
        };
        adapter.setOnItemClickListener(onItemClickListener);
    }


    /**
     * Reads the NewsBean held by the card and fills its image, title and centre icon, which shows
     * only when the channel id is 2.
     */
    private void bindTopNews(NewTopHolder holder, final TopNewsTemp bean) {
        final NewsBean newBean = bean.getNewsBean();
        ImageUtils.loadImage(getContext(), holder.getIvTopNewImg(), newBean.getImageUrl());
        holder.getIvTopNewImg().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The heading is a fixed string set in code.
        holder.getTvTopNewName().setText("新闻资讯");
        holder.getTvTopNewTitle().setText(newBean.getTitle());
        if (newBean.getChannelId() == 2) {
            holder.getIvCenter().setVisibility(View.VISIBLE);
        } else {
            holder.getIvCenter().setVisibility(View.GONE);
        }

        holder.getLinearLayoutMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the channel of this news item, with isVideo false.
                listener.onChannelClick(false, newBean.getChannelId());
            }
        });

        //整体的点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTopNewsClick(newBean);
            }
        });
    }

    /**
     * Shows the activities in a one-row grid and wires up the More link and the item taps.
     */
    private void bindActivity(ActivityHolder holder, final ActivityBeanTemp activityTemp) {
        //里面包含一个recyclerView
        ActivityAdapter activityAdapter = new ActivityAdapter(getContext());
        // The span count equals the number of activities, so they all sit in one row. For example,
        // 3 activities give 3 columns. GridLayoutManager rejects a span below 1, and
        // addActivityItems never creates a row with an empty list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, activityTemp.getList().size());

        activityAdapter.setItems(activityTemp.getList());
        holder.getTvActivityName().setText(activityTemp.getActivityName());

        holder.getTvActivityName().setText("专题专栏");
        holder.getRecyclerview().setAdapter(activityAdapter);
        holder.getRecyclerview().setLayoutManager(layoutManager);


        if (null != activityTemp && null != activityTemp.getList() && activityTemp.getList().size() > 0) {
            holder.getLinearLayoutMore().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // More opens the channel of the first activity in the list.
                    listener.onChannelClick(false, activityTemp.getList().get(0).getChannelId());
                }
            });
        }


        activityAdapter.setOnItemClickListener(new ActivityAdapter.ActivityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The inner position indexes the same list given to setItems.
                listener.onActivityClick(activityTemp.getList().get(position));
            }
        });
    }


    /**
     * Lays out modules as pages of 4 in a ViewPager, one GridView per page, with a row of dot
     * indicators below that follows the selected page.
     */
    private void bindModual(ModualHolder2 holder, final ModualBeanTemp modualTemp) {
        final List<ModualBean> list = modualTemp.getList();
        final List<View> viewList = new ArrayList<View>();// 将要分页显示的View装入数组中
        //添加无效的最后一项
        if(list!=null&&list.size()>0){
            // The marker entry with page type 4 is appended to the list returned by getList()
            // itself. On a later bind the check finds it already at the end, so no second one is
            // added.
            if(list.get(list.size()-1).getPageType()!=4){
                ModualBean modualBean=new ModualBean();
                modualBean.setPageType(4);
                list.add(modualBean);
            }
        }
        // 每页4项
        double pageCount = Math.ceil(list.size() * 1.0 / 4);

        // Pages are built only while the pager has no adapter. A rebind of the same holder keeps
        // its existing pages, even if the module list differs.
        if (holder.getViewpager().getAdapter() == null) {
            for (int i = 0; i < pageCount; i++) {

                GridView gridview = (GridView) View.inflate(getContext(), R.layout.gridview, null);
                // Each page's grid gets the whole list, its page index and the page size of 4. The
                // cells take the taps themselves, so they hand them on to the grid's listener.
                ModualPageAdapter moualpageAdapter=new ModualPageAdapter(getContext(),list,i,4,(parent, view, position, id) -> gridview.performItemClick(view, position, id));
                // Each page's adapter receives the whole list plus its page index i and the page
                // size 4.
                gridview.setAdapter(moualpageAdapter);

                //判断具体是点击哪一条并实现跳转
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped entry is whatever the page adapter returns for that position.
                        // Null or anything that is not a ModualBean is ignored.
                        Object item = gridview.getItemAtPosition(position);

                        if(item!=null&&(item instanceof ModualBean)){
                            listener.onModualClick((ModualBean) item);
                        }
                    }
                });
                viewList.add(gridview);// 将GridView装入数组
            }

            holder.getViewpager().setAdapter(new MyViewPagerAdapter(viewList));

        }

        // Dots are built only when the group is empty, once per holder, one for each page.
        if (holder.getGroup().getChildCount() == 0) {//小圆点的数量
            ImageView[] imageViews = new ImageView[(int) pageCount];
            for (int i = 0; i < pageCount; i++) {
                imageViews[i] = new ImageView(getContext());
                if (i == 0) {//默认选中第一个
                    imageViews[i].setImageResource(R.drawable.page_indicator_focused);
                } else {
                    imageViews[i].setImageResource(R.drawable.page_indicator_unfocused);
                }

                // setPadding takes pixels, so the spacing does not scale with screen density.
                imageViews[i].setPadding(8, 8, 8, 8);
                holder.getGroup().addView(imageViews[i]);
            }

            // setOnPageChangeListener holds a single listener, so this replaces any set earlier.
            holder.getViewpager().setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    //改变小圆点的状态
                    for (int j = 0; j < pageCount; j++) {
                        // With 2 pages and position 1 selected, dot 1 becomes focused and dot 0
                        // unfocused.
                        if (j == position) {
                            imageViews[j].setImageResource(R.drawable.page_indicator_focused);
                        } else {
                            imageViews[j].setImageResource(R.drawable.page_indicator_unfocused);
                        }
                    }
                }
            });
        }
    }


    /**
     * Drives two pagers: the Banner, which shows the carousel images, and a ViewPager of titles
     * that follows the banner's selected page. The first bind, seen as a pager with no adapter,
     * sets up both and stores the list in lastCarouselList. Later binds update only when the list
     * differs, and then return.
     */
    private void bindCarousel(CarouseHolder holder, final CarouseBeanTemp carouseTemp) {
        /*
          首页的Carousel ViewPager
         */
        Banner banner = holder.getBanner();

        final ViewPager viewPager = holder.getViewPager();


        //防止重复添加数据
        if (viewPager.getAdapter() != null) {
            // A differing list is handed to the banner and gets a fresh title adapter, while the
            // loader and listeners set on the first bind stay in place. A null lastCarouselList
            // skips the update.
            if (lastCarouselList != null && !lastCarouselList.equals(carouseTemp.getList())) {
                //轮播图加载方案
                final List<CarouseBean> carouselList = carouseTemp.getList();
                lastCarouselList = carouselList;
                // The banner is not restarted in this branch.
                banner.setImages(carouselList);
                // 设置适配器
                viewPager.setAdapter(new PagerAdapter() {

                    @Override
                    public int getCount() {
                        // A missing list gives a count of 0, so no titles are created.
                        if (carouseTemp != null && carouseTemp.getList() != null) {
                            return carouseTemp.getList().size();
                        }
                        return 0;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        View view = View.inflate(container.getContext(), R.layout.vp_hoem_item, null);
                        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                        tv_title.setText(carouseTemp.getList().get(position).getTitle());
                        // PagerAdapter requires instantiateItem to add the view itself. Because
                        // the view is also returned as the page key, isViewFromObject can match by
                        // identity.
                        container.addView(view);//添加到容器中

                        return view;
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
            }
            return;
        }
        // First bind: the same title adapter as in the update branch.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                if (carouseTemp != null && carouseTemp.getList() != null) {
                    return carouseTemp.getList().size();
                }
                return 0;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = View.inflate(container.getContext(), R.layout.vp_hoem_item, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_title.setText(carouseTemp.getList().get(position).getTitle());
                container.addView(view);//添加到容器中

                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });


        /*
            首页的banner
         */
        banner.setBannerStyle(0);
        // The loader gets each element of the list passed to setImages, so path is a CarouseBean
        // and its URL is loaded with Glide into a rounded view.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds only while setImages receives CarouseBean lists, as both calls in
                // this method do.
                CarouseBean carouseBean = (CarouseBean) path;

                Glide.with(HomeAdapter.this.context).load(carouseBean.getImageUrl()).into(imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView roundedImageView = new RoundedImageView(context);
                // The corner radius is 5.
                roundedImageView.setCornerRadius(5);
                return roundedImageView;
            }
        });


        banner.setIndicatorGravity(7);
        // The banner's inner pager is found by id, given a 20 px page margin and later handed to
        // the holder's indicator.
        BannerViewPager bannerViewPager = banner.findViewById(R.id.bvp);
        bannerViewPager.setPageMargin(20);

        final List<CarouseBean> carouselList = carouseTemp.getList();
        // Recorded so the next bind of a recycled row can tell whether the list changed.
        lastCarouselList = carouselList;

        banner.setImages(carouselList);
        //设置点击监听器，使之可以进行点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int pos) {
                // pos indexes the row's carousel list to get the tapped CarouseBean.
                listener.onCarouselClick(carouseTemp.getList().get(pos));
            }
        });

        // 开始轮播
        banner.start();
        //文本的更新
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the position the banner reports directly as the title page index, which
                // keeps each title beside its image.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The indicator follows the banner's pager, not the title pager.
        holder.getIndicator().setViewPager(bannerViewPager);
    }


    /**
     * Must be called before any row can be tapped, because the click handlers use the listener
     * with no null check.
     */
    public void setListener(HomeItemListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the data object behind the tapped view.
     */
    public interface HomeItemListener {
        void onCarouselClick(CarouseBean bean);

        void onVideoClick(VideoBean bean);

        void onTopVideoClick(VideoBean bean);


        /**
         * In this adapter it is only called with isVideo false: from the top-news More link and
         * from the activity More link.
         */
        void onChannelClick(boolean isVideo, int id);

        void onNewsClick(NewsBean bean);

        void onTopNewsClick(NewsBean bean);


        void onActivityClick(ActivityBean bean);

        void onModualClick(ModualBean bean);
    }
}
