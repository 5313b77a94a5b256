/*
 * Opens PersonalActivity as user 1 with a userId extra and checks another user's profile: header,
 * combs, sharing, following the user or one of their combs, and the messages for an unknown user
 * or a cleared session. open sets the activity field and returns the fragment in
 * fl_fragment_container, which is a PersonFragment for another user and a MineFragment for user
 * 1's own id. Tests touch the ApiServer only under its lock. Rows are by adapter position: 0 is
 * the header, then the user's combs.
 */
package com.cyrabex.honey;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrabex.honey.presentation.view.activity.PersonalActivity;
import com.cyrabex.honey.presentation.view.fragment.MineFragment;
import com.cyrabex.honey.presentation.view.fragment.PersonFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;

/** Another user's profile (J36-J36b): header, combs, following the user and one of their combs. */
public class PersonProfileTest extends AppTestSupport {

    private PersonalActivity activity;

    /** Logged in as user 1, opens PersonalActivity with the extra the app sends. */
    private Fragment open(int userId) {
        loggedInAs(1);
        // The extra name userId is the one ProductDetailTest finds in the intent the app starts
        // when the collector is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class).putExtra("userId", userId);
        activity = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    private static RecyclerView grid(Fragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.rv_shop_list);
    }

    @Test
    public void showsAnotherUsersProfile() {
        Fragment f = open(3);
        assertTrue(f instanceof PersonFragment);
        RecyclerView grid = grid(f);
        // Header for user 3: nickname, the follow button in its unfollowed state, then 0 fans, 1
        // following and 4 collected.
        assertEquals(Arrays.asList("Momo", "关注", "0", "粉丝", "1", "关注", "4", "采集"), texts(row(grid, 0)));
        assertEquals(Arrays.asList("收纳达人", "关注"), texts(row(grid, 1)));
        // User 1 already follows this comb (id 4) in the fixture, so its button reads 已关注.
        assertEquals(Arrays.asList("通勤穿搭", "已关注"), texts(row(grid, 2)));
        share(f.getView().findViewById(R.id.iv_mine_share), R.id.bt_share_qq_friend);
        synchronized (server) {
            assertEquals(1, server.users.get(3).shareCount);
        }
        click(activity, R.id.iv_mine_back);
        assertTrue(activity.isFinishing());

        // Opening one's own id swaps in MineFragment, which here shows a back arrow and hides
        // customer service, the reverse of the Home tab.
        Fragment mine = open(1);
        assertTrue(mine instanceof MineFragment);
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.iv_mine_back).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_wx_custom_service).getVisibility());
        click(activity, R.id.iv_mine_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void combWithoutTitleStillListed() {
        synchronized (server) {
            // Comb 6 is 收纳达人, the first comb row; with its title null the row still appears, with
            // only its follow button.
            server.combs.get(6).title = null;
        }
        RecyclerView grid = grid(open(3));
        assertEquals(Arrays.asList("关注"), texts(row(grid, 1)));
    }

    @Test
    public void followAndUnfollowTheUser() {
        // Enough combs, at the picture width the launcher stores, for the header to scroll away.
        homeIntent();
        // The added combs come first, c10 at row 1, which pushes 通勤穿搭 to row 6.
        addCombs(3, "c7", "c8", "c9", "c10");
        Fragment f = open(3);
        RecyclerView grid = grid(f);
        View toolbarFollow = f.getView().findViewById(R.id.mine_toolbar).findViewById(R.id.ll_add_follow);
        // The toolbar copy of the follow button stays hidden while the header is on screen.
        assertEquals(View.GONE, toolbarFollow.getVisibility());
        // Following the user also follows their combs: 4 and 6 on the server, every comb row
        // including the new c10 reads 已关注, and the fan count goes from 0 to 1.
        click(row(grid, 0).findViewById(R.id.ll_add_follow));
        synchronized (server) {
            assertTrue(server.users.get(1).followUsers.contains(3));
            assertTrue(server.users.get(1).followCombs.containsAll(Arrays.asList(4, 6)));
        }
        assertEquals(Arrays.asList("Momo", "已关注", "1", "粉丝", "1", "关注", "4", "采集"), texts(row(grid, 0)));
        assertEquals(Arrays.asList("c10", "已关注"), texts(row(grid, 1)));
        assertEquals(Arrays.asList("通勤穿搭", "已关注"), texts(row(grid, 6)));
        // Scrolling 2000 pixels moves the header away and brings the toolbar button into view,
        // already in the followed state.
        grid.scrollBy(0, 2000);
        settle();
        assertEquals(Arrays.asList("已关注"), texts(toolbarFollow));
        // Unfollowing from the toolbar drops the user and comb 4, even though comb 4 was followed
        // before, and resets header and rows to their unfollowed text.
        click(toolbarFollow);
        synchronized (server) {
            assertFalse(server.users.get(1).followUsers.contains(3));
            assertFalse(server.users.get(1).followCombs.contains(4));
        }
        assertEquals(Arrays.asList("关注"), texts(toolbarFollow));
        assertEquals(Arrays.asList("Momo", "关注", "0", "粉丝", "1", "关注", "4", "采集"), texts(row(grid, 0)));
        assertEquals(Arrays.asList("通勤穿搭", "关注"), texts(row(grid, 6)));
    }

    @Test
    public void followAndUnfollowOneOfTheirCombs() {
        RecyclerView grid = grid(open(3));
        // The per-comb button toggles only that comb; row 1 is comb 6.
        click(row(grid, 1).findViewById(R.id.bt_add_follow));
        synchronized (server) {
            assertTrue(server.users.get(1).followCombs.contains(6));
        }
        assertEquals(Arrays.asList("收纳达人", "已关注"), texts(row(grid, 1)));
        click(row(grid, 1).findViewById(R.id.bt_add_follow));
        synchronized (server) {
            assertFalse(server.users.get(1).followCombs.contains(6));
        }
        assertEquals(Arrays.asList("收纳达人", "关注"), texts(row(grid, 1)));
    }

    @Test
    public void unknownUserShowsTheErrorAndSharesOrFollowsNothing() {
        // Id 99 has no server user, so loading the profile toasts the user-not-found message.
        Fragment f = open(99);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        share(f.getView().findViewById(R.id.iv_mine_share), R.id.bt_share_weixin_friend);
        assertEquals("用户数据异常，请刷新重试！", ShadowToast.getTextOfLatestToast());
        // Reset so the null check below shows copy link raised no toast at all.
        ShadowToast.reset();
        share(f.getView().findViewById(R.id.iv_mine_share), R.id.bt_share_copy_link);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Nor does copy link put anything on the clipboard.
        assertNull(clipboard());
        click(f.getView().findViewById(R.id.mine_toolbar).findViewById(R.id.ll_add_follow));
        assertEquals("用户数据异常，请刷新重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followsWithoutSessionShowTheServerMessage() {
        RecyclerView grid = grid(open(3));
        synchronized (server) {
            // With no sessions the server refuses both follows: its login message is shown and
            // neither the screen nor the server data changes.
            server.sessions.clear();
        }
        click(row(grid, 0).findViewById(R.id.ll_add_follow));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", texts(row(grid, 0)).get(1));
        ShadowToast.reset();
        click(row(grid, 1).findViewById(R.id.bt_add_follow));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("收纳达人", "关注"), texts(row(grid, 1)));
        synchronized (server) {
            assertFalse(server.users.get(1).followUsers.contains(3));
            assertFalse(server.users.get(1).followCombs.contains(6));
        }
    }
}
