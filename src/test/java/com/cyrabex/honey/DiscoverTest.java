package com.cyrabex.honey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.SecondThemeSearchActivity;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J21-J24: the Discover tab's themes, a sub-theme's shops, following and opening them. */
public class DiscoverTest extends AppTestSupport {

    private ActivityController<HomeActivity> controller;
    private Activity home;
    private Activity second;
    /** The follow events the theme list posts, as "tag=value". */
    private final List<String> events = new ArrayList<String>();

    @Subscriber(tag = "tag_feed_reload_feed_list")
    void feedReload(boolean reload) {
        events.add("feed_reload=" + reload);
    }

    @Subscriber(tag = "tag_follower_count_changed")
    void followerCount(int change) {
        events.add("follower_count=" + change);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** User 1, logged in before, starts the app and opens the Discover tab; returns its theme list. */
    private RecyclerView discover() {
        controller = Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup();
        home = controller.get();
        settle();
        click(home, R.id.cell_discover);
        return (RecyclerView) home.findViewById(R.id.rv_find);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Taps the theme row as a finger does (its touch handler animates, then opens the sub-themes). */
    private void openTheme(int row) {
        View item = discover().getChildAt(row).findViewById(R.id.rl_find_item);
        touch(item, MotionEvent.ACTION_DOWN, 5, 5);
        touch(item, MotionEvent.ACTION_UP, 5, 5);
        settleLater();
        Intent intent = nextStarted(SecondThemeSearchActivity.class);
        second = Robolectric.buildActivity(SecondThemeSearchActivity.class, intent).setup().get();
        settle();
    }

    /**
     * Selects the sub-theme right of the selected one. (A tap or fling would scroll the gallery
     * there, but Gallery's fling reposts itself without delay and never ends under the paused
     * looper's clock; setSelection reaches the same selection callback.)
     */
    private void selectNextSubTheme() {
        Gallery gallery = (Gallery) second.findViewById(R.id.second_theme_recycle_view);
        gallery.setSelection(gallery.getSelectedItemPosition() + 1);
        settleLater();
    }

    /** The scale at which the image's last animation leaves it. */
    private static float scale(View image) {
        Transformation t = new Transformation();
        image.getAnimation().getTransformation(Long.MAX_VALUE, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private String title() {
        return ((TextView) second.findViewById(R.id.tv_current_theme)).getText().toString();
    }

    private RecyclerView shops() {
        return (RecyclerView) second.findViewById(R.id.rv_comb_list);
    }

    private View card(int position) {
        return row(shops(), position);
    }

    private String followState() {
        return text(card(0), R.id.tv_is_followed);
    }

    @Test
    public void j21BrowseThemesAndPullToRefresh() throws Exception {
        RecyclerView themes = discover();
        assertEquals("[家居, 美妆, 数码, 穿搭]", texts(themes).toString());
        assertNotNull(((ImageView) themes.getChildAt(0).findViewById(R.id.iv_find_bg)).getDrawable());

        synchronized (server) {
            server.themes.get(2).name = "美妆护肤";
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) themes.getParent();
        pullToRefresh(refresh);
        assertEquals("[家居, 美妆护肤, 数码, 穿搭]", texts(themes).toString());
        assertFalse(refresh.isRefreshing());
    }

    /** The theme list stops scrolling and Home is left within the second the bottom bar waits for. */
    @Test
    public void j21LeavingHomeRightAfterTheListStops() {
        drag(discover());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** After a tap has opened a theme, a long press on its row grows the image while it is held. */
    @Test
    public void j22LongPressAfterATapGrowsTheImage() {
        openTheme(0);
        View item = ((RecyclerView) home.findViewById(R.id.rv_find)).getChildAt(0).findViewById(R.id.rl_find_item);
        assertEquals(1.0f, scale(item.findViewById(R.id.iv_find_bg)), 0.01f);
        touch(item, MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.1f, scale(item.findViewById(R.id.iv_find_bg)), 0.01f);
    }

    /** The sub-theme gallery's selected item is the selected tag. */
    @Test
    public void j22GalleryGivesTheSelectedTag() {
        openTheme(0);
        Gallery gallery = (Gallery) second.findViewById(R.id.second_theme_recycle_view);
        assertEquals(title(), ((TagModel) gallery.getSelectedItem()).getTagName());
    }

    /** A card shown again for a shop with fewer photos lets go of the photos that shop lacks. */
    @Test
    public void j22CardOfAShopWithFewerPhotos() {
        openTheme(0);
        SimpleDraweeView third = (SimpleDraweeView) card(0).findViewById(R.id.iv_product3);
        assertTrue(third.getController().toString().contains("request="));
        synchronized (server) {
            for (ApiServer.Honey h : server.honeys.values()) {
                if (h.combId == 6) h.images.clear();
            }
        }
        selectNextSubTheme();
        assertEquals("收纳达人", texts(card(0)).get(0));
        assertSame(third, card(0).findViewById(R.id.iv_product3));
        assertFalse(third.getController().toString().contains("request="));
    }

    @Test
    public void j22SubThemeShops() {
        openTheme(0);
        assertEquals("厨房", title());
        assertEquals(1, shops().getAdapter().getItemCount());
        assertEquals("[厨房好物, 小蜜蜂, 关注, 采集 , 3, 粉丝 , 3]", texts(card(0)).toString());

        selectNextSubTheme();
        assertEquals("收纳", title());
        assertEquals(1, shops().getAdapter().getItemCount());
        assertEquals("收纳达人", texts(card(0)).get(0));
    }

    private void addSkinCareCombs() {
        synchronized (server) {
            for (int id = 7; id <= 16; id++) {
                ApiServer.Comb c = new ApiServer.Comb();
                c.id = id;
                c.userId = 2;
                c.title = "护肤清单" + id;
                c.themeIds.add(15);
                server.combs.put(id, c);
            }
        }
    }

    /** Paging with offset = size, the empty later page, and a sub-theme with no shops. */
    @Test
    public void j22MoreShopsAndEmptySubTheme() {
        addSkinCareCombs();
        openTheme(1);
        assertEquals("护肤", title());
        assertEquals(10, shops().getAdapter().getItemCount());

        scrollToEnd(shops());
        assertEquals(11, shops().getAdapter().getItemCount());
        scrollToEnd(shops());
        assertEquals("没有更多清单了！", ShadowToast.getTextOfLatestToast());
        assertEquals(11, shops().getAdapter().getItemCount());
        assertEquals("护肤清单16", texts(card(10)).get(0));

        selectNextSubTheme();
        assertEquals("彩妆", title());
        assertEquals("该场景下，没有清单！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shops().getAdapter().getItemCount());
    }

    /** A sub-theme chosen while the previous one's next page loads shows only its own shops. */
    @Test
    public void j22OtherSubThemeWhilePageLoads() {
        addSkinCareCombs();
        openTheme(1);
        synchronized (server) {
            shops().scrollBy(0, -10);
            shops().scrollBy(0, 100000);
            Gallery gallery = (Gallery) second.findViewById(R.id.second_theme_recycle_view);
            gallery.setSelection(gallery.getSelectedItemPosition() + 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        settleLater();
        assertEquals("彩妆", title());
        assertEquals(0, shops().getAdapter().getItemCount());
    }

    @Test
    public void j23FollowAndUnfollowFromTheList() {
        openTheme(3);
        assertEquals("女装", title());
        assertEquals("已关注", followState());
        EventBus.getDefault().register(this);

        click(card(0).findViewById(R.id.ll_add_follow));
        assertEquals("关注", followState());
        assertFalse(follows(1, 4));
        click(card(0).findViewById(R.id.ll_add_follow));
        assertEquals("已关注", followState());
        assertTrue(follows(1, 4));
        assertEquals("[feed_reload=true, follower_count=-1, feed_reload=true, follower_count=1]", events.toString());
    }

    /** Following one's own shop changes no follower count; a failed follow shows the server's message. */
    @Test
    public void j23OwnShopAndFailedFollow() {
        openTheme(0);
        EventBus.getDefault().register(this);
        click(card(0).findViewById(R.id.ll_add_follow));
        assertEquals("[feed_reload=true]", events.toString());
        assertFalse(follows(1, 1));

        selectNextSubTheme();
        synchronized (server) {
            server.sessions.clear();
        }
        click(card(0).findViewById(R.id.ll_add_follow));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", followState());
    }

    @Test
    public void j24OpenShopAndFollowStateComesBack() {
        openTheme(3);
        click(card(0).findViewById(R.id.cv_parent));
        Intent intent = shopStarted(3, 4);

        ActivityController<ShopDetailsActivity> shop = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup();
        settle();
        click(shop.get(), R.id.ll_add_follow);
        assertFalse(follows(1, 4));
        click(shop.get(), R.id.iv_back);
        shop.pause().stop().destroy();
        settle();
        assertEquals("关注", followState());
    }
}
