/*
 * Lists broke items page by page, either all items or only the current user's, as chosen by the
 * "isall" extra. Each page after the first sends the time sort of the last item shown as its
 * cursor. Tapping a row opens BrokeDetailActivity with the item's id, and tapping an image opens
 * the gallery. The bottom bar opens SendBrokeActivity for a result, or the login screen when no
 * user is logged in, and a matching result refreshes the list.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.BrokeListRequest;
import com.zp.zptvstation.mvp.model.BrokeBean;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.ui.adapter.BrokeListAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class BrokeListActivity extends PageActivity<BrokeBean> {


    @Bind(R.id.tvHeaderTitle)
    TextView tvHeaderTitle;
    @Bind(R.id.llBottomBroke)
    LinearLayout llBottomBroke;


    /**
     * Comes from the "isall" extra and defaults to true. When false, loadPage switches to the
     * per-user request.
     */
    private boolean isAll = true;


    private BrokeListRequest brokeListPresenter = new BrokeListRequest();

    //最后一个item的时间排序
    private String lastTimeSort = "";


    @Override
    protected boolean shouldLoadOnStart() {
        // Returns false to the base class. Apart from this, the only load this class starts itself
        // is refreshWithIndicator in onActivityResult.
        return false;
    }

    @Override
    protected void loadPage(int page, DataListener listener, boolean reset) {
        if (getAdapter() != null && getAdapter().getData() != null && !getAdapter().getData().isEmpty()) {
            int lastPosition = getAdapter().getData().size() - 1;
            // Assumes every adapter item is a BrokeBean. If the last loaded item has time sort T,
            // the next page sends T as its cursor.
            lastTimeSort = ((BrokeBean) getAdapter().getData().get(lastPosition)).getTimeSort();
        }

        if (page == 1) {
            // Page 1 always sends an empty cursor, even when items are already loaded.
            lastTimeSort = "";
        }

        if (isAll){
            brokeListPresenter.getBrokeList(listener, reset, lastTimeSort);
        }else{
            // Needs stored user info, because the per-user list is keyed by that user's id.
            int userId = UserInfoManager.getInstance().getUserInfo().getId();
            brokeListPresenter.getUserBrokeList(listener, reset, userId, lastTimeSort);
        }

    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(2131492888);
    }

    @Override
    protected int getLayoutId() {
        return 2131361823;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 matches the request code used in onViewClicked, and only result code 4 triggers a
        // refresh.
        if (requestCode == 1111 && resultCode == 4){
            refreshWithIndicator();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isAll = getIntent().getBooleanExtra("isall",true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled before the base teardown runs.
        brokeListPresenter.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.llBottomBroke)
    public void onViewClicked() {

        //根据用户是否登陆，跳转至爆料界面或者是登陆界面
        if (UserInfoManager.getInstance().isLoggedIn()) {
            //跳转至爆料界面
            startActivityForResult(new Intent(this, SendBrokeActivity.class), 1111);

        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        BrokeListAdapter adapter = new BrokeListAdapter(this);
        adapter.setListener(new BrokeListAdapter.BrokeImageClickListener() {
            @Override
            public void onImageClick(List<ImageListBean> datas, int position) {
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    urls.add(datas.get(i).getImageUrl());
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("allurl", urls);
                bundle.putInt("initIndex", position);

                Intent intent = new Intent(getApplicationContext(), AlbumGalleryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Row taps are routed to onItemClick below.
        adapter.setOnItemtClickListener((position, view, item) -> this.onItemClick(position, view, item));
        return adapter;
    }

    private void onItemClick(int position, View v, Object item) {
        // The item is cast to BrokeBean to match the adapter's data. Its id becomes the "brokeid"
        // extra that BrokeDetailActivity reads in onCreate.
        BrokeBean brokeBean = (BrokeBean)item;
        Intent intent = new Intent(this,BrokeDetailActivity.class);
        intent.putExtra("brokeid", brokeBean.getId());
        startActivity(intent);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Returns null, so this screen supplies no item decoration.
        return null;
    }
}
