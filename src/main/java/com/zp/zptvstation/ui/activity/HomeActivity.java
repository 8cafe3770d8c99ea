/*
 * Shows a channel's news as swipeable pages: a fixed recommended HomeFragment first, then one
 * NewsListFragment per category loaded for the channelId given in the launching intent. When
 * categories arrive, showCategories builds the pager adapter, links the SlidingTabLayout to it and
 * stores the list as the tag of the filter image. Tapping that image hands the list to
 * TabBoardActivity, and onActivityResult uses the returned title to select the matching tab. A
 * sticky HomeBean event, received only while the activity is resumed, sets the weather icon.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.request.CategoryListRequest;
import com.zp.zptvstation.request.HomeRequest;
import com.zp.zptvstation.request.NewsListLoader;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.CategoryBean;
import com.zp.zptvstation.mvp.model.HomeBean;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.ui.base.StateActivity;
import com.zp.zptvstation.ui.fragment.HomeFragment;
import com.zp.zptvstation.ui.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends StateActivity {
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.relativeLayoutSearch)
    RelativeLayout relativeLayoutSearch;
    @Bind(R.id.tvSearchKey)
    TextView tvSearchKey;
    @Bind(R.id.imgWeather)
    ImageView imgWeather;
    @Bind(R.id.imgTabFilter)
    ImageView imgTabFilter;

    private int categoryId;
    /**
     * Channel id from the intent, 0 when absent; it is sent with the category request and copied
     * into every category fragment's arguments.
     */
    private int channelId;
    private boolean needBar;



    @Override
    protected int getLayoutId() {
        return 2131361833;
    }
    private HomeRequest homeLoader = new HomeRequest();
    private NewsListLoader newsLoader = new NewsListLoader();
    private CategoryListRequest categoryLoader = new CategoryListRequest();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; the only startActivityForResult call here is in
        // onTabBoardClicked and uses 0.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Switch to the tab whose title was picked on the tab board
            String title = data.getStringExtra("title");
            // The tab layout's first child is cast to the LinearLayout that holds one view per
            // tab; each tab's title TextView is compared with the returned title.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            if (linearLayout.getChildCount() > 0) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View tab = linearLayout.getChildAt(i);
                    TextView tv = (TextView) tab.findViewById(R.id.tv_tab_title);
                    // The first exact match wins, so with duplicate titles the earlier tab is
                    // chosen; a missing or unmatched title leaves the current tab as it is.
                    if (tv.getText().toString().equals(title)) {
                        tabLayout.setCurrentTab(i);
                        return;
                    }
                }
            }
        }
    }

    private void loadCategories(boolean isRefresh) {
        categoryLoader = new CategoryListRequest();
        categoryLoader.loadCategories(new DataListener<CategoryBean>() {
            @Override
            public void onData(long timestamp, List<CategoryBean> data) {
                // A null list from onData leaves the pager untouched. onResult passes its list on
                // as is.
                if (data == null)
                    return;

                showCategories(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showError();
            }

            @Override
            public void onResult(List<CategoryBean> data) {
                showCategories(data);
            }
        }, isRefresh,channelId);
    }

    private void showCategories(final List<CategoryBean> categories) {
        showContent();

        // The tag carries the list to onTabBoardClicked; it is set to null if onResult delivered a
        // null list.
        imgTabFilter.setTag(categories);

        // The first page is the recommended home page, the others follow the categories
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The count is the categories plus the fixed first page: three categories give
                // four pages, and a null list gives only the home page.
                return (categories == null ? 0 : categories.size()) + 1;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new HomeFragment();
                }
                // createFragments builds a fragment for every category on each call, and only the
                // one for this position is kept; position 2 gives the fragment for category index
                // 1.
                return createFragments(categories).get(position - 1);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "推荐";
                }
                // Titles use the same offset of one as getItem, so tab i always names page i.
                return categories.get(position - 1).getTitle();
            }
        });
        // The tab strip takes its tabs and titles from the pager's adapter, so the adapter is set
        // first.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View tab = linearLayout.getChildAt(i);
                    TextView tv = (TextView) tab.findViewById(R.id.tv_tab_title);
                    // The selected tab's title is set to 16sp and all others to 14sp; selecting
                    // position 2 of four tabs enlarges index 2 and resets 0, 1 and 3.
                    if (i == position) {
                        tv.setTextSize(16);
                    } else {
                        tv.setTextSize(14);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Deferred with post, this gives the first tab the selected size at startup, when no
        // selection callback has run yet; an empty tab row is skipped.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                if (linearLayout.getChildCount() > 0) {
                    View tab = linearLayout.getChildAt(0);
                    TextView tv = (TextView) tab.findViewById(R.id.tv_tab_title);
                    tv.setTextSize(16);
                }
            }
        });
    }


    /**
     * Builds one NewsListFragment per category in list order, each with the category's title, id
     * and this activity's channelId as arguments; the list must not be null.
     */
    private List<Fragment> createFragments(List<CategoryBean> list) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NewsListFragment newsListFragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("topname", list.get(i).getTitle());
            bundle.putInt("categoryId", list.get(i).getId());
            bundle.putInt("channelId", channelId);
            newsListFragment.setArguments(bundle);
            fragments.add(newsListFragment);

        }
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        channelId=getIntent().getIntExtra("channelId", 0);
        needBar = getIntent().getBooleanExtra("needbar", false);
        // Binding comes before the search hint below, since tvSearchKey is null until then.
        ButterKnife.bind(this);
        // The search hint is replaced only when system properties are present; otherwise the
        // layout's text stays.
        if (SysPropertyManager.getInstance().hasSysProperty()) {
            ZpAppBean zp = SysPropertyManager.getInstance().getSysProperty();
            tvSearchKey.setText(zp.getSearchkey());
        }
        loadCategories(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }


    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setLogo(2131492902);
    }

    @OnClick(R.id.relativeLayoutSearch)
    public void onViewClicked() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetWeather(HomeBean home) {
        // The sticky event reaches this method as soon as onResume registers, even if it was
        // posted earlier; removing it keeps the same weather from being delivered again on later
        // resumes.
        EventBus.getDefault().removeStickyEvent(HomeBean.class);
        int weatherType = home.getWeather();
        // The weather value indexes weatherIcons directly, so it must lie in 0 to 4; a value of 2
        // picks the third icon.
        Drawable drawable = ContextCompat.getDrawable(this, weatherIcons[weatherType]);
        imgWeather.setImageDrawable(drawable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Events arrive only between onResume and onPause; any exception from unregistering is
            // ignored.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // EventBus throws if this subscriber is already registered; the catch ignores that.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }
    /**
     * Five drawable ids indexed by the HomeBean weather value, 0 to 4.
     */
    int[] weatherIcons = {
            2131492935,
            2131492936,
            2131492937,
            2131492938,
            2131492939};

    @OnClick(R.id.imgTabFilter)
    public void onTabBoardClicked() {
        Intent intent = new Intent(this, TabBoardActivity.class);
        List<CategoryBean> categories = (List<CategoryBean>) imgTabFilter.getTag();
        if (categories == null) { // the categories have not loaded yet
            return;
        }
        // The list is copied into an ArrayList because putParcelableArrayListExtra requires one,
        // which also requires CategoryBean to be Parcelable.
        intent.putParcelableArrayListExtra("category", new ArrayList<>(categories));
        // The title picked on the board comes back through onActivityResult.
        startActivityForResult(intent, 0);
    }
}
