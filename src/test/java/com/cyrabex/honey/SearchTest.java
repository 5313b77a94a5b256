/*
 * Drives the search screen end to end under Robolectric. openSearch starts the home screen, taps
 * through Discover to the search bar and builds SearchResultActivity from the intent that tap
 * started, keeping its controller so a test can recreate it. The small helpers type into the query
 * box, press the search button and read the results list, the history row and view visibility from
 * the current search activity. Tests that need a long result first add eleven pots to the shared
 * server under its lock, then search and page through.
 */
package com.cyrabex.honey;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J25-J27: search from Discover's search bar, its history, keyword results and what they open. */
public class SearchTest extends AppTestSupport {

    /**
     * Kept so a test can recreate the activity; after that, search must be fetched again from it.
     */
    private ActivityController<SearchResultActivity> controller;
    private SearchResultActivity search;

    /** User 1, logged in before, starts the app and taps the search bar of the Discover tab. */
    private void openSearch() {
        Activity home = Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup().get();
        settle();
        click(home, R.id.cell_discover);
        click(home, R.id.ll_search);
        Intent started = nextStarted();
        // The search bar passes an empty search_content, and the screen then opens on its history
        // panel, as j25SearchHistory checks first.
        assertEquals("", started.getStringExtra("search_content"));
        controller = Robolectric.buildActivity(SearchResultActivity.class, started).setup();
        search = controller.get();
        settle();
    }

    private void type(String text) {
        ((EditText) search.findViewById(R.id.et_search_content)).setText(text);
    }

    /**
     * A button click; j26KeywordSearch covers the keyboard's search action instead.
     */
    private void searchFor(String text) {
        type(text);
        click(search, R.id.tv_search);
    }

    /**
     * isShown is true only when the view and every ancestor are visible, so a hidden parent panel
     * makes this false.
     */
    private boolean shown(int id) {
        return search.findViewById(id).isShown();
    }

    private RecyclerView results() {
        return (RecyclerView) search.findViewById(R.id.rv_feeds);
    }

    private View card(int position) {
        return row(results(), position);
    }

    private String history() {
        // The history row's texts as a list string, e.g. "[耳机, 锅]"; an empty row gives "[]".
        return texts(search.findViewById(R.id.ll_search_history)).toString();
    }

    @Test
    public void j25SearchHistory() {
        openSearch();
        assertTrue(shown(R.id.rl_search_more_title));
        assertFalse(shown(R.id.rl_search_result_title));
        assertEquals("[]", history());
        assertFalse(shown(R.id.tv_clear_history));

        // Searching 锅 twice leaves a single entry: the history checked below holds two keywords,
        // with 耳机 first.
        searchFor("锅");
        // Clicking tv_search_more after a search brings back the history panel, as the assertion
        // below checks.
        click(search, R.id.tv_search_more);
        searchFor("耳机");
        click(search, R.id.tv_search_more);
        searchFor("锅");
        click(search, R.id.tv_search_more);
        assertTrue(shown(R.id.rl_search_more_title));
        assertEquals("[耳机, 锅]", history());

        // Tapping the first history entry, 耳机, reruns that search: the keyword shows in
        // tv_search_more and one card comes back.
        click(((LinearLayout) search.findViewById(R.id.ll_search_history)).getChildAt(0));
        assertTrue(shown(R.id.rl_search_result_title));
        assertEquals("耳机", texts(search.findViewById(R.id.tv_search_more)).get(0));
        assertEquals(1, results().getAdapter().getItemCount());
        assertTrue(texts(card(0)).contains("地铁上终于安静了"));

        click(search, R.id.tv_search_more);
        click(search, R.id.tv_clear_history);
        assertEquals("清空历史成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", history());
        assertFalse(shown(R.id.tv_clear_history));
    }

    /** Recreated (a rotation) after a search, the screen holds one fragment, and searching works on. */
    @Test
    public void j25RecreatedScreenAddsNoSecondFragment() {
        openSearch();
        searchFor("锅");
        // recreate rebuilds the activity as a configuration change does, so the old reference is
        // stale and search is fetched again.
        controller.recreate();
        search = controller.get();
        settle();
        // One listed fragment means recreating did not add a second one on top of the restored
        // one.
        assertEquals("[CustomSearchFragment shown]", fragments(search));
        assertTrue(shown(R.id.rl_search_more_title));
        searchFor("耳机");
        assertEquals(1, results().getAdapter().getItemCount());
    }

