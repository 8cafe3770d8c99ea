/*
 * Robolectric tests that drive the search keyword screen and the search results screen through the
 * views a user touches, seeding and reading the keyword history kept in shared preferences under
 * one key. searchScreen writes the history before building the activity, so the screen reads it as
 * it is created. search types a keyword, taps the button and returns the next started intent from
 * Screens.next, which is null when nothing was started. The results tests select a tab and wait
 * with TestServer.await until its list shows rows or its empty view. The own field holds a server
 * that one test starts, and it is stopped after every test.
 */
package com.zp.zptvstation.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.ui.activity.NewDetailActivity;
import com.zp.zptvstation.ui.activity.SearchActivity;
import com.zp.zptvstation.ui.activity.SearchResultActivity;
import com.zp.zptvstation.ui.activity.VideoDetailActivity;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.fragment.SearchNewListFragment;
import com.zp.zptvstation.ui.fragment.SearchVideoListFragment;
import com.zp.zptvstation.util.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zpstub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the home tab's search bar: the keyword screen and the results screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SearchTest {
    /**
     * Preference key for the history, stored as comma-joined keywords with the newest first, for
     * example "联播,端午,公园" after searching 联播 over "端午,公园".
     */
    private static final String HISTORY = "key_search_keyword_history";
    private StubServer own;

    @After
    public void stopOwnServer() {
        // Most tests never start their own server, so a null here is the normal case.
        if (own != null) {
            own.stop();
        }
    }

    /**
     * An absent key reads as "", the same value the cleared history is asserted to have.
     */
    private static String history() {
        return SharedPrefs.getPreferences().getString(HISTORY, "");
    }

    private static SearchActivity searchScreen(String history) {
        // commit writes synchronously, so the value is stored before setup() creates the activity
        // that reads it.
        SharedPrefs.getEditor().putString(HISTORY, history).commit();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Runs work posted during creation so the history rows are laid out before the caller
        // reads the list's children.
        ShadowLooper.idleMainLooper();
        return search;
    }

    /** Types the keyword and taps the search button (a debounced click: the looper is idled first). */
    private static Intent search(Activity screen, String keyword) {
        ((TextView) screen.findViewById(R.id.search_keyword_actv)).setText(keyword);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.search_tv).performClick();
        // A tap that starts no activity, such as one with a blank keyword, makes this return null.
        return Screens.next(screen);
    }

    private static List<String> texts(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.search_history_text);
            if (text != null) { // not the (hidden) footer
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void searchOpensTheResultsAndKeepsTheKeywordFirstInTheHistory() {
        Host.start();
        SearchActivity screen = searchScreen("端午,公园");
        // A keyword of only spaces counts as empty: nothing opens, a toast asks for input and the
        // history is left unchanged.
        assertNull(search(screen, "  "));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals("端午,公园", history());

        Intent results = search(screen, "联播");
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("联播", results.getStringExtra("keyword"));
        // A new keyword is put in front of the existing history.
        assertEquals("联播,端午,公园", history());

        // Rebuilds the screen from the stored value to check that the list shows the history in
        // its stored order.
        screen = searchScreen(history());
        RecyclerView rows = screen.findViewById(R.id.search_history);
        assertEquals(Arrays.asList("联播", "端午", "公园"), texts(rows));
        // Tapping the third row searches for 公园 and moves it to the front, so "联播,端午,公园" becomes
        // "公园,联播,端午" with no duplicate left behind.
        rows.getChildAt(2).performClick();
        assertEquals("公园", Screens.next(screen).getStringExtra("keyword"));
        assertEquals("公园,联播,端午", history());

        TextView field = screen.findViewById(R.id.search_keyword_actv);
        field.setText("新建三座公园今日开放"); // 10 wide characters, 20 of the field's 40
        // One edit replaces the whole text, the way a paste over a selection would.
        field.getEditableText().replace(0, field.length(), "新一批公共充电桩投入使用"); // pasted over it all
        assertEquals("新一批公共充电桩投入使用", field.getText().toString());
        pressEnter(screen, field);
        assertEquals("新一批公共充电桩投入使用", Screens.next(screen).getStringExtra("keyword"));
        // A second null intent shows that the Enter press and release together started only one
        // search.
        assertNull(Screens.next(screen));
    }

    /** The keyboard's Enter key in the field: its press, then its release. */
    private static void pressEnter(Activity screen, TextView field) {
        shadowOf(screen).setCurrentFocus(field); // the field the user types in
        // Both halves of the key press are sent, as a real keyboard would send them, so a handler
        // reacting to both would open two screens and fail the test.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clearingTheHistoryAsksFirstThenEmptiesIt() {
        Host.start();
        SearchActivity screen = searchScreen("端午,公园");
        screen.findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("亲，确认要清除搜索历史？", shadowOf(dialog).getMessage().toString());
        assertEquals("端午,公园", history());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", history());
        // Once confirmed, the history block is hidden and the list adapter holds no items.
        assertFalse(screen.findViewById(R.id.search_history_layout).isShown());
        assertEquals(0, ((BaseAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.search_history)).getAdapter()).getDataSize());
    }

    /** The list of the results tab at the position, once it shows rows or the empty view. */
    private static RecyclerView tab(SearchResultActivity results, int position) {
        ((SlidingTabLayout) results.findViewById(R.id.tabs)).getTabAt(position).select();
        ShadowLooper.idleMainLooper();
        // Tab 0 is the news fragment; any other position is looked up as the video fragment.
        Class<?> type = position == 0 ? SearchNewListFragment.class : SearchVideoListFragment.class;
        // A one-element array lets the lambda assign a result while the reference itself stays
        // effectively final.
        View[] page = new View[1];
        TestServer.await(() -> {
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                // Fragments of the other type leave the found view unchanged, so the last matching
                // fragment wins.
                page[0] = type.isInstance(f) ? f.getView() : page[0];
            }
            // Waits until the page has attached rows or shows its empty view, so callers see a
            // settled list either way.
            return page[0] != null && (((RecyclerView) page[0].findViewById(R.id.list)).getChildCount() > 0
                    || page[0].findViewById(R.id.state_empty).isShown());
        });
        return page[0].findViewById(R.id.list);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data rather than its child views, so rows scrolled off screen are
        // counted too.
        for (Object item : ((BaseAdapter<?, ?>) list.getAdapter()).getData()) {
            // Anything that is not a NewsBean is cast to VideoBean, so a list holding a third kind
            // of item would throw ClassCastException.
            out.add(item instanceof NewsBean ? ((NewsBean) item).getTitle() : ((VideoBean) item).getTitle());
        }
        return out;
    }

    private static boolean empty(RecyclerView list) {
        // The empty view sits two levels above the list inside the page, so the lookup starts from
        // the list's grandparent.
        return ((View) list.getParent().getParent()).findViewById(R.id.state_empty).isShown();
    }

    private static ActivityController<SearchResultActivity> results(String keyword) {
        // The keyword travels in the same "keyword" extra that search() reads from the intents it
        // captures.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", keyword);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
    }

    @Test
    public void resultsListMatchingNewsAndVideosPageByPageAndOpenTheirDetail() throws Exception {
        Host.start();
        // Starts a server owned by this test; keeping it in own makes the @After method stop it.
        // Every title asserted below begins with the keyword.
        own = TestServer.startWith("\"title\": \"", "\"title\": \"端午");
        SearchResultActivity results = results("端午").get();
        RecyclerView news = tab(results, 0);
        // The footer shows its no-more text only after the last page has loaded, so the 15 rows
        // counted next include every page.
        TestServer.await(() -> "没有更多了".equals(Screens.text(news, R.id.footer_text)));
        assertEquals(15, titles(news).size());
        assertEquals("端午城区新建三座公园今日开放", titles(news).get(0));
        assertEquals("端午新一批公共充电桩投入使用", titles(news).get(14));
        news.getChildAt(0).performClick();
        Intent detail = Screens.next(results);
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("newid", 0));

        RecyclerView videos = tab(results, 1);
        TestServer.await(() -> "没有更多了".equals(Screens.text(videos, R.id.footer_text)));
        assertEquals(6, titles(videos).size());
        assertEquals("端午本地新闻联播 6月9日", titles(videos).get(0));
        videos.getChildAt(1).performClick();
        detail = Screens.next(results);
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(202, detail.getIntExtra("newid", 0));
    }

    @Test
    public void searchingAgainFromTheResultsShowsTheNewKeywordsResults() {
        Host.start();
        ActivityController<SearchResultActivity> controller = results("端午");
        SearchResultActivity results = controller.get();
        // With the default server, the keyword 端午 returns two news items and no videos, so the
        // video tab shows its empty view.
        assertEquals(Arrays.asList("端午假期菜价平稳 粽子销售火热", "端午龙舟赛将于江滨举行"), titles(tab(results, 0)));
        assertTrue(empty(tab(results, 1)));

        Intent again = search(results, "联播");
        assertEquals(SearchResultActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(history().startsWith("联播,"));
        // While the new search is pending, the search button stays unclickable; it becomes
        // clickable again once the new intent is delivered.
        assertFalse(results.findViewById(R.id.search_tv).isClickable());
        controller.newIntent(again); // singleTop: this screen takes the new search
        assertTrue(results.findViewById(R.id.search_tv).isClickable());
        assertTrue(empty(tab(results, 0)));
        // The same screen now shows the new keyword's results: no news and two videos.
        assertEquals(Arrays.asList("本地新闻联播 6月9日", "本地新闻联播 6月8日"), titles(tab(results, 1)));

        TextView field = results.findViewById(R.id.search_keyword_actv);
        field.setText("新建三座公园今日开放"); // 10 wide characters, 20 of the field's 40
        pressEnter(results, field);
        Intent third = Screens.next(results);
        // Only one intent follows the Enter key here as well.
        assertNull(Screens.next(results));
        controller.newIntent(third);
        // Delivers two intents in a row; the field must show the keyword of the last one.
        controller.newIntent(new Intent(third).putExtra("keyword", "新一批公共充电桩投入使用"));
        assertEquals("新一批公共充电桩投入使用", field.getText().toString());
    }
}
