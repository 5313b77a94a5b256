/*
 * Hosts four tab fragments in the fragment_main container and swaps between them when the bottom
 * bar reports a tab click. Each click handler logs an analytics event, builds or reuses its
 * fragment through a soft reference, and passes it to showMainFragment. showMainFragment adds or
 * shows that fragment, hides the one in currentFragment and records the new one there. onCreate
 * wires the bar's listener, takes up restored fragments after a recreation, and then always opens
 * the feed tab. Other code can slide the bar out with hideBottomBar and back with showBottomBar,
 * and back must be pressed twice within a second to finish.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.view.fragment.FeedListFragment;
import com.cyrabex.honey.presentation.view.fragment.FindFragment;
import com.cyrabex.honey.presentation.view.fragment.MessageFragment;
import com.cyrabex.honey.presentation.view.fragment.MineFragment;
import com.cyrabex.honey.presentation.view.widget.HomeBottomBar;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;

public class HomeActivity extends HoneyActivity implements HomeBottomBar.BottomBarClickListener {
    @InjectView(R.id.bottombar) HomeBottomBar homeBottomBar;
    /**
     * Time in milliseconds of the last back press that only showed the toast; it starts at 0, so
     * the first press is always treated as a first press.
     */
    private long firstTime;
    /**
     * The fragment now visible in fragment_main; it is null until the first showMainFragment call,
     * which then adds without hiding anything.
     */
    private HoneyFragment currentFragment;
    /**
     * Tab fragments are held softly, and each click handler builds a new instance when its
     * reference is null or has been cleared.
     */
    private SoftReference<HoneyFragment> feedListFragment;
    private SoftReference<HoneyFragment> findFragment;
    private SoftReference<HoneyFragment> messageFragment;
    private SoftReference<HoneyFragment> mineFragment;
    /**
     * Guards the two bar animations, so repeated hide or show calls start no new animator.
     */
    private boolean isBottomBarHidden = false;
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.inject(this);
        getSupportActionBar().hide();
        homeBottomBar.setBottomBarClickListener(this);
        // After a recreation the fragment manager has brought back the tab fragments, the shown
        // one among them; they are taken up here, so that the tabs switch between them.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FeedListFragment) {
                    feedListFragment = new SoftReference<HoneyFragment>((HoneyFragment) fragment);
                } else if (fragment instanceof FindFragment) {
                    findFragment = new SoftReference<HoneyFragment>((HoneyFragment) fragment);
                } else if (fragment instanceof MessageFragment) {
                    messageFragment = new SoftReference<HoneyFragment>((HoneyFragment) fragment);
                } else if (fragment instanceof MineFragment) {
                    mineFragment = new SoftReference<HoneyFragment>((HoneyFragment) fragment);
                } else {
                    // Fragments of other types are skipped, so they never become currentFragment;
                    // a null entry also lands here, since instanceof is false for null.
                    continue;
                }
                if (!fragment.isHidden()) {
                    currentFragment = (HoneyFragment) fragment;
                }
            }
        }
        // Runs on every creation, so the feed tab is shown first; after a recreation this shows
        // the restored feed fragment, if one was found, and hides the one that was visible.
        clickFeeds();
    }

    /**
     * Builds one animated transaction. With nothing shown yet it only adds the fragment. For a
     * different fragment it adds it if needed, or else shows it, and hides the current one. For
     * the same fragment it changes nothing. The argument must be a HoneyFragment, or the cast at
     * the end throws.
     */
    public void showMainFragment(Fragment fragment) {
        android.support.v4.app.FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragments_transition_in,
                R.anim.fragments_transition_out);
        if (currentFragment == null) {
            transaction.add(R.id.fragment_main, fragment);
        } else if (currentFragment != fragment) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.fragment_main, fragment).hide(currentFragment);
            } else {
                transaction.show(fragment).hide(currentFragment);
            }
        }

        transaction.commit();
        currentFragment = (HoneyFragment) fragment;
    }


    @Override protected void onDestroy() { super.onDestroy(); }

    /**
     * Slides the bar down by Utils.dip2px(this, 60) pixels over 500 ms; it stays there until
     * showBottomBar moves it back to translation 0.
     */
    public void hideBottomBar() {
        if (!isBottomBarHidden) {
            isBottomBarHidden = true;

            ObjectAnimator animator = ObjectAnimator.ofFloat(homeBottomBar, "translationY",
                    Utils.dip2px(this, 60)).setDuration(500);
            animator.setInterpolator(mInterpolator);
            animator.start();
        }
    }

    public void showBottomBar() {
        if (isBottomBarHidden) {
            isBottomBarHidden = false;

            ObjectAnimator animator = ObjectAnimator.ofFloat(homeBottomBar, "translationY", 0)
                    .setDuration(500);
                animator.setInterpolator(mInterpolator);
                animator.start();
        }
    }

    @Override public void clickFeeds() {
        // Logs the tab_follow analytics event on every click, even when the feed tab is already
        // shown.
        MobclickAgent.onEvent(this, "tab_follow");
        if (feedListFragment == null || feedListFragment.get() == null) {
            feedListFragment = new SoftReference<HoneyFragment>(new FeedListFragment());
        }
        showMainFragment(feedListFragment.get());
    }

    @Override public void clickSearch() {
        MobclickAgent.onEvent(this, "tab_discover");
        if (findFragment == null || findFragment.get() == null) {
            findFragment = new SoftReference<HoneyFragment>(new FindFragment());
        }
        showMainFragment(findFragment.get());
    }

    @Override public void clickMessage() {
        MobclickAgent.onEvent(this, "tab_msg");
        if (messageFragment == null || messageFragment.get() == null) {
            messageFragment = new SoftReference<>(new MessageFragment());
        }
        showMainFragment(messageFragment.get());
    }

    @Override public void clickPersonal() {
        MobclickAgent.onEvent(this, "tab_mine");
        if (mineFragment == null || mineFragment.get() == null) {
            mineFragment = new SoftReference<HoneyFragment>(new MineFragment());
        }
        showMainFragment(mineFragment.get());
    }

    /**
     * Back needs two presses within 1000 ms to finish. With firstTime at 5000, a press at 5800
     * finishes, while one at 6500 only shows the toast, stores 6500 and consumes the event. Other
     * keys, and a back press that finishes, go on to the superclass.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 1000) {
                Toaster.showShortToast(this, "再按一次退出程序...");
                firstTime = secondTime;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }


}
