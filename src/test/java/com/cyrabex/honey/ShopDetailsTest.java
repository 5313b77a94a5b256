/*
 * Tests ShopDetailsActivity against the shared replacement API server. open builds the page for a
 * shop id and owner id. Helpers read the header texts, the follow pill's state, and every product
 * card's first text, the last by binding each adapter position into a fresh holder. Tests change
 * server data (adding honeys, removing shops, clearing sessions) under the server's lock before
 * opening or refreshing, so the page's next request sees the change. The Events subscriber records
 * follow events from the default EventBus and must be registered before the first click.
 */
package com.cyrabex.honey;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.honey.domain.model.ShareDataModel;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.activity.PersonalActivity;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J37-J41: a shop ("comb") page, following it, its owner, its products and sharing it. A phone-sized
 * screen: on Robolectric's default 320x470dp a card is taller than the list below the shop header,
 * so no card is ever completely visible and the end-of-list check never fires.
 */
@Config(qualifiers = "w360dp-h640dp")
public class ShopDetailsTest extends AppTestSupport {
    /**
     * Replaced on each call to open, so the helpers read the page opened last.
     */
    private ShopDetailsActivity shop;

    /**
     * Runs before each test; homeIntent is called only for its effects, and its intent is dropped.
     */
    @Before
    public void logIn() {
        // the launcher logs user 1 in and stores the cards' picture width
        homeIntent();
    }

    private void open(int combId, int userId) {
        // Both extras are always put, so the missing-id cases pass 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class)
                .putExtra("combId", combId).putExtra("userId", userId);
        shop = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        settle();
    }

    private List<String> header() {
        return texts(shop.findViewById(R.id.shop_detail_view));
    }

    private RecyclerView products() {
        return (RecyclerView) shop.findViewById(R.id.rv_product_list);
    }

