package com.cyrabex.honey;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.view.share.CommonShareUtil;
import org.simple.eventbus.EventBus;
import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;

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

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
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
