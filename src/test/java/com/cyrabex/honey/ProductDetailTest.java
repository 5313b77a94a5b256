/*
 * Exercises the product pager, FeedDetailListActivity, reached as user 1 by tapping the first feed
 * card (honey 12): its list and server fields, likes, collecting into an existing or new comb, the
 * collector and comb links, the buy link, each share channel and Weibo authorisation. tapFeedCard
 * builds and parks the Home controller and returns the intent the app started; openPager builds
 * the pager from it, and backHome closes the pager and resumes Home so the Mine tab can be checked
 * again. Server reads go through state, which holds the ApiServer lock, or through explicit
 * synchronized blocks. Honey 13 and comb 7 are the ids the server gives the first new product and
 * comb.
 */
package com.cyrabex.honey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyrabex.honey.presentation.view.activity.CommenWebViewActivity;
import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.PersonalActivity;
import com.cyrabex.honey.presentation.view.fragment.MineFragment;
import com.cyrabex.honey.presentation.view.share.SinaWeiboAuthActivity;
import com.cyrabex.honey.wxapi.WXEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Supplier;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product pager (jobs J12-J19, J44): opened as user 1 from the feed card the user taps, with
 * the Mine tab visited first so its subscribers are alive.
 */
public class ProductDetailTest extends AppTestSupport {

    /**
     * Paused and stopped by tapFeedCard, restarted and resumed by backHome.
     */
    private ActivityController<HomeActivity> home;
    private ActivityController<FeedDetailListActivity> pager;

    /** As user 1: Home, the Mine tab, back to the feed, tap the first card (honey 12); returns the Intent the app started. */
    private Intent tapFeedCard() {
        loggedInAs(1);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // The Mine tab is opened and left before the tap; likeAndUnlike reads its count through
        // mine() while the pager is open.
        click(home.get(), R.id.cell_personal);
        click(home.get(), R.id.cell_feeds);
        RecyclerView feed = (RecyclerView) home.get().findViewById(R.id.rv_feeds);
        click(feed.getChildAt(0).findViewById(R.id.cv_parent));
        // Home is paused and stopped as an activity covered by the pager would be, so backHome can
        // restart and resume it.
        home.pause().stop();
        return nextStarted();
    }

    private View openPager(Intent started) {
        pager = Robolectric.buildActivity(FeedDetailListActivity.class, started).setup();
        settle();
        // Returns the current page's view; after a swipe page must be called again, as the swipe
        // test does.
        return page(pager.get());
    }

    /** Taps the pager's back control and returns to the (restarted) Home screen. */
    private void backHome(View p) {
        click(p.findViewById(R.id.iv_back));
        assertTrue(pager.get().isFinishing());
        // The pager is destroyed before Home restarts so only Home is live when the Mine tab is
        // checked.
        pager.pause().stop().destroy();
        home.restart().resume();
        settle();
    }

    private View mine() {
        return fragmentView(home.get(), MineFragment.class);
    }

    /** Reads the server's state under its lock. */
    private <T> T state(Supplier<T> read) {
        // Takes the same lock as the tests' synchronized blocks and returns whatever the supplier
        // reads.
        synchronized (server) {
            return read.get();
        }
    }

    private ApiServer.Honey honey(int id) {
        return state(() -> server.honeys.get(id));
    }

    /** J12: the list's fields, then /honey's (changed on the server after the tap); a swipe shows the neighbour. */
    @Test
    public void pageShowsListDataThenServerDetailAndSwipes() {
        Intent started = tapFeedCard();
        // Changed after the tap but before the pager opens, so the page shows them only by
        // fetching detail: the new description and 2 likes instead of the list's 1.
        synchronized (server) {
            server.honeys.get(12).description = "刚改过的描述";
            server.users.get(2).likes.add(12);
        }
        View p = openPager(started);
        assertEquals("铸铁珐琅锅 24cm", text(p, R.id.tv_name));
        assertEquals("￥189.00", text(p, R.id.tv_price));
        assertEquals("刚改过的描述", text(p, R.id.tv_desc));
        assertEquals("2", text(p, R.id.tv_like_count));
        assertEquals("Momo", text(p, R.id.tv_collector_name));
        assertEquals("收纳达人", text(p, R.id.tv_shop_name));
        assertEquals(2, ((ViewGroup) p.findViewById(R.id.ll_image_details)).getChildCount());
        assertTrue(((SimpleDraweeView) p.findViewById(R.id.iv_shop_photo1)).hasController());
        assertTrue(((SimpleDraweeView) p.findViewById(R.id.iv_collector_avatar)).hasController());
        // Source name and avatar appear only after settleLater, later than the rest of the page.
        settleLater();
        assertEquals("蜂巢优选", text(p, R.id.tv_source_name));
        assertNotNull(((ImageView) p.findViewById(R.id.iv_source_avatar)).getDrawable());

        ((ViewPager) pager.get().findViewById(R.id.vp_feed_list)).setCurrentItem(1);
        settle();
        assertEquals("不锈钢调料架", text(page(pager.get()), R.id.tv_name));
        assertEquals("调料瓶终于不乱了", text(page(pager.get()), R.id.tv_desc));
    }