    /** The first text (the description) of each product card, bound by the list's adapter. */
    private List<String> cards() {
        RecyclerView list = products();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding a new holder for each position reads cards that are off screen too, where
            // findViewHolderForAdapterPosition can return null.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(texts(holder.itemView).get(0));
        }
        return out;
    }

    private String pill() {
        View pill = shop.findViewById(R.id.ll_add_follow);
        // Any visibility but VISIBLE reads as hidden, so GONE and INVISIBLE are not told apart;
        // otherwise the label text is returned.
        return pill.getVisibility() != View.VISIBLE ? "hidden"
                : ((TextView) shop.findViewById(R.id.tv_is_followed)).getText().toString();
    }

    private void addHoney(int combId, String description) {
        synchronized (server) {
            // Honey 6 supplies the mall and the images.
            ApiServer.Honey source = server.honeys.get(6);
            ApiServer.Honey h = new ApiServer.Honey();
            // The id is the map's size plus one: a size of 20 gives id 21 and itemId 221.
            h.id = server.honeys.size() + 1;
            h.itemId = 200 + h.id;
            h.combId = combId;
            // The owner is copied from the shop, so the honey belongs to that shop's owner.
            h.userId = server.combs.get(combId).userId;
            h.mallId = source.mallId;
            h.title = description;
            h.price = "10.00";
            h.description = description;
            h.images = source.images;
            server.honeys.put(h.id, h);
        }
    }

    private void share(int channel) {
        share(shop.findViewById(R.id.iv_shop_share), channel);
    }

    private int shareCount(int combId) {
        synchronized (server) {
            return server.combs.get(combId).shareCount;
        }
    }

    /** Records the follow events the shop page posts. */
    public static class Events {
        /**
         * Events in arrival order, each as a word and a value, e.g. "count 1".
         */
        final List<String> got = new ArrayList<String>();

        @Subscriber(tag = "tag_feed_reload_feed_list")
        public void reload(boolean reload) {
            got.add("reload " + reload);
        }

        @Subscriber(tag = "tag_follower_count_changed")
        public void count(int change) {
            got.add("count " + change);
        }

        @Subscriber(tag = "tag_follow_state_changed")
        public void state(int followed) {
            // followed is 1 after a follow and 0 after an unfollow, as followAndUnfollowTheShop
            // records.
            got.add("state " + followed);
        }
    }

    @Test
    public void shopWithoutTitleStillShows() {
        synchronized (server) {
            server.combs.get(3).title = null;
        }
        open(3, 2);
        // With no title the header lists four texts instead of five; the title is the one missing.
        assertEquals(Arrays.asList("阿青", "2", "2", "2"), header());
    }

    @Test
    public void showsShopHeaderAndProductsAndReloadsOnPull() throws Exception {
        open(3, 2);
        // Three counts follow the owner's name: products, likes and followers, as the refresh and
        // unlike steps below show by moving them.
        assertEquals(Arrays.asList("数码控的装备", "阿青", "2", "2", "2"), header());
        assertEquals("已关注", pill());
        assertEquals(Arrays.asList("地铁上终于安静了", "放上就充，桌面清爽"), cards());

        addHoney(3, "新到的数据线");
        synchronized (server) {
            // User 4 stops following shop 3, so after the pull the follower count drops from 2 to
            // 1.
            server.users.get(4).followCombs.remove(3);
        }
        pullToRefresh((SwipeRefreshLayout) shop.findViewById(R.id.swipe_refresh_layout));
        assertEquals(Arrays.asList("数码控的装备", "阿青", "3", "2", "1"), header());
        // The new honey is listed first, ahead of the older two.
        assertEquals(Arrays.asList("新到的数据线", "地铁上终于安静了", "放上就充，桌面清爽"), cards());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Eleven new honeys plus shop 5's existing one make twelve: a first page of ten, newest
        // first, then two more.
        for (int i = 1; i <= 11; i++) {
            addHoney(5, "衣物 " + i);
        }
        open(5, 4);
        assertEquals(10, cards().size());
        assertEquals("衣物 11", cards().get(0));

        scrollToEnd(products());
        List<String> all = cards();
        assertEquals(12, all.size());
        // Positions 9 to 11 hold the two oldest additions and the shop's original product.
        assertEquals(Arrays.asList("衣物 2", "衣物 1", "版型挺括，上班见客户都合适"), all.subList(9, 12));

        scrollToEnd(products());
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());

        // a failing page shows the server's message
        synchronized (server) {
            // With the shop removed, the next page request fails with the server's message.
            server.combs.remove(5);
        }
        // Moves away from the end so that the following scrollToEnd reaches it again.
        products().scrollBy(0, -300);
        settle();
        scrollToEnd(products());
        assertEquals("清单不存在", ShadowToast.getTextOfLatestToast());
        // After the failure the loading-more spinner is INVISIBLE again.
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.pb_loading_more).getVisibility());
    }

    @Test
    public void anEmptyShopSaysSoAndMineHasNoFollowPill() {
        // User 1 is the logged-in viewer, so the first shop is the viewer's own and the second is
        // not.
        int mine = addCombs(1, "空清单");
        int others = addCombs(2, "空清单");
        open(mine, 1);
        assertEquals("hidden", pill());
        // The viewer's own empty shop and another user's empty shop show different empty texts.
        assertEquals(Arrays.asList("木有找到符合主题的商品？去搜索栏找找吧！"), texts(shop.findViewById(R.id.ll_comb_empty)));

        open(others, 2);
        assertEquals("关注", pill());
        assertEquals(Arrays.asList("还没有采集任何商品呢～"), texts(shop.findViewById(R.id.ll_comb_empty)));
    }

    @Test
    public void missingIdsCloseThePage() {
        // A zero shop id or user id counts as missing: the page shows a toast and finishes.
        open(0, 2);
        assertEquals("参数错误，清单id为空", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.isFinishing());

        open(3, 0);
        assertEquals("参数错误，用户id为空", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void followAndUnfollowTheShop() {
        Events events = new Events();
        // Registered before the page opens, so the events from the first click are caught.
        EventBus.getDefault().register(events);
        open(5, 4);
        assertEquals(Arrays.asList("男士衣橱", "老王", "1", "0", "0"), header());
        assertEquals("关注", pill());

        click(shop, R.id.ll_add_follow);
        assertTrue(follows(1, 5));
        assertEquals("已关注", pill());
        // Following raises the follower count, the header's fifth text, from 0 to 1.
        assertEquals("1", header().get(4));

        click(shop, R.id.ll_add_follow);
        assertFalse(follows(1, 5));
        assertEquals("关注", pill());
        assertEquals("0", header().get(4));
        // Each follow or unfollow posts three events in order: a reload request, the follower
        // count change, then the new state.
        assertEquals(Arrays.asList("reload true", "count 1", "state 1", "reload true", "count -1", "state 0"), events.got);

        // without a session the server refuses, and the page says why
        synchronized (server) {
            // Clearing the server's sessions logs everyone out, so the next follow is refused.
            server.sessions.clear();
        }
        click(shop, R.id.ll_add_follow);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // After the refusal the pill keeps its previous label.
        assertEquals("关注", pill());
        // The default bus outlives the test, so a subscriber left registered would go on
        // collecting events.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void avatarOrHeaderOpensTheOwnersProfileUnlessTheShopIsMine() {
        open(3, 2);
        click(shop, R.id.iv_user_avatar);
        Intent profile = nextStarted(PersonalActivity.class);
        assertEquals(2, profile.getIntExtra("userId", 0));
        Activity person = Robolectric.buildActivity(PersonalActivity.class, profile).setup().get();
        settle();
        assertTrue(texts(person.getWindow().getDecorView()).contains("阿青"));

        click(shop, R.id.ll_header);
        // The header row opens the same profile, for user 2.
        assertEquals(2, nextStarted().getIntExtra("userId", 0));

        // Shop 1 belongs to user 1, the viewer, so neither tap starts an activity.
        open(1, 1);
        click(shop, R.id.iv_user_avatar);
        click(shop, R.id.ll_header);
        assertNull(nextStarted());
    }

    @Test
    public void aCardOpensThePagerAndClosingItRefreshesTheShop() {
        open(3, 2);
        // Position 1 must be laid out for its holder to be found.
        click(products().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_parent));
        Intent intent = nextStarted(FeedDetailListActivity.class);
        assertEquals(1, intent.getIntExtra("show_position", -1));
        assertEquals("shop_detail_refresh_tag", intent.getStringExtra("event_reload_tag"));
        // The card list reaches the pager through a cache keyed by a long in the intent; it holds
        // both of the shop's products.
        assertEquals(2, HoneyApplication.getFeedList(intent.getLongExtra("feed_view_model_list_cache_key", 0)).size());

        ActivityController<FeedDetailListActivity> pager = Robolectric.buildActivity(FeedDetailListActivity.class, intent).setup();
        settle();
        assertEquals(1, ((ViewPager) pager.get().findViewById(R.id.vp_feed_list)).getCurrentItem());
        View page = page(pager.get());
        assertTrue(texts(page).contains("放上就充，桌面清爽"));

        // unliking the product there, then closing the pager, reloads the shop's like count
        click(page.findViewById(R.id.iv_like));
        // The header below drops likes from 2 to 1, so user 1 had liked honey 3 and this tap
        // removes that like.
        assertFalse(likes(1, 3));
        click(page.findViewById(R.id.iv_back));
        assertTrue(pager.get().isFinishing());
        // Finishing runs no lifecycle callbacks under Robolectric, so they are driven by hand; the
        // shop then shows likes down to 1.
        pager.pause().stop().destroy();
        settle();
        assertEquals(Arrays.asList("数码控的装备", "阿青", "2", "1", "2"), header());
    }

    @Test
    public void sharingToWeiboSendsTheShopsLinkAndTitleAndCountsIt() {
        open(3, 2);
        share(R.id.bt_share_sina_weibo);
        ShareDataModel weibo = (ShareDataModel) nextStarted().getSerializableExtra("share_data");
        // The link carries the shop id, here 3.
        assertEquals("http://m.shopapp.example/html/shop.html?comb_id=3", weibo.getClickLink());
        // The title joins the shop title and its product count, 2.
        assertEquals("数码控的装备,这里有2个好物，总有一个适合你哦！", weibo.getShareTitle());
        // A single share brings the shop's share count on the server to 1.
        assertEquals(1, shareCount(3));
    }

    @Test
    public void anUnknownShopShowsTheErrorAndCopiesOrSharesNoLink() {
        // No shop has id 99, so loading fails with the server's message.
        open(99, 2);
        assertEquals("清单不存在", ShadowToast.getTextOfLatestToast());
        share(R.id.bt_share_copy_link);
        // With no shop loaded there is no link, and nothing reaches the clipboard.
        assertNull(clipboard());
        share(R.id.bt_share_qq_friend);
        assertEquals("清单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullThatCannotReachTheServerStopsItsSpinner() throws Exception {
        open(3, 2);
        // The test has no assertion of its own: it passes once pullToRefresh returns with the
        // server stopped, so the refresh request cannot succeed.
        server.stop();
        pullToRefresh((SwipeRefreshLayout) shop.findViewById(R.id.swipe_refresh_layout));
    }
}
