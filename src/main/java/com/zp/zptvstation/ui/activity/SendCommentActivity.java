/*
 * Lets a user comment on a news item whose id and title arrive in the starting intent under the
 * keys newid and newtitle. The title is shown above the input, and LimitTextWatcher caps the text
 * at 100 characters. Submitting posts the comment under the current user's id and keeps the button
 * disabled until the request reports an error.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.PostCommentRequest;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

public class SendCommentActivity extends ToolbarActivity {
    @Bind(R.id.et_comment_content)
    EditText etCommentContent;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_limit)
    TextView tvlimit;
    @Bind(R.id.tv_article_title)
    TextView tvArticleTitle;
    PostCommentRequest commentRepository = new PostCommentRequest();
    private int newsId;
    private String newsTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing newid extra gives 0, which is then posted as the news id.
        newsId = getIntent().getIntExtra("newid", 0);
        newsTitle = getIntent().getStringExtra("newtitle");
        tvArticleTitle.setText(newsTitle);

        etCommentContent.addTextChangedListener(new LimitTextWatcher(etCommentContent, 100, this));
    }

    private void submitComment(String content) {
        int userId = UserInfoManager.getInstance().getUserInfo().getId();
        // Disabled so that a second post is blocked while this one is in flight; onError turns it
        // back on.
        btnSubmit.setEnabled(false);
        commentRepository.postComment(new DataListener<String>() {

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showText(msg);
                btnSubmit.setEnabled(true);

            }

            @Nullable
            @Override
            public void onResult(List<String> data) {
                // The screen closes only when the response carries at least one message, which is
                // shown as a toast. An empty result leaves the button disabled and the screen
                // open.
                if (data != null && data.size() > 0) {
                    ToastUtil.showText(data.get(0));
                    finish();
                }
            }

            @Override
            public void onData(long timestamp, List<String> data) {

            }
        }, userId, newsId, content, 0);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_comment;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String content = etCommentContent.getText().toString();
        // Only an empty string is rejected; text made only of whitespace is posted.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showResToast(R.string.comment_content_hint);
            return;
        }
        submitComment(content);

    }

    /**
     * Works like the watcher in SendBrokeActivity: it cuts the overflowing tail of the latest
     * insert, using the old length and the edit position recorded in the earlier callbacks.
     */
    public class LimitTextWatcher implements TextWatcher {
        int lastLength = 0;
        int changeStart = 0;
        int changeBefore = 0;
        private int maxLength;
        private EditText editText;
        private Context context;

        public LimitTextWatcher(EditText editText, int maxLength, Context context) {
            this.maxLength = maxLength;
            this.editText = editText;
            this.context = context;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeStart = start;
            changeBefore = before;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int nowLength = s.length();
            tvlimit.setText(nowLength + "/100");

            if (nowLength > maxLength) {
                // Cut the overflowing part of the text just entered
                int inputLength = nowLength - lastLength + changeBefore;
                // For example, 99 chars before and 4 typed at offset 20 gives 103.
                // deleteStart = 4 - 3 + 20 = 21 and deleteEnd = 24, so 3 chars are cut.
                int deleteStart = inputLength - (nowLength - maxLength) + changeStart;
                int deleteEnd = changeStart + inputLength;

                Editable newEditable = s.delete(deleteStart, deleteEnd);
                editText.setText(newEditable.toString());
                // The cursor is left where the cut began.
                editText.setSelection(deleteStart);
                ToastUtil.showResToast(R.string.content_input_over);
            }
        }
    }
}
