/*
 * Drives the Mine tab of the home screen under Robolectric as user 1 and checks its grid, the
 * create-comb dialog, sharing, customer service, paging and pull-to-refresh against the in-process
 * ApiServer. Each test starts with openMineTab, which fills the controller and home fields;
 * openNewShopDialog then fills build, which later assertions read to see whether the dialog
 * closed. In this file the server is read or changed only inside synchronized (server) blocks.
 * Grid rows are found by adapter position: 0 is the profile header, 1 the new-shop cell, then my
 * combs newest first.
 */
package com.cyrabex.honey;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrabex.honey.domain.model.ShareDataModel;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.activity.WxCustomServiceActivity;
import com.cyrabex.honey.presentation.view.fragment.MineFragment;
import com.cyrabex.honey.presentation.view.share.SinaWeiboAuthActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (J30-J35): my profile, creating and opening my combs, sharing, customer service. */
public class MineProfileTest extends AppTestSupport {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * The create-shop dialog fragment, null until openNewShopDialog runs, so a test must open the
     * dialog before checking isAdded on it.
     */
    private DialogFragment build;

    /** Logged in as user 1, opens the home screen and taps the bottom bar's Mine cell. */
    private View openMineTab() {
        loggedInAs(1);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Called before the tap so work queued during setup runs first and the Mine tab opens on
        // loaded data.
        settle();
        click(home, R.id.cell_personal);
        return fragmentView(home, MineFragment.class);
    }

    private static RecyclerView grid(View mine) {
        return (RecyclerView) mine.findViewById(R.id.rv_shop_list);
    }

    private static String name(View cell) {
        return text(cell, R.id.tv_shop_name);
    }

