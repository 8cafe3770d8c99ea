/*
 * Helpers that drive app screens under Robolectric: opening an activity, searching its view tree
 * for shown text, reading rows, pages and tabs, and performing taps, pulls and surface callbacks.
 * Anything that depends on a server answer waits through TestServer.await, which idles the main
 * looper between checks for up to 10 seconds. After a tap the main looper is idled, so posted work
 * such as the click debounce reset runs before the next step.
 */
package com.zp.zptvstation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.zp.zptvstation.lib.glide.OkHttpClientProvider;
import com.zp.zptvstation.ui.activity.ZhiboActivity;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Running screens: opening them, what a user sees and taps on them, and waiting for the server's answers. */
public final class Screens {
    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // extras must not be null, since setClass is called on it; setup() takes the activity
        // through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /** Waits until the screen shows the text, and gives its view. */
    public static TextView await(Activity screen, String text) {
        return await(screen.getWindow().getDecorView(), text);
    }

    public static TextView await(View root, String text) {
        // Polls until the text appears, then searches once more to return the view.
        TestServer.await(() -> find(root, text) != null);
        return find(root, text);
    }

    /** The shown view with the text; not a text box, which holds what the user typed. */
    public static TextView find(View view, String text) {
        // EditText extends TextView, so it is excluded by name. isShown needs the view and all its
        // ancestors visible, and the search is depth-first, so the first match in child order
        // wins.
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()
                && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the TextViews shown on screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is hidden or has no visible area on screen is skipped together with all its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out, and a parent's text comes before its children's (pre-order).
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The list row (a direct child of the list) that holds the view. */
    public static View row(View view) {
        // The view must sit inside a RecyclerView; the loop climbs parents until the next one up
        // is the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The rows of the screen's list. */
    @SuppressWarnings("unchecked")
    public static <T> BaseAdapter<?, T> rows(Activity screen) {
        // Reads the adapter of the RecyclerView with id swipe_target; the row type T is not
        // checked.
        return (BaseAdapter<?, T>) ((RecyclerView) screen.findViewById(R.id.swipe_target)).getAdapter();
    }

    /** What the tab pager shows now. */
    public static View page(ViewPager pager) {
        // Asks the adapter for the fragment at the current index and returns that fragment's root
        // view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    public static <F extends Fragment> F page(FragmentActivity screen, Class<F> type) {
        // Returns the first fragment of the type in the manager's list, and fails the test if
        // there is none.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The page view a pager of views shows now. */
    public static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen: with
            // 480-px pages and item 2 current, scrollX is 960 and the child at left 960 is
            // returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    public static String titles(TabLayout tabs) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab must have a TextView as its custom view; titles are joined with single
            // spaces, e.g. "A B".
            titles.append(i == 0 ? "" : " ").append(((TextView) tabs.getTabAt(i).getCustomView()).getText());
        }
        return titles.toString();
    }

    /** The live screen's TV or radio tab. */
    public static void selectTab(ZhiboActivity activity, int position) {
        ((SegmentTabLayout) activity.findViewById(R.id.tl_showBar_askView)).getTabAt(position).select();
        // Runs the work the tab selection posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** On the share board just opened, which offers WeChat, Moments and QQ, taps the entry at the index. */
    public static void shareTo(int index) {
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The assertion confirms that the latest dialog is the share board before an item is
        // clicked; indexes 0, 1 and 2 follow that order.
        assertEquals(Arrays.asList("微信", "微信朋友圈", "QQ"), Arrays.asList(shadowOf(board).getItems()));
        shadowOf(board).clickOnItem(index);
    }

    /** A tap; the app's debounced (ButterKnife) clicks take taps again once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        // idleMainLooper runs the tasks now due, including the one that re-enables the debounced
        // clicks.
        ShadowLooper.idleMainLooper();
    }

    /** Taps and waits for the server's answer, shown as a toast; gives its text. */
    public static String clickForToast(View view) {
        // Cleared first so that an earlier toast cannot end the wait; the idle afterward runs work
        // posted together with the toast.
        ShadowToast.reset();
        view.performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a pull ends in: the layout shows its spinner and calls its refresh listener; the reload is awaited. */
    public static void pullToRefresh(SwipeRefreshLayout refresh) {
        refresh.setRefreshing(true);
        // setRefreshing(true) alone does not call the listener, so the private mListener is
        // invoked directly, as a finished pull would do.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        settle();
        // settle lets the delayed reload run, and the wait then lasts until the app clears the
        // spinner.
        TestServer.await(() -> !refresh.isRefreshing());
    }

    /** Taps the toolbar's navigation (back) icon. */
    public static void back(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button is found by the identity of its drawable; every child that
            // matches is clicked.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
    }

    /** The activity the screen started next. */
    public static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The phone gives the player view its surface. */
    public static void surfaceCreated(SurfaceView view) {
        // Calls surfaceCreated on every registered callback with the view's holder, as the system
        // would, then runs any work posted in response.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        ShadowLooper.idleMainLooper();
    }

    /** What Glide was asked to load into the view (its request sits in the view's tag). */
    public static Object glideModel(ImageView view) {
        // Reads the private field "model" of the request object held in the view's tag.
        return ReflectionHelpers.getField(view.getTag(), "model");
    }

    /**
     * Lets delayed work run: a reload after a post or a pull waits 100 ms (1 s in a fragment), and
     * rows animate in and out.
     */
    public static void settle() {
        // Advances the looper's clock by one second and runs everything that falls due in that
        // time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Waits until every request sent so far has been answered and its answer handled. */
    public static void awaitAnswers() {
        Dispatcher calls = OkHttpClientProvider.getClient().dispatcher();
        // Running and queued calls are both counted, so zero means every call has finished; the
        // idle then delivers answers posted to the main looper.
        TestServer.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }
}
