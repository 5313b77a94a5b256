/*
 * Robolectric tests that drive the login host from a cold start through location storage, cookie
 * auto-login, the WeChat login round trip and the three onboarding steps (sex, themes, recommended
 * shops). They check what the app leaves behind in preferences, toasts, fragments and started
 * intents, and in the shared server object, which is only read or changed inside synchronized
 * (server). Every test opens the host through launch(), which records the controller so the @After
 * method can destroy it. wxLogin replays WeChat's answer by building WXEntryActivity twice, first
 * from the login request and then from the intent that request starts.
 */
package com.cyrabex.honey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.LoginAndRegisterActivity;
import com.cyrabex.honey.presentation.view.fragment.RecommendCombChooseFragment;
import com.cyrabex.honey.presentation.view.fragment.SexChooseFragment;
import com.cyrabex.honey.presentation.view.fragment.TagChooseFragment;
import com.cyrabex.honey.presentation.view.fragment.WxLoginFragment;
import com.cyrabex.honey.presentation.view.widget.TagChooseCell;
import com.cyrabex.honey.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J0-J6: start-up, the login host, auto-login, WeChat login and the first-login onboarding. */
public class LoginOnboardingTest extends AppTestSupport {
    /**
     * An openid the server has no account for, so logging in with it creates a new account; j4
     * finds that account as user 5.
     */
    private static final String NEW_OPENID = "oWxNewUser0005";

    /**
     * Every controller launch() builds, in the order they were built.
     */
    private final List<ActivityController<?>> launched = new ArrayList<ActivityController<?>>();

