/*
 * Runs the search entry screen. onCreate reads the comma-separated keyword history from shared
 * preferences, passes it on through a handler message, and shows it as a list whose rows search
 * again when tapped. The keyword box limits input by weighted length, shows its clear button only
 * while it holds text, opens its dropdown on a touch while empty, and searches on ENTER, on a
 * suggestion or from the search button. Each search moves the keyword to the front of the stored
 * history and opens SearchResultActivity with the keyword as the "keyword" extra.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.DialogUtils;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.SharedPrefs;
import com.zp.zptvstation.util.TextUtil;
import com.zp.zptvstation.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends ToolbarActivity {

    private final int MSG_HISTORY_LOADED = 1;
    private final int MSG_HISTORY_FAILED = 2;

    @Bind(R.id.search_keyword_actv)
    AutoCompleteTextView mKeywordActv;
    @Bind(R.id.clear)
    ImageView mClear;
    @Bind(R.id.search_tv)
    TextView mSearchTv;
    @Bind(R.id.search_history_layout)
    LinearLayout mSearchHistoryLayout;
    @Bind(R.id.search_history)
    RecyclerView mSearchHistory;

    private SearchHistoryAdapter historyAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Set by loadHistory before its message is sent, and read when the handler runs. It is null
     * when no history is stored.
     */
    private List<String> historyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before setupListeners, because the ENTER handler uses it to hide the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initKeyword();
        setupListeners();
    }

    private void initKeyword() {
        mKeywordActv.setText("");
        mKeywordActv.setDropDownWidth(NetworkUtil.getScreenWidth(this));
        loadHistory();
    }

    /**
     * Reads the history synchronously, then posts a message instead of showing it at once, so
     * showHistory runs on a later turn of the main thread's message loop, after onCreate has
     * returned. Any exception from reading is caught and turned into MSG_HISTORY_FAILED.
     */
    private void loadHistory() {
        try {
            historyList = readHistory();
            handler.sendEmptyMessage(MSG_HISTORY_LOADED);
        } catch (Exception ex) {
            handler.sendEmptyMessage(MSG_HISTORY_FAILED);
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is tied to
     * that thread's looper, the main thread for an activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HISTORY_LOADED) {
                showHistory(historyList);
            }
        }
    };

    /**
     * A null or empty list hides the whole history section, but the adapter is still created and
     * attached, so clearHistory later finds a non-null adapter.
     */
    private void showHistory(List<String> historyList) {
        if ((historyList == null) || (historyList.size() == 0)) {
            mSearchHistoryLayout.setVisibility(View.GONE);
        }
        historyAdapter = new SearchHistoryAdapter(this);
        historyAdapter.setData(historyList);
        historyAdapter.setFooterState(2);
        mSearchHistory.setAdapter(historyAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSearchHistory.setLayoutManager(layoutManager);
    }

    /**
     * An inner, non-static holder. Its fields are filled by ButterKnife.bind in the View
     * constructor, which the inflating constructor delegates to.
     */
    public class SearchHistoryHolder extends BaseAdapter.BaseHolder {
        @Bind(R.id.search_history_text)
        TextView mSearchHistory;
        @Bind(R.id.item_search_history)
        RelativeLayout mItemSearchHistory;

        public SearchHistoryHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater.inflate(R.layout.item_search_history, parent, false));
        }

        public RelativeLayout getItemLayout() {
            return mItemSearchHistory;
        }

        public TextView getHistoryText() {
            return mSearchHistory;
        }

        public SearchHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the stored keywords as rows. Because it is an inner class, it can reach the activity's
     * keyword box and search().
     */
    public class SearchHistoryAdapter extends BaseAdapter<SearchHistoryHolder, String> {

        public SearchHistoryAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindItem(SearchHistoryHolder holder, String item, int position) {
            holder.getHistoryText().setText(item);
            // A new listener is set on every bind, so a recycled row always acts on the text it
            // shows now.
            holder.getItemLayout().setOnClickListener(v -> onItemClick(holder, v));
        }

        @Override
        protected SearchHistoryHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new SearchHistoryHolder(LayoutInflater.from(getContext()), parent);
        }

        private void onItemClick(SearchHistoryHolder holder, View v) {
            // The keyword is read back from the row's text view, not from the data list, and
            // trimmed, so a blank row does nothing.
            String keyword = holder.getHistoryText().getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                mKeywordActv.setTextColor(getResources().getColor(R.color.text_black));
                mKeywordActv.clearFocus();
                mKeywordActv.setText(keyword);
                search();
            }
        }
    }


    private void setupListeners() {

        mKeywordActv.setThreshold(1);
        mKeywordActv.setOnItemClickListener((parent, view, position, id) -> onSuggestionClick(parent, view, position, id));
        mKeywordActv.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear button visible only while the box holds text. This also covers
                // setText("") from the clear button.
                if (TextUtils.isEmpty(s)) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mKeywordActv.setOnTouchListener((v, event) -> onKeywordTouch(v, event));
        mKeywordActv.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend)});
        mKeywordActv.setOnKeyListener((v, keyCode, event) -> onKeyEnter(v, keyCode, event));
    }

    private void onSuggestionClick(AdapterView<?> parent, View view, int position, long id) {
        search();
    }

    /**
     * On a press, resets the text colour and opens the dropdown when the box is empty and the
     * dropdown isn't already open. It returns false, so the box still handles the touch itself,
     * placing the cursor and taking focus.
     */
    private boolean onKeywordTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mKeywordActv.setTextColor(getResources().getColor(R.color.text_black));
            if (TextUtils.isEmpty(mKeywordActv.getText()) && !mKeywordActv.isPopupShowing()) {
                mKeywordActv.showDropDown();
            }
        }
        return false;
    }


    // Rejects input once the weighted length (non-ASCII counts double) would exceed 40
    private CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Weighs the current text without the part being replaced (dstart to dend), plus the
        // insertion. Example: 36 already typed plus two double-width characters (4) leaves 0 and
        // is accepted. One more character is then rejected.
        double destLen = 40;
        double surplusLeft = destLen - measureLength(dest.toString())
                + measureLength(dest.subSequence(dstart, dend).toString()) - measureLength(source.toString());
        if (surplusLeft >= 0) {
            return source;
        } else {
            // Returning an empty string discards the whole insertion. A paste that would overflow
            // by one unit leaves the text unchanged instead of being cut short.
            return "";
        }
    }

    /**
     * Counts each char whose code point is 1 to 126 as 1 and any other as 2, so "ab" weighs 2 and
     * two CJK characters weigh 4. At a high surrogate, codePointAt returns the full code point and
     * the low surrogate is then counted again, so one supplementary character weighs 4.
     */
    private double measureLength(String text) {
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            int ascii = Character.codePointAt(text, i);
            length += ((ascii > 0) && (ascii < 127)) ? 1 : 2;
        }
        return Math.round(length);
    }

    private boolean onKeyEnter(View v, int keyCode, KeyEvent event) {
        // Any event with KEYCODE_ENTER is consumed here, and the key's press (not its release)
        // searches. Other keys return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // The keyboard is hidden using the window token of whichever view has focus,
                // before search() clears the box's focus.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search();
            }
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.clear, R.id.search_tv, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                search();
                break;
            case R.id.clear:
                mKeywordActv.setText("");
                break;
            case R.id.delete:
                showClearDialog();
                break;
        }
    }

    private void showClearDialog() {
        // Confirming runs clearHistory. The cancel button is given no listener.
        DialogUtils.showDefaultDialog(this, null, "亲，确认要清除搜索历史？", "确认", (dialog, which) -> onClearConfirmed(dialog, which), "取消", null);
    }

    private void onClearConfirmed(DialogInterface dialog, int which) {
        clearHistory();
    }

    /**
     * Does nothing until showHistory has created the adapter. Otherwise it empties the list, hides
     * the section and stores an empty string, which readHistory reads back as null.
     */
    private void clearHistory() {
        if (historyAdapter != null) {
            historyAdapter.clearData();
            mSearchHistoryLayout.setVisibility(View.GONE);
            SharedPrefs.getEditor().putString("key_search_keyword_history", "").commit();
        }
    }

    private void search() {
        // The keyword is trimmed, so input made only of spaces counts as empty and only shows a
        // toast.
        String keyword = mKeywordActv.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showText(getString(R.string.empty_input));
        } else {
            // commit writes synchronously, so the keyword is already stored when the result screen
            // starts.
            saveKeyword(keyword);
            mKeywordActv.clearFocus();
            Intent it = new Intent(SearchActivity.this, SearchResultActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        }
    }

    /**
     * Returns null, not an empty list, when nothing is stored. Otherwise it splits on commas and
     * keeps the stored order: "a,b" gives [a, b]. String.split drops trailing empty entries, so
     * "a,b," gives the same list.
     */
    private List<String> readHistory() {
        String history = SharedPrefs.getPreferences().getString("key_search_keyword_history", "");
        if (TextUtils.isEmpty(history)) {
            return null;
        }
        List<String> historyList = new ArrayList<>();
        String[] histories = history.split(",");
        for (int i = 0; i < histories.length; i++) {
            historyList.add(histories[i]);
        }
        return historyList;
    }

    private void saveKeyword(String keyword) {
        String history = SharedPrefs.getPreferences().getString("key_search_keyword_history", "");
        // TextUtil.moveToFront builds the new comma-separated string from the old one and the
        // keyword.
        String newHistory = TextUtil.moveToFront(history, keyword);
        SharedPrefs.getEditor().putString("key_search_keyword_history", newHistory).commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focuses the keyword box each time the screen comes to the front, including on the way
        // back from results.
        if (mKeywordActv != null) {
            mKeywordActv.requestFocus();
        }
    }
}
