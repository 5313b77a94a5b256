/*
 * Pages through feed models with one detail fragment per model. The page count follows the list
 * given to setData, and each page is built on demand from its position and its model.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.view.fragment.FeedDetailsFragment;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailListAdapter extends FragmentStatePagerAdapter{

    private List<HoneyFragment> fragments = new ArrayList<>();
    private List<FeedViewModel> feedViewModels = new ArrayList<>();

    public FeedDetailListAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then notifies the pager so the
     * page count is read again.
     */
    public void setData(List<FeedViewModel> models){
        feedViewModels = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return feedViewModels.size();
    }

    @Override
    public Fragment getItem(int position) {
        return  FeedDetailsFragment.newInstance(position,feedViewModels.get(position));
    }
}
