/*
 * Shows one news article with its comments in a paged list. Page 1 runs two loads together through
 * a ParallelDataListener: the article detail and the first comments. Later pages load only more
 * comments, using the last comment's TimeSort as the cursor. Adapter callbacks set which comment a
 * reply targets, open the share board, open related articles or open the image gallery. Posting a
 * comment needs a logged-in user and refreshes the list when it succeeds. The three request
 * objects live as long as the activity and are cancelled in onDestroy.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.listener.ParallelDataListener;
import com.zp.zptvstation.request.CommentListRequest;
import com.zp.zptvstation.request.NewDetailLoader;
import com.zp.zptvstation.request.PostCommentRequest;
import com.zp.zptvstation.mvp.model.AddBean;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.mvp.model.NewDetailBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.NewDetailAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情
 */
public class NewDetailActivity extends PageActivity<Object> {

    @Bind(R.id.textView4)
    TextView tvSend;
    @Bind(R.id.et_comment_content)
    EditText etCommentContent;

    /**
     * The three loaders are reused for every request and are cancelled together in onDestroy.
     */
    private NewDetailLoader newDetailLoader = new NewDetailLoader();
    private PostCommentRequest commentSender = new PostCommentRequest();
    private CommentListRequest commentLoader = new CommentListRequest();
    private int newId;
    /**
     * Set only by showShareBoard and read later by shareBoardListener, so sharing always uses the
     * article whose share button was last tapped.
     */
    private NewDetailBean newDetail;
    protected int replyToId = 0;  //回复评论时为该评论的ID，回复文章时为0
    /**
     * Paging cursor for comments. It is cleared for page 1 and otherwise taken from the last
     * adapter item when that item is a comment.
     */
    private String lastTimeSort = "";

