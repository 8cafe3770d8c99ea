/*
 * A paged screen that shows the replies to one comment together with a comment list, and lets the
 * user post a new entry. Loading goes through a ParallelDataListener built in createDataCallback:
 * page 1 runs the reply-detail and comment-list requests side by side, and later pages fetch only
 * more of the comment list, using the timeSort of the last shown item as a cursor. The isBroke and
 * commentId intent extras choose which endpoints are used. A tap on a list item sets replyId, and
 * the next send targets it. A successful submit clears the input, resets replyId and reloads from
 * the top.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Context;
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
import com.zp.zptvstation.request.CommentDetailRequest;
import com.zp.zptvstation.request.CommentListRequest;
import com.zp.zptvstation.request.PostCommentRequest;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.ui.adapter.CommentDetailAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

public class CommentDetailActivity extends PageActivity<Object> {

    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_comment_content)
    EditText etCommentContent;

    /**
     * Id from the "commentid" extra; 0 if the extra is absent. It is the key for both loads and is
     * also passed as the article id when posting with isBroke set.
     */
    private int commentId;
    /**
     * Read from the "isbroke" extra; it is forwarded to both loads and decides in submitByFlag
     * which submit request runs.
     */
    private boolean isBroke;
    private CommentDetailRequest replyListApi = new CommentDetailRequest();
    private CommentListRequest commentListApi = new CommentListRequest();
    private ArticleCommentRequest commentSubmitApi = new ArticleCommentRequest();
    private PostCommentRequest replySubmitApi = new PostCommentRequest();
    /**
     * Id of the item being replied to; 0 means no item was tapped. Set by onCommentClick and reset
     * to 0 after each successful submit.
     */
    private int replyId = 0;
    /**
     * Paging cursor for the comment list; empty means start from the beginning.
     */
    private String timeSort = "";

    /**
     * Uses the decor view's window token, so the keyboard is hidden no matter which view holds
     * focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) etCommentContent.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * First parallel task: loads the reply detail for commentId.
     */
    private void loadReplies(DataListener listener, boolean refresh) {
        replyListApi.loadCommentDetail(listener, refresh, commentId, isBroke);
    }

    /**
     * Second parallel task: loads the comment list, starting after the current timeSort cursor.
     */
    private void loadCommentList(DataListener dataListener, boolean ref) {
        commentListApi.loadArticleComments(dataListener, ref, commentId, timeSort, isBroke);
    }

    /**
     * Posts with the article endpoint; the success and error handling match submitReply.
     */
    private void submitComment(int articleId, int userId, String content) {
        commentSubmitApi.addArticleComment(new DataListener<String>() {
            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showText(msg);
                hideKeyboard();
            }

            @Override
            public void onData(long timestamp, List<String> addItems) {
            }

            @Override
            @Nullable
            public void onResult(List<String> result) {
                // A null or empty result is ignored: the input stays filled and no refresh
                // happens.
                if (null == result || result.size() <= 0)
                    return;

                ToastUtil.showText(result.get(0));
                etCommentContent.setText("");
                etCommentContent.clearFocus();
                // Resets the reply target so the next send does not reuse the previously tapped
                // item.
                replyId = 0;
                hideKeyboard();
                // Reloads from page 1 so the new entry appears in the list.
                refreshWithIndicator();
            }
        }, articleId, userId, content, replyId);
    }

    /**
     * The isBroke parameter shadows the field. onViewClicked passes the field, so the choice
     * follows the intent extra.
     */
    private void submitByFlag(int id, int userid, String content, boolean isBroke) {
        if (isBroke) {
            submitComment(id, userid, content);
        } else {
            submitReply(id, userid, content);
        }
    }

    /**
     * Unlike addArticleComment, postComment takes userId before commentId.
     */
    private void submitReply(int commentId, int userId, String content) {
        replySubmitApi.postComment(new DataListener<String>() {
            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showText(msg);
                hideKeyboard();
            }

            @Override
            public void onData(long timestamp, List<String> addItems) {
            }

            @Override
            @Nullable
            public void onResult(List<String> result) {
                if (null == result || result.size() <= 0)
                    return;

                ToastUtil.showText(result.get(0));
                etCommentContent.setText("");
                etCommentContent.clearFocus();
                replyId = 0;
                hideKeyboard();
                refreshWithIndicator();
            }
        }, userId, commentId, content, replyId);
    }

    /**
     * Shows the soft keyboard for the comment input after an item is tapped, so the user can type
     * the reply directly.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) etCommentContent.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(etCommentContent, 0);
    }

    @Override
    protected BaseAdapter createAdapter() {
        CommentDetailAdapter viewAdapter = new CommentDetailAdapter(this);

        // Stores the tapped item's id as the reply target; it is sent with the next submit.
        viewAdapter.setListener(new CommentDetailAdapter.CommentDetailListener() {
            @Override
            public void onCommentClick(CommentBean data) {
                //点击评论进行回复
                replyId = data.getId();
                showKeyboard();

            }
        });

        return viewAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commentdetailactivity;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Wraps the base callback so both tasks report into the one listener that the base class
     * receives. loadPage casts that listener back to ParallelDataListener, so the two must stay in
     * step.
     */
    @Override
    protected DataListener<Object> createDataCallback() {
        DataListener<Object> listener = super.createDataCallback();
        ParallelDataListener parallelListener = new ParallelDataListener(listener);
        // Tasks are given the listener and refresh flag passed to start(refresh) in loadPage.
        parallelListener.addTask((task, ref) -> {
            loadReplies(task, ref);
        });

        parallelListener.addTask((task, ref) -> {
            loadCommentList(task, ref);
        });

        return parallelListener;
    }

    @Override
    protected void loadPage(int page, DataListener listener, boolean refresh) {
        // Page 1 starts both tasks, the comment list from the beginning. Deeper pages load only the
        // comment list, continuing from the last item shown.
        if (page == 1) {
            timeSort = "";
            ((ParallelDataListener) listener).start(refresh);
        } else {
            // Example: if the last row is a CommentBean with timeSort "X", page 2 asks for
            // comments after "X". If the last row is a CommentBeanTemp, or the list is empty, the
            // previous cursor is kept or reset as shown.
            if (getAdapter() != null && getAdapter().getData() != null && !getAdapter().getData().isEmpty()) {
                Object last = getAdapter().getData().get(getAdapter().getData().size() - 1);
                if (last instanceof CommentBean.CommentBeanTemp) {
                    timeSort = "";
                } else if (last instanceof CommentBean) {
                    timeSort = ((CommentBean) last).getTimeSort();
                }
            }

            if (page == 1) {
                timeSort = "";
            }
            // On later pages the request goes directly to commentListApi with the page listener,
            // not through a parallel task.
            commentListApi.loadArticleComments(listener, refresh, commentId, timeSort, isBroke);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so commentId and isBroke are already set for
        // anything the base class runs during creation.
        isBroke = getIntent().getBooleanExtra("isbroke", false);
        commentId = getIntent().getIntExtra("commentid", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All four requests are cancelled, so no callback touches the views after the screen is
        // gone.
        replyListApi.cancel();
        commentListApi.cancel();
        commentSubmitApi.cancel();
        replySubmitApi.cancel();
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        String commentText = etCommentContent.getText().toString();
        // Empty input shows a hint and sends nothing.
        if (TextUtils.isEmpty(commentText)) {
            ToastUtil.showResToast(R.string.commentNie);
            return;
        }

        // A user who is not logged in is sent to login. The typed text stays in the field, but
        // nothing is posted.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            int userId = UserInfoManager.getInstance().getUserInfo().getId();
            submitByFlag(commentId, userId, commentText, isBroke);
        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_return);
    }
}
