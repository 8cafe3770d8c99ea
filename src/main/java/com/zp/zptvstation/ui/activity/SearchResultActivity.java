/*
 * Shows results for one keyword in two tabs, a news list and a video list, each a fragment that
 * gets the keyword through its arguments. The keyword arrives as the "keyword" extra in onCreate
 * or onNewIntent, and both paths fill the box, set its listeners and rebuild the pager. The box
 * behaves as on the search screen. A new search stores the keyword in history, disables the search
 * button and starts this same activity with the new keyword, and the rebuilt pager enables the
 * button again.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.FragmentAdapter;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.ui.fragment.SearchNewListFragment;
import com.zp.zptvstation.ui.fragment.SearchVideoListFragment;
import com.zp.zptvstation.util.SharedPrefs;
import com.zp.zptvstation.util.TextUtil;
import com.zp.zptvstation.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends ToolbarActivity {

    @Bind(R.id.tabs)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.clear)
    ImageView mClear;
    @Bind(R.id.search_tv)
    TextView mSearchTv;
    @Bind(R.id.search_keyword_actv)
    AutoCompleteTextView mKeywordActv;

    /**
     * Holds the fragments now in the pager. createFragments appends to it and hands this same list
     * to the adapter, and setupViewPager removes and clears them before a rebuild.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String keyword;
    private InputMethodManager inputMethodManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("keyword");
        setupKeyword();
        setupListeners();
        setupViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the keyword from the new intent, since getIntent() keeps returning the first one
        // unless setIntent is called.
        keyword = intent.getStringExtra("keyword");
        setupKeyword();
        setupListeners();
        setupViewPager();
    }


    private void setupKeyword() {
        // Fetched here so it exists before setupListeners installs the ENTER handler that uses it.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mKeywordActv.setText(keyword);
        // On the first call the text watcher isn't added yet, so the clear button is set here to
        // match the text.
        if (!TextUtils.isEmpty(mKeywordActv.getText())) {
            mClear.setVisibility(View.VISIBLE);
        } else {
            mClear.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        // Threshold 1 lets suggestions appear after one typed character.
        mKeywordActv.setThreshold(1);
        mKeywordActv.setOnItemClickListener((parent, view, position, id) -> onSuggestionClick(parent, view, position, id));
        mKeywordActv.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
     * dropdown isn't already showing. Returning false leaves focus and cursor handling to the box.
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
        // Same weighted limit as SearchActivity: the text left outside the replaced part plus the
        // insertion must stay within 40, or the insertion is dropped entirely.
        double destLen = 40;
        double surplusLeft = destLen - measureLength(dest.toString())
                + measureLength(dest.subSequence(dstart, dend).toString()) - measureLength(source.toString());
        if (surplusLeft >= 0) {
            return source;
        } else {
            return "";
        }
    }

    /**
     * Weighs each char with code point 1 to 126 as 1 and all others as 2, so "tv" plus one CJK
     * character weighs 4.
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
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // On the key's press, hides the keyboard, then searches. Returns true so ENTER (press
            // and release) is consumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search();
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Registered by the view binder for the clear and search views only. This screen binds no
     * delete view.
     */
    @OnClick({R.id.clear, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv: {
                search();
                break;
            }
            case R.id.clear: {
                mKeywordActv.setText("");
                break;
            }
        }
    }

    private void search() {
        String keyword = mKeywordActv.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showText(getString(R.string.empty_input));
        } else {
            saveKeyword(keyword);
            // An open dropdown is closed before the next screen starts.
            if (mKeywordActv.isPopupShowing()) {
                mKeywordActv.dismissDropDown();
            }
            mKeywordActv.clearFocus();
            // Stays off until setupViewPager runs again and turns it back on after the new tabs
            // are built, so taps in between don't start another search.
            mSearchTv.setClickable(false);
            Intent it = new Intent(SearchResultActivity.this, SearchResultActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        }
    }

    /**
     * Same history update as the search screen: moveToFront on the stored comma-separated string,
     * then a synchronous commit.
     */
    private void saveKeyword(String keyword) {
        String history = SharedPrefs.getPreferences().getString("key_search_keyword_history", "");
        String newHistory = TextUtil.moveToFront(history, keyword);
        SharedPrefs.getEditor().putString("key_search_keyword_history", newHistory).commit();
    }

    private void setupViewPager() {
        if (mViewPager.getAdapter() != null) {
            // Old pages and their fragments are removed first. Each removal is its own
            // transaction, run at once so that the new pages don't find the old fragments
            // under their tags.
            mViewPager.removeAllViews();
            for (int i = 0; i < fragments.size(); i++) {
                getSupportFragmentManager().beginTransaction().remove(fragments.get(i)).commitNow();
            }
            fragments.clear();
        }
        // createFragments appends to the field list, which is empty here on the first run or after
        // the clear above, so the adapter gets exactly two pages.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), createFragments());
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabSpaceEqual(true);
        mTabLayout.setViewPager(mViewPager);
        // Marks the first tab, the news list, as selected in the tab strip.
        mTabLayout.onPageSelected(0);
        mSearchTv.setClickable(true);
    }

    private List<Fragment> createFragments() {
        // Both fragments share this one Bundle, so each sees both keys. For keyword "tv",
        // search_new_keyword and search_video_keyword both hold "tv".
        Bundle bundle = new Bundle();
        Fragment searchNewList = new SearchNewListFragment();
        bundle.putString("search_new_keyword", keyword);
        searchNewList.setArguments(bundle);
        fragments.add(searchNewList);

        Fragment searchVideoList = new SearchVideoListFragment();
        bundle.putString("search_video_keyword", keyword);
        searchVideoList.setArguments(bundle);
        fragments.add(searchVideoList);

        // Returns the field list itself, so the list that setupViewPager later removes and clears
        // holds exactly these fragments.
        return fragments;
    }
}