    @OnClick(R.id.textView4)
    public void onViewClicked() {
        // TextUtils.isEmpty only rejects null or zero-length text, so a comment made only of
        // spaces is still sent.
        String commentContent = etCommentContent.getText().toString();
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtil.showResToast(R.string.is_nullcomment);
            return;
        } else {
            sendComment(commentContent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newdetail;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected BaseAdapter createAdapter() {
        NewDetailAdapter adapter = new NewDetailAdapter(this);
        adapter.setListener(new NewDetailAdapter.NewDetailListener() {

            @Override
            public void onCommentClick(CommentBean comment) {
                // Remembers the tapped comment so the next sendComment posts a reply to it. The
                // value stays set until a post succeeds or the add button resets it.
                replyToId = comment.getId();
                showKeyboard();

            }

            @Override
            public void onAddClick(AddBean addBean) {
                // Zero makes the next post a comment on the article itself rather than a reply.
                replyToId = 0;
                showKeyboard();
            }

            @Override
            public void onDetailCollectClick(NewDetailBean newDetailBean) {
                showShareBoard(newDetailBean);
            }

            @Override
            public void onRecommendClick(NewsBean newsBean) {
                // Opens the related article as a new detail screen, keyed by the same "newid"
                // extra that onCreate and onNewIntent read.
                Intent intent = new Intent(NewDetailActivity.this, NewDetailActivity.class);
                intent.putExtra("newid", newsBean.getId());
                startActivity(intent);
            }

            @Override
            public void onImageClick(List<ImageListBean> imgList, int position) {
                Bundle bundle;
                // Collects every image URL in order and passes the tapped position as initIndex,
                // so the gallery opens at that image. For example, tapping the third of five
                // images sends all five URLs with initIndex 2.
                List<String> allurl = new ArrayList();
                for (int i = 0; i < imgList.size(); i++) {
                    allurl.add(imgList.get(i).getImageUrl());
                }
                bundle = new Bundle();
                bundle.putSerializable("allurl", (Serializable) allurl);
                bundle.putInt("initIndex", position);
                Intent intent = new Intent(getApplicationContext(), AlbumGalleryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set when the base class starts
        // its setup. A missing extra gives 0.
        newId = getIntent().getIntExtra("newid", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls, such as the isformpush
        // check in onBackPressed, see the new extras rather than the old ones.
        setIntent(intent);
        newId = intent.getIntExtra("newid", 0);
        refreshWithIndicator();
    }

    @Override
    protected DataListener<Object> createDataCallback() {
        // Wraps the base page callback so page 1 can run the detail load and the comment load as
        // two tasks under one listener. loadPage starts both through start(isRefresh).
        DataListener<Object> originalListener = super.createDataCallback();
        ParallelDataListener dataListener = new ParallelDataListener(originalListener);
        dataListener.addTask((original, refresh) -> loadDetail(original, refresh));   //加载新闻数据
        dataListener.addTask((original, refresh) -> loadComments(original,refresh));  //加载评论数据
        return dataListener;
    }

    @Override
    protected void loadPage(int page,
                            DataListener dataListener,
                            boolean isRefresh) {
        // Only a comment can serve as a cursor. If the last item is the article detail or some
        // other type, lastTimeSort keeps its previous value.
        if (getAdapter() != null && getAdapter().getData() != null && !getAdapter().getData().isEmpty()) {
            int dataSize = getAdapter().getData().size();
            Object newItem = getAdapter().getData().get(dataSize - 1);
            if (newItem instanceof CommentBean) {
                lastTimeSort = ((CommentBean)newItem).getTimeSort(); //最后一项是评论时，记录其TimeSort用于加载更多
            }
        }
        // Page 1 always starts from an empty cursor, whatever was found above.
        if (page == 1) {
            lastTimeSort = "";
        }
        // Page 1 needs the listener built by createDataCallback, because of the cast. Later pages
        // fetch comments only, and they are skipped while a pull-to-refresh is running.
        if (page == 1) {
            ((ParallelDataListener)dataListener).start(isRefresh);
        } else if (!mRefreshLayout.isRefreshing()){
            loadComments(dataListener, isRefresh);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling all three requests stops their callbacks from touching this activity's views
        // after it is destroyed.
        commentLoader.cancel();
        newDetailLoader.cancel();
        commentSender.cancel();
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a push notification, back goes to MainActivity in a
        // fresh task with the launcher action instead of just closing this screen.
        if (getIntent().getBooleanExtra("isformpush", false)) {
            finish();
            Intent intent = new Intent(NewDetailActivity.this, MainActivity.class);
            intent.putExtra("isloginagain", true);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            //点击返回键到主界面
        } else {
            super.onBackPressed();
        }
    }

    private void loadDetail(DataListener dataListener, boolean isRefresh) {
        // Guests are sent as user 0; logged-in users send their getId() value.
        int userId = UserInfoManager.getInstance().isLoggedIn() ? 
                UserInfoManager.getInstance().getUserInfo().getId() : 0;
        // The detail request is tied to the listener passed in, so its result flows into the
        // parallel page-1 callback.
        newDetailLoader.loadNewDetail(dataListener, isRefresh, newId, userId);
    }

    private void loadComments(DataListener dataListener, boolean isRefresh) {
        // Sends the current cursor. After a page-1 reset, this fetches the newest comments.
        commentLoader.loadArticleComments(dataListener, isRefresh, newId, lastTimeSort, true);

    }

    private void sendComment(String commentContent) {  //回复评论
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // Send stays disabled until the post either succeeds or fails. Both callbacks enable
            // it again.
            tvSend.setClickable(false);
            // The user id is passed first and the article id second.
            int userId = UserInfoManager.getInstance().getUserInfo().getId();
            commentSender.postComment(new DataListener<String>() {
                @Override
                public void onError(int errorNo, String message) {
                    tvSend.setClickable(true);
                    ToastUtil.showText(message);
                    hideKeyboard();
                }

                @Override
                public void onResult(@Nullable List<String> results) {
                    tvSend.setClickable(true);
                    if (results != null && results.size() > 0) {
                        ToastUtil.showText(results.get(0));
                    }
                    etCommentContent.setText("");
                    // Once a post succeeds, the box is cleared and the reply target goes back to
                    // the article, so the next comment is not sent as a reply by mistake.
                    replyToId = 0;
                    hideKeyboard();
                    // The refresh goes back to page 1, which reloads the detail and the comments
                    // so the new comment appears.
                    refreshWithIndicator(); //刷新评论
                }

                @Override
                public void onData(long timestamp, List<String> data) {

                }
            }, userId, newId, commentContent, replyToId);
        } else {
            // Guests are sent to login. The typed text and replyToId are kept, so the user can
            // send again after logging in.
            ActivityNavigator.openLogin(NewDetailActivity.this);
        }
    }


    protected void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                etCommentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks the input method to show without forcing it.
        inputMethodManager.showSoftInput(etCommentContent, 0);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                etCommentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard hides no matter which view has
        // focus.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                0);
    }

    protected void showShareBoard(NewDetailBean newDetailBean) {
        // Stores the article before the board opens, because the board's click callback reads
        // newDetail.
        this.newDetail = newDetailBean;
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(shareBoardListener).open();
    }

    private ShareBoardlistener shareBoardListener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Builds the shared web link from the stored article's url, title, image and summary.
            UMWeb web = new UMWeb(newDetail.getUrl());
            web.setTitle(newDetail.getTitle());
            web.setThumb(new UMImage(NewDetailActivity.this, newDetail.getImageUrl()));
            web.setDescription(newDetail.getZhaiYao());
            new ShareAction(NewDetailActivity.this)
                    .setPlatform(share_media).withMedia(web)
                    .setCallback(umShareListener).share();
        }
    };

    public UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            ToastUtil.showText("分享成功啦");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            ToastUtil.showText("分享失败啦");

            // Logs the failure cause when one is given. The toast above is shown in every case.
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            ToastUtil.showText("分享取消了");

        }
    };


}
