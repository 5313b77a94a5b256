/*
 * Search screen that switches one container, fragment_search, between a history fragment for
 * typing a query and a result fragment for the current query, swapping two title bars to match.
 * The search_content intent extra picks the starting state: empty or missing opens the history
 * side with the keyboard; otherwise results show at once. A query reaches showSearchResultFragment
 * from the search button, the keyboard's search action or a history item. That method either
 * creates the result fragment or updates and refreshes the live one. Both fragments are held
 * softly and shown through showFrament, which hides whichever one is in currentFragment.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.view.fragment.CustomSearchFragment;
import com.cyrabex.honey.presentation.view.fragment.FeedListFragment;
import com.cyrabex.honey.presentation.view.fragment.SearchResultFragment;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.util.List;

import timber.log.Timber;

public class SearchResultActivity extends HoneyActivity implements
        CustomSearchFragment.HistoryItemClickListener {
    @InjectView(R.id.rl_search_more_title) RelativeLayout rlSearchMoreTitle;
    @InjectView(R.id.rl_search_result_title) RelativeLayout rlSearchResultTitle;
    @InjectView(R.id.et_search_content) EditText etSearchContent;
    @InjectView(R.id.tv_search_more) TextView tvSearchMore;
    @InjectView(R.id.fragment_search) FrameLayout flFragmentSearch;

    /**
     * The query in use; showSearchMore resets it to an empty string, and the three search paths
     * set it before showing results.
     */
    private String searchContent;
    private HoneyFragment currentFragment;
    private SoftReference<HoneyFragment> searchResultFragment;
    private SoftReference<HoneyFragment> customSearchFrament;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.inject(this);
        etSearchContent.setOnEditorActionListener(new MyOnEditActionListener());
        // After a recreation the fragment manager has brought back fragments that lack their
        // listener and search text; they are removed, and initIntent adds fresh ones.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
        }
        initIntent();
    }

    private void initIntent() {
        searchContent = getIntent().getStringExtra("search_content");
        Timber.i("搜索字符串：" + searchContent);
        if (searchContent == null || "".equals(searchContent)) {
            showSearchMore();
        } else {
            showSearchResultFragment();
        }
    }

    /**
     * With no current fragment it only adds. A different fragment is added if new, or shown if
     * already added, while the current one is hidden. Passing the current fragment again commits a
     * transaction with no change. The argument must be a HoneyFragment for the final cast.
     */
    private void showFrament(Fragment fragment) {
        android.support.v4.app.FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragments_transition_in,R.anim.fragments_transition_out);
        if (currentFragment == null) {
            transaction.add(R.id.fragment_search, fragment);
        } else if (currentFragment != fragment) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.fragment_search, fragment).hide(currentFragment);
            } else {
                transaction.show(fragment).hide(currentFragment);
            }
        }

        transaction.commit();
        currentFragment = (HoneyFragment) fragment;
    }


    @Override protected void onDestroy() {
        // search_cancel is logged whenever the activity is destroyed, whatever the reason.
        MobclickAgent.onEvent(this, "search_cancel");
        super.onDestroy();
    }

    /**
     * A reused history fragment reloads its history, so terms saved since it was made appear; a
     * new one gets this activity as its click listener before it is shown.
     */
    @OnClick(R.id.tv_search_more) void showSearchMore() {
        rlSearchResultTitle.setVisibility(View.GONE);
        rlSearchMoreTitle.setVisibility(View.VISIBLE);
        etSearchContent.requestFocus();
        Utils.openSoftKeyBoard(this, etSearchContent);
        searchContent = "";
        if (customSearchFrament == null || (customSearchFrament.get() == null)) {
            CustomSearchFragment customSearchFragment = new CustomSearchFragment();
            customSearchFragment.setClickListener(this);
            customSearchFrament = new SoftReference<HoneyFragment>(customSearchFragment);
        } else {
            ((CustomSearchFragment) customSearchFrament.get()).loadHistory();
        }
        showFrament(customSearchFrament.get());
    }

    /**
     * Rejects a query that is empty after trimming and shows a toast. Otherwise the trimmed text
     * is saved to the history fragment and shown; for example, "  cake " becomes "cake".
     */
    @OnClick(R.id.tv_search) void showSeachResult() {
        MobclickAgent.onEvent(this, "search_exec");
        if (etSearchContent.getText().toString().trim().equals("")) {
            Toaster.showShortToast(this, "请输入搜索内容");
            return;
        }
        searchContent = etSearchContent.getText().toString().trim();
        ((CustomSearchFragment) (customSearchFrament.get())).saveHistory(searchContent);
        showSearchResultFragment();
    }

    /**
     * A picked history item fills the edit box and shows results directly, without saving the term
     * to history again.
     */
    @Override public void itemClick(String content) {
        MobclickAgent.onEvent(this, "search_history");
        searchContent = content;
        etSearchContent.setText(content);
        showSearchResultFragment();
    }

    /**
     * Puts the query into the result title, swaps the title bars and closes the keyboard before
     * the fragment change. A live result fragment gets the new query and refreshView instead of
     * being rebuilt.
     */
    private void showSearchResultFragment() {
        tvSearchMore.setText(searchContent);
        rlSearchResultTitle.setVisibility(View.VISIBLE);
        rlSearchMoreTitle.setVisibility(View.GONE);
        Utils.closeSoftKeyBoard(this, etSearchContent);

        if (searchResultFragment == null || (searchResultFragment.get() == null)) {
            SearchResultFragment fragment = new SearchResultFragment();
            fragment.setSearchContent(searchContent);
            searchResultFragment = new SoftReference<HoneyFragment>(fragment);
        } else {
            ((SearchResultFragment) searchResultFragment.get()).setSearchContent(searchContent);
            ((SearchResultFragment) searchResultFragment.get()).refreshView();
        }
        showFrament(searchResultFragment.get());
    }

    @OnClick(R.id.iv_back) void clickBack() {
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE_MODEL_LIST with data, not cancelled, and a live result fragment
        // refreshes the list from "new_model_list". The cast requires the result fragment to be a
        // FeedListFragment.
        if(resultCode != RESULT_CANCELED && data != null) {
            if(requestCode == FeedDetailListActivity.REQUEST_CODE_MODEL_LIST
                    && searchResultFragment != null && searchResultFragment.get() != null){
                ((FeedListFragment)searchResultFragment.get())
                        .refreshList((List) data.getSerializableExtra("new_model_list"));
            }
        }
    }


    /**
     * Maps the keyboard's search key to the search button; returning false leaves every action
     * unmarked as handled.
     */
    private class MyOnEditActionListener implements TextView.OnEditorActionListener {
        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    showSeachResult();
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