    private static int likeColour(View like) {
        // Reads the fill colour of the like drawable's current state, so liked and unliked icons
        // give different colours.
        return ((GradientDrawable) ((ImageView) like).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /** J13: like, unlike, like again: screen, server and the Mine tab's count. */
    @Test
    public void likeAndUnlike() {
        View p = openPager(tapFeedCard());
        View like = p.findViewById(R.id.iv_like);
        int grey = likeColour(like);
        // Mine's likes count starts at 3 for user 1.
        assertEquals("3", text(mine(), R.id.tv_count_likes_collect));

        // A like raises the count from 1 to 2 and likes(1, 12) confirms it on the server; the next
        // click returns both.
        click(like);
        assertTrue(like.isSelected());
        assertNotEquals(grey, likeColour(like));
        assertEquals("2", text(p, R.id.tv_like_count));
        assertTrue(likes(1, 12));

        click(like);
        assertEquals(grey, likeColour(like));
        assertEquals("1", text(p, R.id.tv_like_count));
        assertFalse(likes(1, 12));

        // A third click leaves it liked, so after going home the Mine count is 4, one more than at
        // the start.
        click(like);
        backHome(p);
        click(home.get(), R.id.cell_personal);
        assertEquals("4", text(mine(), R.id.tv_count_likes_collect));
    }

    /** J13: a refused like shows the server's respmsg and changes nothing. */
    @Test
    public void likeErrorShowsServerMessage() {
        View p = openPager(tapFeedCard());
        synchronized (server) {
            // Without sessions the server refuses the like; its message is toasted and the icon
            // and the count of 1 stay as they were.
            server.sessions.clear();
        }
        click(p.findViewById(R.id.iv_like));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(p.findViewById(R.id.iv_like).isSelected());
        assertEquals("1", text(p, R.id.tv_like_count));
    }

    /** J14: my combs in the dialog; a tap collects with my description and the used flag; the tip opens that comb. */
    @Test
    public void collectIntoOneOfMyShops() {
        View p = openPager(tapFeedCard());
        click(p.findViewById(R.id.ll_feed_collect));
        Dialog dialog = ((DialogFragment) pager.get().getSupportFragmentManager().findFragmentByTag("feedcollect")).getDialog();
        View d = dialog.findViewById(android.R.id.content);
        // Dialog texts in order: close, the product's own description prefilled (12 characters,
        // hence 12/140), the used toggle, user 1's two combs and the create button.
        assertEquals(Arrays.asList("关闭", "颜值高，放在灶台上也好看", "用过", "12/140", "护肤清单", "厨房好物", "创建新清单"),
                texts(d));
        ((EditText) d.findViewById(R.id.et_honey_desc)).setText("我也想要");
        click(d.findViewById(R.id.iv_used));
        ViewGroup rows = (ViewGroup) d.findViewById(R.id.ll_shop_list);
        // Row 0 is 护肤清单, comb 2.
        click(rows.getChildAt(0).findViewById(R.id.rl_parent));

        // The collect creates honey 13 in comb 2 with the typed description and isUsed 1, and
        // raises honey 12's collectCount to 1.
        ApiServer.Honey collected = honey(13);
        assertEquals(2, collected.combId);
        assertEquals("我也想要", collected.description);
        assertEquals(1, collected.isUsed);
        assertEquals(1, honey(12).collectCount);
        assertFalse(dialog.isShowing());
        // The success bar names the comb and shows the collect count; tapping it opens user 1's
        // comb 2.
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_collect_success).getVisibility());
        assertEquals("护肤清单", text(p, R.id.tv_my_shop_name));
        assertEquals("1", text(p, R.id.tv_collect_count));

        click(p.findViewById(R.id.rl_collect_success));
        shopStarted(1, 2);
    }