    /** Destroys the login hosts so their fragments leave the (process-wide) EventBus. */
    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : launched) {
            // Walks each activity down in the platform's lifecycle order: pause, then stop, then
            // destroy.
            controller.pause().stop().destroy();
        }
    }

    /** Geocoder answer for the J0 fix (Robolectric's own Geocoder answers nothing). */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setCountryName("中国");
            address.setAdminArea("上海市");
            address.setLocality("黄浦区");
            address.setAddressLine(0, "人民大道200号");
            return Collections.singletonList(address);
        }
    }

    /**
     * The second fix differs from the first in both coordinates, so preferences that still hold
     * the first fix's values show the later fix was ignored.
     */
    @Test
    @Config(shadows = ShanghaiGeocoder.class)
    public void j0_firstLocationFixIsStoredAndLaterFixesAreIgnored() {
        // Taken from the application, so fixes simulated on this manager reach whatever listener
        // the app registered.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix(31.2304, 121.4737));
        // Lets the app handle the first fix, including its geocoding, before the second fix
        // arrives.
        settle();
        shadowOf(locationManager).simulateLocation(fix(39.9042, 116.4074));
        settle();

        assertEquals("31.2304", prefs().getString("latitude", ""));
        assertEquals("121.4737", prefs().getString("longtitude", ""));
        assertEquals(Arrays.asList("中国", "上海市", "黄浦区", "人民大道200号"), Arrays.asList(prefs().getString("country", ""),
                prefs().getString("province", ""), prefs().getString("city", ""), prefs().getString("address", "")));
    }

    @Test
    public void j1_loginHostStoresScreenSizesAndBackOnlyShowsTheStepText() {
        LoginAndRegisterActivity activity = launch();
        assertTrue(shown(activity) instanceof WxLoginFragment);
        assertTrue(texts(shown(activity).getView()).contains("微信登录"));
        int width = prefs().getInt("screen_width", 0);
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(width > 0 && prefs().getInt("screen_height", 0) > 0);
        // The picture width is half of the screen width less 24dp, rounded. For example, width 480
        // at density 1.5 gives int(24*1.5+0.5) = 36, so (480-36)/2 = 222.
        assertEquals((width - (int) (24 * density + 0.5f)) / 2, prefs().getInt("feed_list_pic_width", 0));

        // Back on the first step only raises a dialog with the step's text; the activity is not
        // finishing, and confirming just closes the dialog.
        Dialog dialog = backDialog(activity);
        assertEquals("登陆蜂蜜，享受属于80后的品质生活吧~", dialogText(dialog));
        assertFalse(activity.isFinishing());
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void j2_storedCookieGoesStraightToHome() {
        // A stored session for user 2 makes the host skip the login step entirely.
        loggedInAs(2);
        LoginAndRegisterActivity activity = launch();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // nextStarted() has already handed out the Home intent, so null here means nothing else
        // was started.
        assertNull(nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void j3_wxLoginOfKnownUserStoresSessionAndOpensHome() {
        LoginAndRegisterActivity activity = launch();
        // The server's default WeChat answer belongs to user 1, so this logs in an existing
        // account.
        wxLogin(activity);

        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.showedToast("登陆成功！"));
        assertEquals(1, prefs().getInt("user_id", 0));
        String cookie = prefs().getString("cookie", "");
        synchronized (server) {
            // Still four users: logging in a known openid creates no account.
            assertEquals(4, server.users.size());
            // The regex keeps what lies between "session=" and the first ";". For example,
            // "session=abc; Path=/" gives "abc", which the server maps to user 1.
            assertEquals(Integer.valueOf(1), server.sessions.get(cookie.replaceAll("^session=([^;]*);.*$", "$1")));
        }
    }

    @Test
    public void j3_loginErrorShowsServerMessageAndStays() {
        synchronized (server) {
            // An empty openid makes the server refuse the login with its own message, which the
            // next toast must show unchanged.
            server.wx.openid = "";
        }
        LoginAndRegisterActivity activity = launch();
        wxLogin(activity);

        assertEquals("缺少参数：openid", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof WxLoginFragment);
        // The loading overlay is hidden again after the failure.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fl_loading).getVisibility());
        assertNull(nextStarted());
        assertEquals("", prefs().getString("cookie", ""));
    }

    @Test
    public void j4_unknownSexIsChosenThenLoginContinues() {
        synchronized (server) {
            server.wx.openid = NEW_OPENID;
            // Sex 0 is the value that makes login stop at the sex step instead of going on.
            server.wx.sex = 0;
        }
        LoginAndRegisterActivity activity = launch();
        wxLogin(activity);
        assertTrue(shown(activity) instanceof SexChooseFragment);
        assertEquals("选择性别，让蜂蜜更好为你推荐品质商品~", dialogText(backDialog(activity)));
        View sex = shown(activity).getView();
        // Pressing Next with no sex chosen only toasts; the user count below shows no account was
        // created yet.
        click(sex.findViewById(R.id.tv_next));
        assertEquals("请选择性别！", ShadowToast.getTextOfLatestToast());
        synchronized (server) {
            assertEquals(4, server.users.size());
        }

        // Choosing "man" then Next creates the account with sex 1, stores it as user 5, and moves
        // on to themes.
        click(sex.findViewById(R.id.iv_man));
        click(sex.findViewById(R.id.tv_next));
        assertTrue(shown(activity) instanceof TagChooseFragment);
        synchronized (server) {
            assertEquals(NEW_OPENID, server.users.get(5).openid);
            assertEquals(1, server.users.get(5).sex);
        }
        assertEquals(5, prefs().getInt("user_id", 0));
    }

    @Test
    public void j5_newUserChoosesAtLeastThreeThemes() {
        LoginAndRegisterActivity activity = newUserLogin();
        View themes = shown(activity).getView();
        assertTrue(texts(themes).containsAll(Arrays.asList("选择感兴趣的主题", "家居", "美妆", "数码", "穿搭")));
        assertEquals("选择兴趣主题，蜂蜜将为你推荐品质商品~", dialogText(backDialog(activity)));

        tapItem(themes, "家居");
        tapItem(themes, "美妆");
        tapItem(themes, "数码");
        // A second tap on 美妆 deselects it, leaving two themes chosen, below the minimum of three.
        tapItem(themes, "美妆");
        click(themes.findViewById(R.id.tv_next));
        assertEquals("至少选择3个主题！", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof TagChooseFragment);

        tapItem(themes, "穿搭");
        click(themes.findViewById(R.id.tv_next));
        Fragment next = shown(activity);
        assertTrue(next instanceof RecommendCombChooseFragment);
        // The three chosen themes reach the next step as their ids joined as "[1,3,4]" (家居, 数码 and
        // 穿搭).
        assertEquals("[1,3,4]", next.getArguments().getString(RecommendCombChooseFragment.KEY_TAG_IDS));
    }

    /** J5: a theme cell built from a layout file (with attributes) shows its tag. */
    @Test
    public void j5_themeCellFromALayoutShowsItsTag() {
        // A bare Activity as context plus an empty attribute set exercise the two-argument
        // constructor that layout inflation calls.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagChooseCell cell = new TagChooseCell(activity, Robolectric.buildAttributeSet().build());
        TagModel tag = new TagModel();
        tag.setTagName("家居");
        tag.setBgPhoto(new PhotoModel("", "#336699", 0, 0));
        cell.setData(tag);
        assertEquals("家居", text(cell, R.id.tv_tag_name));
    }

    @Test
    public void j6_newUserFollowsRecommendedShopsThenFinishes() {
        LoginAndRegisterActivity activity = newUserLogin();
        View themes = shown(activity).getView();
        // Exactly three themes, the smallest count Next accepts.
        for (String theme : Arrays.asList("美妆", "数码", "穿搭")) {
            tapItem(themes, theme);
        }
        click(themes.findViewById(R.id.tv_next));
        View shops = shown(activity).getView();
        assertEquals(Arrays.asList("推荐清单", "完成", "护肤清单", "小蜜蜂", "关注", "采集 ", "2", "粉丝 ", "1",
                "数码控的装备", "阿青", "关注", "采集 ", "2", "粉丝 ", "2"), texts(shops));

        click(cell(shops, "数码控的装备").findViewById(R.id.ll_add_follow));
        assertEquals("已关注", text(cell(shops, "数码控的装备"), R.id.tv_is_followed));
        click(cell(shops, "护肤清单").findViewById(R.id.ll_add_follow));
        // The second tap unfollows, so of the two shops only 数码控的装备 (id 3) stays followed on the
        // server.
        click(cell(shops, "护肤清单").findViewById(R.id.ll_add_follow));
        assertEquals("关注", text(cell(shops, "护肤清单"), R.id.tv_is_followed));
        synchronized (server) {
            assertEquals(Collections.singleton(3), server.users.get(5).followCombs);
        }
        ((RecyclerView) shops.findViewById(R.id.rv_shop_choose)).scrollToPosition(3);
        settle();
        assertTrue(texts(shops).contains("男士衣橱"));

        // Finishing onboarding opens Home and closes the host.
        click(shops.findViewById(R.id.tv_next));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // ---- steps ----

    private LoginAndRegisterActivity launch() {
        // setup() takes the activity through create, start and resume, and settle() then lets the
        // host's first work finish.
        ActivityController<LoginAndRegisterActivity> controller =
                Robolectric.buildActivity(LoginAndRegisterActivity.class).setup();
        launched.add(controller);
        settle();
        return controller.get();
    }

    /** Taps WeChat login; WXEntryActivity sends the request, then gets WeChat's answer as a new start. */
    private static void wxLogin(LoginAndRegisterActivity activity) {
        click(activity, R.id.ll_wc_login);
        Intent request = nextStarted();
        assertEquals("wx_login", request.getStringExtra(WXEntryActivity.KEY_REQUEST_TYPE));
        // This start handles the login request and in turn starts WXEntryActivity again with
        // WeChat's answer.
        Robolectric.buildActivity(WXEntryActivity.class, request).setup();
        // The second start delivers that answer; settle() lets the app's login calls complete.
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted(WXEntryActivity.class)).setup();
        settle();
    }

    /** A WeChat login of an account the server does not know yet (it becomes user 5). */
    private LoginAndRegisterActivity newUserLogin() {
        synchronized (server) {
            server.wx.openid = NEW_OPENID;
        }
        LoginAndRegisterActivity activity = launch();
        wxLogin(activity);
        return activity;
    }

    /** The onboarding step on screen: the last added fragment that is not hidden. */
    private static Fragment shown(LoginAndRegisterActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searches from the end so that the most recently added visible step wins over earlier
        // ones.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) != null && fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Presses Back: the step's dialog shows. */
    private static Dialog backDialog(Activity activity) {
        pressBack(activity);
        settle();
        // The dialog the Back press just raised is the most recent one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_alert_content)).getText().toString();
    }

    /** The list row (a RecyclerView child) that shows the text. */
    private static View cell(View root, String text) {
        View view = textView(root, text);
        // Climbs the parents until reaching the view whose parent is the RecyclerView, so the text
        // must sit inside a list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the list row that shows the text. */
    private static void tapItem(View root, String text) {
        click(cell(root, text));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamps the fix with the current wall-clock time.
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