    private static int picture(View cell) {
        // Returns the resource id the cell's default picture was loaded from, through
        // Robolectric's drawable shadow, so it can be compared with R.drawable constants.
        return shadowOf(((ImageView) cell.findViewById(R.id.iv_shop_photo_default)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mineTabShowsMyProfileAndCombs() {
        // One added comb plus user 1's two fixture combs make 5 items: header, new-shop cell and
        // three combs, with the added comb first.
        addCombs(1, "空清单");
        RecyclerView grid = grid(openMineTab());
        assertEquals(5, grid.getAdapter().getItemCount());
        View header = row(grid, 0);
        // Header texts in order: nickname, signature, then each count before its label (1 fan, 2
        // following, 3 likes).
        assertEquals(Arrays.asList("小蜜蜂", "喜欢把好东西收进清单", "1", "粉丝", "2", "关注", "3", "喜欢"), texts(header));
        View newShop = row(grid, 1);
        assertEquals(R.drawable.icon_mine_new, picture(newShop));
        // The new-shop cell keeps its name view INVISIBLE rather than GONE, so it still takes the
        // space of a named cell.
        assertEquals(View.INVISIBLE, newShop.findViewById(R.id.tv_shop_name).getVisibility());
        View empty = row(grid, 2);
        assertEquals("空清单", name(empty));
        assertEquals(R.drawable.icon_shop_empty_big, picture(empty));
        // A comb with no products shows the big empty icon and hides the photo strip; a filled
        // comb such as the kitchen one does the reverse.
        assertEquals(View.GONE, empty.findViewById(R.id.ll_shop_photos).getVisibility());
        assertEquals("护肤清单", name(row(grid, 3)));
        View kitchen = row(grid, 4);
        assertEquals("厨房好物", name(kitchen));
        assertEquals(View.VISIBLE, kitchen.findViewById(R.id.ll_shop_photos).getVisibility());
        assertEquals(View.GONE, kitchen.findViewById(R.id.iv_shop_photo_default).getVisibility());
    }

    /** Taps the grid's new-shop cell: the create-shop dialog. */
    private View openNewShopDialog(RecyclerView grid) {
        click(row(grid, 1));
        // The dialog is found by its fragment tag; its views live in the dialog's own window, so
        // the decor view is returned rather than the activity's.
        build = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("shop_build_dialog");
        return build.getDialog().getWindow().getDecorView();
    }

    private static boolean selected(View chip) {
        // A chip counts as selected only when its label is drawn in palette_white.
        return ((TextView) chip.findViewById(R.id.tv_tag_name)).getCurrentTextColor()
                == chip.getResources().getColor(R.color.palette_white);
    }

    @Test
    public void newShopCellCreatesAComb() {
        RecyclerView grid = grid(openMineTab());
        View dialog = openNewShopDialog(grid);
        ViewGroup chips = (ViewGroup) dialog.findViewById(R.id.ll_choose_theme);
        assertEquals(Arrays.asList("家居", "美妆", "数码", "穿搭"), texts(chips));
        // Choosing the third chip after the second leaves only the third selected, so the chips
        // act as a single choice.
        click(chips.getChildAt(1));
        click(chips.getChildAt(2));
        assertFalse(selected(chips.getChildAt(1)));
        assertTrue(selected(chips.getChildAt(2)));
        // Confirm stays GONE until a name is typed.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_buildShop).getVisibility());
        ((EditText) dialog.findViewById(R.id.et_shop_name)).setText("露营装备");
        // The counter shows typed length over the 32-character limit: the four-character name
        // gives 4/32.
        assertEquals("4/32", ((TextView) dialog.findViewById(R.id.tv_input_num_tip)).getText().toString());
        click(dialog.findViewById(R.id.iv_buildShop));
        synchronized (server) {
            // The new comb takes id 7, and the selected third chip maps to theme id 3.
            ApiServer.Comb c = server.combs.get(7);
            assertEquals("露营装备", c.title);
            assertEquals(1, c.userId);
            assertEquals(Arrays.asList(3), c.themeIds);
        }
        // A successful create dismisses the dialog and the grid reloads: still 5 items, with the
        // new comb right after the new-shop cell.
        assertFalse(build.isAdded());
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("露营装备", name(row(grid, 2)));
    }

    @Test
    public void myCombOpensItsShop() {
        RecyclerView grid = grid(openMineTab());
        // With no added combs, row 2 is 护肤清单, comb 2 of user 1, which is what shopStarted(1, 2)
        // expects.
        click(row(grid, 2));
        shopStarted(1, 2);
    }

    @Test
    public void shareMyProfile() {
        // Taps the profile's share icon, then Weibo in the chooser; Weibo sharing starts
        // SinaWeiboAuthActivity with the payload in its share_data extra.
        share(openMineTab().findViewById(R.id.iv_mine_share), R.id.bt_share_sina_weibo);
        ShareDataModel weibo = (ShareDataModel) nextStarted(SinaWeiboAuthActivity.class).getSerializableExtra("share_data");
        assertEquals("http://m.shop.example/html/person.html?user_id=1", weibo.getClickLink());
        synchronized (server) {
            // Sharing the profile adds one to user 1's shareCount.
            assertEquals(1, server.users.get(1).shareCount);
        }
    }

    @Test
    public void customServiceOpensAndCloses() {
        View mine = openMineTab();
        // Inside Home the tab hides its back arrow; PersonProfileTest checks the opposite when
        // PersonalActivity hosts the same fragment.
        assertEquals(View.GONE, mine.findViewById(R.id.iv_mine_back).getVisibility());
        click(mine.findViewById(R.id.tv_wx_custom_service));
        Intent started = nextStarted(WxCustomServiceActivity.class);
        // The started intent is built into a real activity so its title and back control can be
        // checked.
        WxCustomServiceActivity service = Robolectric.buildActivity(WxCustomServiceActivity.class, started).setup().get();
        settle();
        assertTrue(texts(service.getWindow().getDecorView()).contains("微信客服"));
        click(service, R.id.iv_back);
        assertTrue(service.isFinishing());
    }

    /** J35: a follow on a shop page while the tab is hidden reaches its following count (likes, combs: ProductDetailTest). */
    @Test
    public void mineKeepsCurrentWhileHidden() {
        View mine = openMineTab();
        // Switching to the feed hides the Mine fragment, so the follow below happens while it is
        // not shown.
        click(home, R.id.cell_feeds);
        assertFalse(mine.isShown());
        // The first feed card's user area starts ShopDetailsActivity, whose intent is then taken
        // and built.
        click(row((RecyclerView) home.findViewById(R.id.rv_feeds), 0).findViewById(R.id.rl_feed_user_info));
        ActivityController<ShopDetailsActivity> shop =
                Robolectric.buildActivity(ShopDetailsActivity.class, nextStarted(ShopDetailsActivity.class)).setup();
        settle();
        click(shop.get(), R.id.ll_add_follow);
        assertTrue(follows(1, 6));
        click(shop.get(), R.id.iv_back);
        // The shop screen is torn down fully before Home is used again, as when the user goes
        // back.
        shop.pause().stop().destroy();
        settle();
        click(home, R.id.cell_personal);
        // The following count went from 2 to 3 although the tab was hidden during the follow; the
        // other counts are unchanged.
        assertEquals(Arrays.asList("小蜜蜂", "喜欢把好东西收进清单", "1", "粉丝", "3", "关注", "3", "喜欢"), texts(row(grid(mine), 0)));
    }

    @Test
    public void mineTabPagesRefreshesAndTellsWhenEmpty() throws Exception {
        // Ten added combs plus the fixture's two make 12 combs; the first page shows 10, so the
        // grid starts at header, new-shop cell and 10 combs, 12 items.
        addCombs(1, "c3", "c4", "c5", "c6", "c7", "c8", "c9", "c10", "c11", "c12");
        View mine = openMineTab();
        RecyclerView grid = grid(mine);
        assertEquals(12, grid.getAdapter().getItemCount());
        scrollToEnd(grid);
        // Scrolling to the end loads the last two combs: 14 items.
        assertEquals(14, grid.getAdapter().getItemCount());
        scrollToEnd(grid);
        // A further scroll finds no more data, shows the no-more-data toast and leaves 14 items,
        // with the oldest fixture comb last.
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
        assertEquals(14, grid.getAdapter().getItemCount());
        assertEquals("厨房好物", name(row(grid, 13)));

        synchronized (server) {
            // Changed behind the app's back, so only a refresh can show them.
            server.users.get(1).nickname = "大蜜蜂";
            server.combs.clear();
        }
        // Returns the grid to its top before the pull.
        grid.scrollBy(0, -100000);
        settle();
        pullToRefresh((SwipeRefreshLayout) mine.findViewById(R.id.swipe_refresh_layout));
        // With no combs left, the refresh toasts the empty-list message and keeps only header and
        // new-shop cell (2 items), the header now carrying the new nickname.
        assertEquals("还没有清单哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("大蜜蜂", texts(row(grid, 0)).get(0));
    }

    @Test
    public void newShopDialogRules() {
        View dialog = openNewShopDialog(grid(openMineTab()));
        ViewGroup chips = (ViewGroup) dialog.findViewById(R.id.ll_choose_theme);
        EditText name = (EditText) dialog.findViewById(R.id.et_shop_name);
        TextView count = (TextView) dialog.findViewById(R.id.tv_input_num_tip);
        View confirm = dialog.findViewById(R.id.iv_buildShop);
        // Tapping a selected chip again clears it, so a comb may have no theme at all.
        click(chips.getChildAt(0));
        assertTrue(selected(chips.getChildAt(0)));
        click(chips.getChildAt(0));
        assertFalse(selected(chips.getChildAt(0)));

        // Spaces are counted (2/32) and keep confirm visible, but confirming a blank name is
        // refused with a toast and the dialog stays open.
        name.setText("  ");
        assertEquals("2/32", count.getText().toString());
        assertEquals(View.VISIBLE, confirm.getVisibility());
        click(confirm);
        assertEquals("清单名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(build.isAdded());
        // An empty field hides confirm again.
        name.setText("");
        assertEquals("0/32", count.getText().toString());
        assertEquals(View.GONE, confirm.getVisibility());

        // With no chip selected the comb is created with an empty theme list and the dialog
        // closes.
        name.setText("无主题");
        click(confirm);
        synchronized (server) {
            assertEquals("无主题", server.combs.get(7).title);
            assertTrue(server.combs.get(7).themeIds.isEmpty());
        }
        assertFalse(build.isAdded());
    }
}