    /** J15: a new comb, collected into; back on Home the Mine tab has reloaded its combs (J20 back). */
    @Test
    public void buildNewShopWhileCollectingReachesMine() {
        View p = openPager(tapFeedCard());
        click(p.findViewById(R.id.ll_feed_collect));
        View d = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // rl_add_shop switches the dialog to name entry; tv_build then creates the comb and
        // collects into it.
        click(d.findViewById(R.id.rl_add_shop));
        ((EditText) d.findViewById(R.id.et_shop_name)).setText("新清单");
        click(d.findViewById(R.id.tv_build));

        assertEquals("清单创建成功", ShadowToast.getTextOfLatestToast());
        ApiServer.Comb comb = state(() -> server.combs.get(7));
        assertEquals("新清单", comb.title);
        assertEquals(1, comb.userId);
        // The new comb 7 receives the collected honey 13, and the success bar names it.
        assertEquals(7, honey(13).combId);
        assertEquals("新清单", text(p, R.id.tv_my_shop_name));

        backHome(p);
        click(home.get(), R.id.cell_personal);
        // Passing the text list as the message shows what Mine held if it did not reload.
        assertTrue(texts(mine()).toString(), texts(mine()).contains("新清单"));
    }

    /** J14/J15: a row tapped with no description, then a new comb: the row still collects into its own comb. */
    @Test
    public void rowTappedBeforeBuildingKeepsItsComb() {
        View p = openPager(tapFeedCard());
        click(p.findViewById(R.id.ll_feed_collect));
        View d = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) d.findViewById(R.id.ll_shop_list);
        ((EditText) d.findViewById(R.id.et_honey_desc)).setText("");
        click(rows.getChildAt(0).findViewById(R.id.rl_parent));
        click(d.findViewById(R.id.rl_add_shop));
        ((EditText) d.findViewById(R.id.et_shop_name)).setText("新清单");
        click(d.findViewById(R.id.tv_build));
        assertEquals("新清单", state(() -> server.combs.get(7)).title);

