/*
 * Shows feed details page by page in a ViewPager, opening at the position given in the intent. The
 * list arrives either serialized in the intent or, when a cache key is passed, from
 * HoneyApplication's cache; the cached list wins when both are present. Pages report edits through
 * feedViewModelChanged, which replaces the entry in place and marks the list as changed. On
 * destroy, a changed list is posted on the EventBus under the caller's tag, followed by a true
 * reload flag. The list is also written back to the cache when a non-zero key was received.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.view.adapter.FeedDetailListAdapter;
import com.cyrabex.honey.presentation.view.fragment.FeedDetailsFragment;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class FeedDetailListActivity extends HoneyActivity implements FeedDetailsFragment.DataChangeListener {

    /**
     * Intent extra keys read in initIntent; the starting screen must put its extras under these
     * same strings.
     */
    public final static String KEY_FEED_VIEW_MODEL_LIST = "feed_view_model_list";
    public final static String KEY_FEED_LIST_CACHE = "feed_view_model_list_cache_key";
    public final static String KEY_SHOW_POSITION = "show_position";
    public final static String KEY_EVENT_TAG = "event_reload_tag";

    @InjectView(R.id.vp_feed_list)
    ViewPager vpFeedList;

    private FeedDetailListAdapter adapter;

    private List<FeedViewModel> feedViewModelList;

    // 刷新界面的消息tag
    private String strReloadTag;

    public static final String KEY_RESPONSE_MODEL_LIST = "new_model_list";
    public static final int REQUEST_CODE_MODEL_LIST = 0x100;

    // 向上一个界面返回标记, 是否刷新feed流界面
    private boolean isRefreshFeedList = false;

    private int showPosition;

    /**
     * Zero means no cache key was received, so onDestroy skips the write-back; a key explicitly
     * passed as 0 is treated the same way.
     */
    private long feedListCacheKey = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail_list);
        // Views must be bound and initIntent must run before initViewPager, which needs
        // vpFeedList, the list and showPosition.
        ButterKnife.inject(this);
        initIntent();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the tracked page time covers only the time in the
        // foreground.
        MobclickAgent.onPageStart("FeedDetailListActivity");
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("FeedDetailListActivity");
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        Timber.i("--------onFinish()--------");
        // Both posts use strReloadTag, so only subscribers to that tag receive them: first the
        // edited list, then the reload flag.
        if (isRefreshFeedList) {
            // 返回更新后的feedviewmodel给上个界面
            EventBus.getDefault().post(this.feedViewModelList, strReloadTag);

            // 通知feed流界面应该重新加载
            EventBus.getDefault().post(true, strReloadTag);
        }

        // Writes the possibly edited list back under the same key it was read from.
        if (feedListCacheKey != 0) {
            Timber.i("cacheListKey------>" + feedListCacheKey);
            // 更新缓存池中相应的列表
            HoneyApplication.setFeedList(feedListCacheKey, feedViewModelList);
        }
        super.onDestroy();
    }

    private void initIntent() {
        Intent intent = getIntent();
        strReloadTag = intent.getStringExtra(KEY_EVENT_TAG);
        Timber.i("刷新界面消息tag------>" + strReloadTag);

        // 读取出显示的索引
        showPosition = intent.getIntExtra(KEY_SHOW_POSITION, 0);
        // With neither this extra nor a cache key, feedViewModelList stays null.
        if (intent.hasExtra(KEY_FEED_VIEW_MODEL_LIST)) {
            feedViewModelList = (List<FeedViewModel>) intent.getSerializableExtra(KEY_FEED_VIEW_MODEL_LIST);
        }

        // 读取feedlist缓存的key
        if (intent.hasExtra(KEY_FEED_LIST_CACHE)) {
            // 接收到feed流传过来的key
            feedListCacheKey = intent.getLongExtra(KEY_FEED_LIST_CACHE, 0);
            Timber.i("feed流界面传递过来的key----->" + feedListCacheKey);

            // 从缓存池中取出数据
            feedViewModelList = HoneyApplication.getFeedList(feedListCacheKey);
            // The cached list replaces any list already read from the serialized extra.
            Timber.i("缓存的feed流数据大小----->" + feedViewModelList.size());
        }

    }

    private void initViewPager() {
        adapter = new FeedDetailListAdapter(getSupportFragmentManager());
        adapter.setData(feedViewModelList);
        vpFeedList.setAdapter(adapter);
        // showPosition is 0 when the intent carries no position extra.
        vpFeedList.setCurrentItem(showPosition);
    }

    @Override
    public void feedViewModelChanged(int position, FeedViewModel feedViewModel) {
        // position is the page index and must lie within the list, since List.set throws for an
        // index outside it.
        feedViewModelList.set(position, feedViewModel);

        // Only this flag makes onDestroy post to the previous screen; if no page changed anything,
        // nothing is sent.
        isRefreshFeedList = true;
    }

    @Override
    public void onFinish() {
        // Finishing the activity leads to onDestroy, which sends any updates and writes the list
        // back to the cache.
        finish();
    }
}