    @Test
    public void j26KeywordSearch() {
        openSearch();
        // The surrounding spaces are trimmed: the search finds the two pot cards and history
        // records plain 锅.
        type("  锅 ");
        ((EditText) search.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(shown(R.id.rl_search_result_title));
        assertEquals(2, results().getAdapter().getItemCount());
        assertEquals("[颜值高，放在灶台上也好看, ￥189.00, 0, 1, Momo, 收纳达人]", texts(card(0)).toString());
        assertTrue(texts(card(1)).containsAll(java.util.Arrays.asList("炖汤炖肉都好用，受热均匀", "小蜜蜂", "厨房好物")));
        assertFalse(shown(R.id.ll_search_empty));
        click(search, R.id.tv_search_more);
        assertEquals("[锅]", history());
    }

    private void addPots() {
        // Server data is changed under the server's monitor, the lock every test here holds when
        // touching server state.
        synchronized (server) {
            // Ids 13 to 23 give eleven pots; with the two that already match 锅 a search finds 13,
            // shown as a page of ten, then three.
            for (int id = 13; id <= 23; id++) {
                ApiServer.Honey h = new ApiServer.Honey();
                h.id = id;
                h.itemId = 100 + id;
                h.combId = 6;
                h.userId = 3;
                h.mallId = 1;
                h.title = "小奶锅 " + id;
                h.price = "39.00";
                // Borrows honey 1's images.
                h.images = server.honeys.get(1).images;
                server.honeys.put(id, h);
            }
        }
    }

    /** A blank query, a query that finds nothing, and the next pages of a long result. */
    @Test
    public void j26BlankNoMatchAndMorePages() {
        addPots();
        openSearch();
        // A query of only spaces is refused with a toast, and the history panel stays.
        searchFor("   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.rl_search_more_title));

        searchFor("火星");
        assertTrue(shown(R.id.ll_search_empty));
        assertEquals("[抱歉，没有找到符合条件的商品！试试其他关键词吧！]", texts(search.findViewById(R.id.ll_search_empty)).toString());

        click(search, R.id.tv_search_more);
        searchFor("锅");
        assertFalse(shown(R.id.ll_search_empty));
        assertEquals(10, results().getAdapter().getItemCount());
        // The first page holds ten; scrolling to the end fetches the other three, and a further
        // scroll toasts that nothing is left, keeping 13.
        scrollToEnd(results());
        assertEquals(13, results().getAdapter().getItemCount());
        scrollToEnd(results());
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
        assertEquals(13, results().getAdapter().getItemCount());
    }

    /** A new search while the next page of the last one loads shows only its own results. */
    @Test
    public void j26NewSearchWhilePageLoads() {
        addPots();
        openSearch();
        searchFor("锅");
        // With the server lock held, the scroll starts loading the next page, the view returns to
        // history and a search for 耳机 is issued, all before the server can answer.
        synchronized (server) {
            results().scrollBy(0, -10);
            results().scrollBy(0, 100000);
            search.findViewById(R.id.tv_search_more).performClick();
            // a turn of the main thread, after which the next click is taken
            shadowOf(Looper.getMainLooper()).idle();
            type("耳机");
            search.findViewById(R.id.tv_search).performClick();
        }
        settle();
        // Only the single 耳机 result remains, and none of the pot pages.
        assertEquals(1, results().getAdapter().getItemCount());
        assertTrue(texts(card(0)).contains("地铁上终于安静了"));
    }

    @Test
    public void j27OpenProductAndCollectorShop() {
        openSearch();
        searchFor("锅");
        // The first card opens the detail pager at position 0, tagged with
        // search_result_refresh_tag.
        click(card(0).findViewById(R.id.cv_parent));
        Intent started = nextStarted(FeedDetailListActivity.class);
        assertEquals("search_result_refresh_tag", started.getStringExtra("event_reload_tag"));
        assertEquals(0, started.getIntExtra("show_position", -1));

        ActivityController<FeedDetailListActivity> pager = Robolectric.buildActivity(FeedDetailListActivity.class, started).setup();
        settle();
        click(page(pager.get()).findViewById(R.id.iv_like));
        assertTrue(likes(1, 12));
        // Tearing the pager down lets the search list reload, after which the first card's like
        // count reads 2.
        pager.pause().stop().destroy();
        settleLater();
        assertEquals("2", texts(card(0).findViewById(R.id.tv_like)).get(0));

        // The second card's user info row opens a shop page, which shopStarted checks.
        click(card(1).findViewById(R.id.rl_feed_user_info));
        shopStarted(1, 1);
    }
}