        ((EditText) d.findViewById(R.id.et_honey_desc)).setText("我也想要");
        // With a description the same row now collects into its own comb 2, not into comb 7 just
        // built.
        click(rows.getChildAt(0).findViewById(R.id.rl_parent));
        assertEquals(2, honey(13).combId);
    }

    /** J14/J15 rules: a server refusal, an empty description, an empty and a 33-character comb name. */
    @Test
    public void collectRulesAndServerError() {
        View p = openPager(tapFeedCard());
        click(p.findViewById(R.id.ll_feed_collect));
        View d = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) d.findViewById(R.id.ll_shop_list);

        // Row 1 (厨房好物) already holds this product, so the server refuses and its message is
        // toasted.
        click(rows.getChildAt(1).findViewById(R.id.rl_parent));
        assertEquals("这个清单里已经有这件商品了", ShadowToast.getTextOfLatestToast());

        ((EditText) d.findViewById(R.id.et_honey_desc)).setText("");
        click(rows.getChildAt(0).findViewById(R.id.rl_parent));
        assertEquals("清单描述不能为空！", ShadowToast.getTextOfLatestToast());

        // Building with an empty name is refused with its own toast.
        click(d.findViewById(R.id.rl_add_shop));
        click(d.findViewById(R.id.tv_build));
        assertEquals("清单名称不能不写呀！", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_shop_name)).setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三");
        click(d.findViewById(R.id.tv_build));
        assertEquals("清单名称不能超过32个字呦！", ShadowToast.getTextOfLatestToast());

        // None of the four attempts created anything: still 12 honeys, 6 combs and a collect count
        // of 0.
        assertEquals(12, (int) state(() -> server.honeys.size()));
        assertEquals(6, (int) state(() -> server.combs.size()));
        assertEquals("0", text(p, R.id.tv_collect_count));
    }

    /** J16 and J17: the collector's profile and the product's comb. */
    @Test
    public void opensCollectorProfileAndShop() {
        View p = openPager(tapFeedCard());
        click(p.findViewById(R.id.ll_collector));
        Intent profile = nextStarted(PersonalActivity.class);
        // The collector is user 3, whose started profile shows the name Momo.
        assertEquals(3, profile.getIntExtra("userId", 0));
        Activity person = Robolectric.buildActivity(PersonalActivity.class, profile).setup().get();
        settle();
        assertTrue(texts(person.getWindow().getDecorView()).contains("Momo"));

        click(p.findViewById(R.id.ll_collector_comb));
        // The collector's comb is user 3's comb 6.
        shopStarted(3, 6);
    }

    /** J18: the product's link in the web screen; its back control closes it. */
    @Test
    public void goBuyOpensProductLink() {
        View p = openPager(tapFeedCard());
        click(p.findViewById(R.id.ll_go_buy));
        Intent buy = nextStarted();
        // The buy link is the server's item path for this product, passed in the url extra and
        // loaded unchanged by the WebView.
        assertEquals(server.url() + "/item/101", buy.getStringExtra("url"));
        ActivityController<CommenWebViewActivity> web = Robolectric.buildActivity(CommenWebViewActivity.class, buy).setup();
        settle();
        WebView view = (WebView) web.get().findViewById(R.id.wv_common);
        assertEquals(server.url() + "/item/101", shadowOf(view).getLastLoadedUrl());
        click(web.get(), R.id.iv_back);
        assertTrue(web.get().isFinishing());
    }

    /** Shares the page's product on the channel; the chooser closes. */
    private static void shareTo(View p, int channel) {
        // share returns the chooser dialog; every channel tap must dismiss it.
        assertFalse(share(p.findViewById(R.id.iv_share), channel).isShowing());
    }

    /** J19: each channel of the chooser; all but copy link count a share on the server. */
    @Test
    public void shareToEveryChannel() {
        View p = openPager(tapFeedCard());

        shareTo(p, R.id.bt_share_weixin_friend);
        Intent wx = nextStarted(WXEntryActivity.class);
        // WXEntryActivity finishes as soon as it is set up, so only its start is checked.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get().isFinishing());
        shareTo(p, R.id.bt_share_weixin_moments);
        // Moments also goes through WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), nextStarted().getComponent().getClassName());

        shareTo(p, R.id.bt_share_sina_weibo);
        Intent weibo = nextStarted(SinaWeiboAuthActivity.class);
        assertNotNull(weibo.getSerializableExtra("share_data"));

        shareTo(p, R.id.bt_share_qq_friend);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shareTo(p, R.id.bt_share_qq_zone);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        // Five channel shares so far (WeChat friend and moments, Weibo, QQ, QZone) give shareCount
        // 5.
        assertEquals(5, honey(12).shareCount);

        shareTo(p, R.id.bt_share_copy_link);
        assertEquals("复制链接成功！", ShadowToast.getTextOfLatestToast());
        // Copy link toasts, puts the item page URL for honey 12 on the clipboard and counts no
        // share, leaving 5.
        assertEquals("http://m.shop.example/html/item.html?honey_id=12", clipboard());
        assertEquals(5, honey(12).shareCount);
    }

    /** J19: the share starts though a garbage collection runs while its thumbnail loads. */
    @Test
    public void shareSurvivesGarbageCollection() {
        View p = openPager(tapFeedCard());
        click(p.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_share_weixin_friend));
        // The collection runs while the WeChat thumbnail may still be loading; settleLater lets
        // the load finish, and nextStarted fails the test if WXEntryActivity was not started.
        System.gc();
        settleLater();
        nextStarted(WXEntryActivity.class);
    }

    /** J44: authorises when no token is kept, stores it, and shares with it the next time. */
    @Test
    public void weiboShareAuthorisesOnceThenShares() {
        View p = openPager(tapFeedCard());
        shareTo(p, R.id.bt_share_sina_weibo);
        Intent weibo = nextStarted();
        SharedPreferences tokens = RuntimeEnvironment.getApplication().getSharedPreferences("weibo_access_token", Context.MODE_PRIVATE);
        // No token is stored before the first share.
        assertEquals("", tokens.getString("access_token", ""));

        String authorised = null;
        for (int round = 0; round < 2; round++) {
            // Each round builds a fresh auth activity from the same share intent.
            ActivityController<SinaWeiboAuthActivity> auth = Robolectric.buildActivity(SinaWeiboAuthActivity.class, delivered(weibo)).setup();
            settle();
            // The first share authorises and stores the token; the second sends with it as stored.
            String token = tokens.getString("access_token", "");
            assertFalse(token.isEmpty());
            assertTrue(authorised == null || authorised.equals(token));
            authorised = token;
            // The next started intent is handed back to the auth activity as a new intent, after
            // which it toasts success and finishes.
            Intent answer = nextStarted();
            auth.newIntent(answer);
            settle();
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertTrue(auth.get().isFinishing());
        }
    }
}
