/*
 * Shows one broke item and its comments as a paged list, and lets the user post a comment or a
 * reply. Page 1 runs the detail request and the comment request side by side through the
 * ParallelDataListener built in createDataCallback. Later pages fetch comments only, using the
 * time sort of the last comment shown as the cursor. replyId carries a tapped comment from the
 * adapter to sendComment, and a successful send clears the input and refreshes the list.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.listener.ParallelDataListener;
import com.zp.zptvstation.request.ArticleCommentRequest;
import com.zp.zptvstation.request.BrokeDetailRequest;
import com.zp.zptvstation.request.CommentListRequest;
import com.zp.zptvstation.mvp.model.BrokeBean;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.ui.adapter.BrokeDetailAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BrokeDetailActivity extends PageActivity<Object> {

    @Bind(R.id.tvSend)
    TextView tvSend;
    @Bind(R.id.etCommentContent)
    EditText etCommentContent;

    private BrokeDetailRequest brokeInfoPresenter = new BrokeDetailRequest();
    private CommentListRequest commentListPresenter = new CommentListRequest();
    private ArticleCommentRequest commentPresenter = new ArticleCommentRequest();

    /**
     * Read from the "brokeid" extra in onCreate and stays 0 if the extra is missing. It is the id
     * sent for the detail, the comment list and every new comment.
     */
    private int brokeId = 0;//爆料id
    /**
     * Stays 0 unless a comment row was tapped, and goes out with each new comment. It is reset
     * only after a successful send, so after an error a retry still answers the same comment.
     */
    private int replyId = 0;//评论id

    /**
     * Cursor for comment paging. Empty asks for the first comments; otherwise it holds the time
     * sort of the last comment already shown.
     */
    private String lastTimeSort = "";

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected DataListener<Object> createDataCallback() {

        // The base callback is wrapped rather than replaced, and loadPage casts the listener it
        // receives back to ParallelDataListener on page 1.
        DataListener<Object> listener = super.createDataCallback();

        //多个接口并行调用，加载信息和评论信息同步进行
        ParallelDataListener parallelDataListener = new ParallelDataListener(listener);

        // Each task receives its own listener and a refresh flag, and passes the flag on as
        // clearItem.
        parallelDataListener.addTask((taskListener, refresh) -> loadBrokeInfo(taskListener, refresh)
        );
        parallelDataListener.addTask((taskListener, refresh) -> loadComments(taskListener, refresh));

        return parallelDataListener;
    }


    @Override
    protected void loadPage(int page, DataListener listener, boolean refresh) {

        // Derives the comment cursor from the last adapter item. With only [BrokeBean] loaded, the
        // last item is the detail, so the cursor is cleared. With [BrokeBean, comment, comment] it
        // becomes the second comment's time sort. An empty list or any other item type keeps the
        // previous value.
        if (getAdapter() != null && getAdapter().getData() != null && !getAdapter().getData().isEmpty()) {
            int lastPosition = getAdapter().getData().size() - 1;
            Object lastObject = getAdapter().getData().get(lastPosition);

            if (lastObject instanceof BrokeBean) {
                //最后一项是详情信息(重新加载评论信息)
                lastTimeSort = "";

            } else if (lastObject instanceof CommentBean) {
                //最后一项是评论信息(记录最后的时间排序)
                lastTimeSort = ((CommentBean) lastObject).getTimeSort();

            }
        }


        // Page 1 always restarts from the first comments, whatever the last item gave.
        if (page == 1) {
            lastTimeSort = "";
        }

        // Page 1 reloads the detail and the comments together. The cast needs the listener built
        // in createDataCallback. Later pages fetch only comments and are skipped while a
        // pull-to-refresh is running.
        if (page == 1) {
            ((ParallelDataListener) listener).start(refresh);
        } else if (!mRefreshLayout.isRefreshing()) {
            loadComments(listener, refresh);
        }
    }

    private void loadBrokeInfo(DataListener listener, boolean clearItem) {
        brokeInfoPresenter.getBrokeDetail(listener, clearItem, brokeId);

    }

    private void loadComments(DataListener listener, boolean clearItem) {
        // Sends whatever lastTimeSort holds at call time, so loadPage must update it before this
        // runs.
        commentListPresenter.loadArticleComments(listener, clearItem, brokeId, lastTimeSort , true);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(2131492888);
    }

    @Override
    protected BaseAdapter createAdapter() {
        BrokeDetailAdapter adapter = new BrokeDetailAdapter(this);
        adapter.setDetailListener(new BrokeDetailAdapter.BrokeDetailListener() {
            @Override
            public void onCommentClick(CommentBean item) {
                //弹出键盘，发表评论
                replyId = item.getId();
                showKeyboard();
            }

            @Override
            public void onImageClick(List<ImageListBean> datas, int position) {
                // URLs are collected in list order, so position indexes the same image in the
                // gallery.
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0 ; i < datas.size() ; i++){
                    urls.add(datas.get(i).getImageUrl());
                }

                Bundle bundle = new Bundle();
                // ArrayList is Serializable, as putSerializable needs. The gallery gets every URL
                // as "allurl" and the tapped index as "initIndex".
                bundle.putSerializable("allurl",urls);
                bundle.putInt("initIndex",position);

                Intent intent = new Intent(getApplicationContext(), AlbumGalleryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return adapter;
    }


    @Override
    protected int getLayoutId() {
        return 2131361822;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the id is already in place while the base class's onCreate
        // runs.
        brokeId = getIntent().getIntExtra("brokeid", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        brokeInfoPresenter.cancel();
        commentListPresenter.cancel();
        commentPresenter.cancel();
    }

    @OnClick(R.id.tvSend)
    public void onViewClicked() {

        String content = etCommentContent.getText().toString();
        // Only an empty string is rejected; text made of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showResToast(2131558435);
            return;
        }
        if (UserInfoManager.getInstance().isLoggedIn()) {
            //登陆了
            int userId = UserInfoManager.getInstance().getUserInfo().getId();
            // brokeId is passed in as sendComment's channelId parameter.
            sendComment(brokeId, userId, content);
        } else {
            //跳转至登陆界面
            ActivityNavigator.openLogin(this);
        }

    }

    private void sendComment(int channelId, int userId, String content) {
        commentPresenter.addArticleComment(new DataListener<String>() {
            @Override
            public void onError(int code, String des) {
                ToastUtil.showText(des);
                hideKeyboard();
            }

            @Override
            public void onResult(@Nullable List<String> data) {
                // A null or empty result changes nothing: the text, the reply target and the
                // keyboard all stay as they are.
                if (data == null || data.size() <= 0) {
                    return;
                }
                ToastUtil.showText(data.get(0));
                //清空输入框的文字,并关闭键盘
                etCommentContent.setText("");
                etCommentContent.clearFocus();
                etCommentContent.setText("");
                // The next send is a top-level comment again.
                replyId = 0;
                hideKeyboard();
                // Refreshes the list after a successful post.
                refreshWithIndicator();
            }

            @Override
            public void onData(long timestamp, List<String> data) {

            }
        }, channelId, userId, content, replyId);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) etCommentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 makes a plain request to show the keyboard for the comment input.
        imm.showSoftInput(etCommentContent, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) etCommentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
