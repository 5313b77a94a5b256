package com.cyrabex.honey;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.LoginAndRegisterActivity;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.fragment.FeedDetailsFragment;
import com.cyrabex.honey.presentation.view.share.CommonShareUtil;
import org.simple.eventbus.EventBus;
import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh replacement API server on a loopback port, with the app's
 * "honey" preferences pointed at it, and settles the main looper and the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ApiServer server;

    /** Rx actions running now (the app's background requests among them). */
    private static final AtomicInteger running = new AtomicInteger();

    static {
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Action0 onSchedule(final Action0 action) {
                return new Action0() {
                    @Override
                    public void call() {
                        running.incrementAndGet();
                        try {
                            action.call();
                        } finally {
                            running.decrementAndGet();
                        }
                    }
                };
            }
        });
    }

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        prefs().edit()
                .putString("api_domain", server.url())
                .putString("wxapi_domain", server.url())
                .commit();
        // CommonShareUtil copies HoneyApplication.api into a static once per process; each test
        // has a new application (and api), so the copy is pointed at this test's one.
        Field api = CommonShareUtil.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, HoneyApplication.api);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The bus outlives the test: screens left open must not receive the next test's events.
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        synchronized (EventBus.getDefault()) {
            ((Map<?, ?>) subscribers.get(EventBus.getDefault())).clear();
        }
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("honey", Context.MODE_PRIVATE);
    }

    /** Stores a session for the user as a finished login would (cookie and user id). */
    protected void loggedInAs(int userId) {
        String token = "test-session-" + userId;
        synchronized (server) {
            server.sessions.put(token, userId);
        }
        prefs().edit().putString("cookie", "session=" + token + "; Path=/").putInt("user_id", userId).commit();
    }

    /** As user 1 (a stored session) the launcher logs in by itself: the Intent it starts Home with. */
    protected Intent homeIntent() {
        loggedInAs(1);
        Robolectric.buildActivity(LoginAndRegisterActivity.class).setup();
        settle();
        return nextStarted(HomeActivity.class);
    }

    /** Adds combs of the user with the given titles to the server; returns the last one's id. */
    protected int addCombs(int userId, String... titles) {
        synchronized (server) {
            ApiServer.Comb c = null;
            for (String title : titles) {
                c = new ApiServer.Comb();
                c.id = server.combs.size() + 1;
                c.userId = userId;
                c.title = title;
                server.combs.put(c.id, c);
            }
            return c.id;
        }
    }

    /** Whether the user follows the comb, on the server. */
    protected boolean follows(int userId, int combId) {
        synchronized (server) {
            return server.users.get(userId).followCombs.contains(combId);
        }
    }

    /** Whether the user likes the product (honey), on the server. */
    protected boolean likes(int userId, int honeyId) {
        synchronized (server) {
            return server.users.get(userId).likes.contains(honeyId);
        }
    }

    /** Runs main-looper work until it and the app's background work have been quiet for a while. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end) {
            if (!looper.isIdle() || running.get() > 0) {
                looper.idle();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 200) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Lets the fake clock move on in steps, settling after each: Picasso hands its results over
     * after 200 ms of it, and animations and layout passes wait for frame times.
     */
    protected static void settleLater() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            settle();
        }
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Presses Back as the key does: down, then up. */
    protected static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The next activity the app started (null if none), its Intent as Android delivers it. */
    protected static Intent nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : delivered(started);
    }

    /** nextStarted(), which must be an Intent for the given activity. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** nextStarted(), which must open the shop screen on the comb of the user; the screen itself is ShopDetailsTest's. */
    protected static Intent shopStarted(int userId, int combId) {
        Intent intent = nextStarted(ShopDetailsActivity.class);
        assertEquals(userId, intent.getIntExtra("userId", 0));
        assertEquals(combId, intent.getIntExtra("combId", 0));
        return intent;
    }

    /** The Intent as Android hands it to the started activity: through a Parcel, so its extras are copies. */
    protected static Intent delivered(Intent started) {
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * A finger pulls the list down from its top: the layout starts refreshing. Robolectric does not
     * play the spinner's view animation, whose end hands on to the refresh listener, so we hand on.
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        int[][] moves = {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] move : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], x, move[1], 0));
        }
        assertTrue(layout.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
        assertFalse(layout.isRefreshing());
    }

    /** A swipe up to the end of the list (from a little above it, so the list does move). */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        settle();
    }

    /** The list's item at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the share control, then the channel in the chooser it shows; returns the chooser. */
    protected static Dialog share(View control, int channel) {
        click(control);
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(channel));
        settleLater();
        return chooser;
    }

    /** The text on the clipboard, or null if it holds none. */
    protected static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** The view of the activity's fragment of the given type. */
    protected static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The product pager's shown page. */
    protected static View page(FeedDetailListActivity pager) {
        int current = ((ViewPager) pager.findViewById(R.id.vp_feed_list)).getCurrentItem();
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedDetailsFragment && f.getArguments().getInt("model_position") == current) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + current);
    }

    /** The text of the TextView with the id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under root that shows the text, or null. */
    protected static TextView textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's fragments in the order added, each with whether it is shown. */
    protected static String fragments(FragmentActivity activity) {
        List<String> out = new ArrayList<String>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != null) out.add(f.getClass().getSimpleName() + (f.isHidden() ? " hidden" : " shown"));
        }
        return out.toString();
    }

    /** A finger drags the list up a little, slowly, and lets go: it scrolls, then stops. */
    protected static void drag(View list) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250},
                {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}};
        for (int i = 0; i < moves.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, moves[i][0], 50, moves[i][1], 0));
        }
        settle();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
