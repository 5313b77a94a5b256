package com.cyrabex.honey;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.adapter.FeedListAdapter2;
import com.cyrabex.honey.presentation.view.fragment.FeedListFragment;
import com.cyrabex.honey.presentation.view.fragment.FindFragment;
import com.cyrabex.honey.presentation.view.fragment.MessageFragment;
import com.cyrabex.honey.presentation.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tabs, the product feed and the Messages tab (J7-J11, J29), as user 1 (小蜜蜂). */
public class HomeFeedTest extends AppTestSupport {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    private void openHome(Intent intent) {
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = controller.get();
        settle();
    }

    private RecyclerView feed() {
        return (RecyclerView) home.findViewById(R.id.rv_feeds);
    }

    private View card(int position) {
        return row(feed(), position);
    }

    private Fragment shownTab() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f != null && !f.isHidden()) return f;
        }
        return null;
    }

    private List<String> tabTexts() {
        return texts(shownTab().getView());
    }

    /** J7: Home recreated (a rotation) on Discover keeps one fragment per tab, one shown, and its tabs switch. */
    @Test
    public void recreatedHomeAddsNoSecondTab() {
        openHome(homeIntent());
        click(home, R.id.cell_discover);
        controller.recreate();
        home = controller.get();
        settle();
        assertEquals("[FeedListFragment shown, FindFragment hidden]", fragments(home));
        click(home, R.id.cell_discover);
        assertEquals("[FeedListFragment hidden, FindFragment shown]", fragments(home));
    }

    /** J7: the feed stops scrolling and Home is left within the second the bottom bar waits for. */
    @Test
    public void leavingHomeRightAfterTheFeedStops() {
        openHome(homeIntent());
        drag(feed());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** J8: a header of type 2 gets a row (an empty one, as that header shows nothing). */
    @Test
    public void headerType2GetsARow() {
        openHome(homeIntent());
        assertNotNull(new FeedListAdapter2(home).createViewHolder(feed(), FeedListAdapter2.HEADERVIEWTYPE2).itemView);
    }

    /** J7 with J29: each tab shows, the feed keeps its pages, Back twice within a second exits. */
    @Test
    public void tabsSwitchKeepTheirStateAndBackTwiceExits() throws Exception {
        openHome(homeIntent());
        Fragment feeds = shownTab();
        assertTrue(feeds instanceof FeedListFragment);
        scrollToEnd(feed());
        assertEquals(12, feed().getAdapter().getItemCount());

        click(home, R.id.cell_discover);
        assertTrue(shownTab() instanceof FindFragment);
        assertTrue(tabTexts().contains("家居"));
        click(home, R.id.cell_message);
        assertTrue(shownTab() instanceof MessageFragment);
        assertEquals(Arrays.asList("暂无消息"), tabTexts());
        click(home, R.id.cell_personal);
        assertTrue(shownTab() instanceof MineFragment);
        assertTrue(tabTexts().contains("小蜜蜂"));
        click(home, R.id.cell_feeds);
        assertSame(feeds, shownTab());
        assertEquals(12, feed().getAdapter().getItemCount());

        pressBack(home);
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the app reads System.currentTimeMillis(), which Robolectric leaves real
        ShadowToast.reset();
        pressBack(home);
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    /** J8: the first page's cards, pull to refresh, the next page after the last id, the empty page. */
    @Test
    public void feedShowsCardsRefreshesAndPages() throws Exception {
        openHome(homeIntent());
        assertEquals(10, feed().getAdapter().getItemCount());
        assertEquals(Arrays.asList("颜值高，放在灶台上也好看", "￥189.00", "0", "1", "Momo", "收纳达人"), texts(card(0)));

        synchronized (server) {
            server.honeys.get(12).description = "换了新描述";
            server.users.get(2).likes.add(12);
        }
        pullToRefresh((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout));
        assertEquals(Arrays.asList("换了新描述", "￥189.00", "0", "2", "Momo", "收纳达人"), texts(card(0)));

        scrollToEnd(feed());
        assertEquals(12, feed().getAdapter().getItemCount());
        assertEquals("釉色很温润，盛饭好看", texts(card(10)).get(0));
        assertEquals("炖汤炖肉都好用，受热均匀", texts(card(11)).get(0));

        scrollToEnd(feed());
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
        assertEquals(12, feed().getAdapter().getItemCount());

        server.stop();
        scrollToEnd(feed());
        assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(12, feed().getAdapter().getItemCount());
    }

    /** J8: a failed first load stops the loading animation and shows the server's respmsg. */
    @Test
    public void feedLoadErrorShowsServerMessage() {
        Intent intent = homeIntent();
        prefs().edit().putString("api_domain", server.url() + "/gone").commit(); // answers 404 with the envelope
        openHome(intent);
        assertEquals("接口不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.fl_loading).getVisibility());
        assertEquals(0, feed().getAdapter().getItemCount());
    }

    /** J9 with J20: a card opens the pager at its position with the list; closing it returns the like made there to the feed. */
    @Test
    public void cardOpensProductAndItsLikeComesBack() {
        openHome(homeIntent());
        click(card(1).findViewById(R.id.cv_parent));
        Intent intent = nextStarted(FeedDetailListActivity.class);
        assertEquals("tag_feed_refresh_feed_list", intent.getStringExtra("event_reload_tag"));
        assertEquals(10, ((List<?>) intent.getSerializableExtra("feed_view_model_list")).size());
        controller.pause().stop();
        ActivityController<FeedDetailListActivity> detail =
                Robolectric.buildActivity(FeedDetailListActivity.class, intent).setup();
        settle();
        assertEquals(1, ((ViewPager) detail.get().findViewById(R.id.vp_feed_list)).getCurrentItem());

        click(detail.get(), R.id.iv_like);
        assertTrue(likes(1, 11));
        click(detail.get(), R.id.iv_back);
        assertTrue(detail.get().isFinishing());
        detail.pause().stop().destroy();
        controller.restart().resume();
        settle();
        assertEquals(Arrays.asList("调料瓶终于不乱了", "￥69.00", "0", "1", "Momo", "收纳达人"), texts(card(1)));
    }

    /**
     * J10 with J11: the collector row opens that collector's shop; a shop followed there makes the
     * feed reload when it shows again; a plain return does not.
     */
    @Test
    public void followElsewhereReloadsFeedOnReturn() {
        openHome(homeIntent());
        synchronized (server) {
            server.honeys.get(12).collectCount = 7;
        }
        for (boolean follow : new boolean[]{false, true}) {
            click(card(0).findViewById(R.id.rl_feed_user_info));
            Intent intent = shopStarted(3, 6);
            controller.pause().stop();
            ActivityController<ShopDetailsActivity> shop = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup();
            settle();
            if (follow) {
                click(shop.get(), R.id.ll_add_follow);
                assertTrue(follows(1, 6));
            }
            click(shop.get(), R.id.iv_back);
            shop.pause().stop().destroy();
            controller.restart().resume();
            settle();
            assertEquals(follow ? "7" : "0", texts(card(0)).get(2));
        }
    }
}
