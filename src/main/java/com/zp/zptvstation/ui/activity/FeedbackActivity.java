/*
 * A feedback form with a content field and a contact field. It caps the content at 100 characters
 * with a live counter and sends both fields for the current user. Submit checks that both fields
 * are non-empty, then posts the feedback. A non-empty result is shown as a toast and closes the
 * screen; an error message is shown and the screen stays open.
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
import com.zp.zptvstation.request.FeedbackRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

public class FeedbackActivity extends ToolbarActivity {

    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @Bind(R.id.et_feedback_contact)
    EditText etFeedbackContact;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvlimit)
    TextView tvlimit;

    /**
     * One request object per activity, reused for each submit.
     */
    FeedbackRequest feedbackApi = new FeedbackRequest();

    /**
     * The user id comes from UserInfoManager at submit time.
     */
    private void submitFeedback(String content, String contact) {
        int userId = UserInfoManager.getInstance().getUserInfo().getId();
        feedbackApi.submitFeedback(new DataListener<String>() {
            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showText(msg);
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
                // The screen closes only on a non-empty success result; errors keep the form open
                // for another try.
                FeedbackActivity.this.finish();
            }
        }, userId, content, contact);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The watcher is attached after super.onCreate, when the views have already been bound.
        etFeedbackContent.addTextChangedListener(new LengthLimitWatcher(etFeedbackContent, 100, this));

    }

    /**
     * Keeps the content at maxLength by cutting the overflow from the end of the text just
     * inserted, not from the end of the whole field. beforeTextChanged and onTextChanged record
     * the old length and the change start, which afterTextChanged needs.
     */
    public class LengthLimitWatcher implements TextWatcher {
        private int maxLength;
        private EditText editText;
        private Context context;
        /**
         * Length before the current edit, saved in beforeTextChanged.
         */
        int previousLength;
        /**
         * Offset where the current edit began, saved in onTextChanged.
         */
        int changeStart = 0;


        public LengthLimitWatcher(EditText editText, int maxLength, Context context) {
            super();
            this.maxLength = maxLength;
            this.editText = editText;
            this.context = context;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter label is updated on every change, including the pass triggered by
            // trimming.
            int len = s.length();
            tvlimit.setText(len + "/100");
            if (s.length() > maxLength) {
                // 从本次输入内容的末尾删去超出部分
                int inserted = s.length() - previousLength;
                // Example: the field holds 98 chars and 5 are pasted at offset 10, so s has 103.
                // Then inserted = 5, and index = 5 - 3 + 10 = 12. delete(12, 15) drops the last 3
                // pasted chars, leaving 100.
                int index = inserted - (s.length() - maxLength) + changeStart;
                Editable newEditable = s.delete(index, changeStart + inserted);
                // Both the delete and setText re-enter this watcher. At that point the length is
                // at most maxLength, so the second pass only refreshes the counter.
                editText.setText(newEditable.toString()); // 重新设置新内容
                editText.setSelection(index); // 调整新的光标位置
                // 弹出提示
                ToastUtil.showResToast(R.string.auto_input_string_hint);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captured before the change so afterTextChanged can work out how many characters were
            // inserted.
            previousLength = s.length(); // 记录修改前的长度
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeStart = start; // 记录修改的起始位置
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.feedbackactivity;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String content = etFeedbackContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showResToast(R.string.feedbackContent);
            return;
        }

        String contact = etFeedbackContact.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.showResToast(R.string.feedbackContact);
            return;
        }

        submitFeedback(content, contact);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_return);
    }
}
