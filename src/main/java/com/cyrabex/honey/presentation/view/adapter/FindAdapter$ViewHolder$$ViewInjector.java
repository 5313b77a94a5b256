/*
 * Binds the three views of a FindAdapter.ViewHolder for ButterKnife. inject finds each view by its
 * id in the source and casts it into the matching field, and reset sets the same fields back to
 * null. Each field name passed along is the text ButterKnife uses in its error when a view is
 * missing.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class FindAdapter$ViewHolder$$ViewInjector<T extends FindAdapter.ViewHolder> implements ButterKnife.Injector<T>{

    @Override
    public void inject(final ButterKnife.Finder finder , final T target , Object source){
        View view;
        view = finder.findRequiredView(source,R.id.rl_find_item,"field 'rlFindItem'");
        target.rlFindItem = finder.castView(view,R.id.rl_find_item,"field 'rlFindItem'");
        view = finder.findRequiredView(source,R.id.tv_find_name,"field 'tvFindName'");
        target.tvFindName = finder.castView(view,R.id.tv_find_name,"field 'tvFindName'");
        view = finder.findRequiredView(source,R.id.iv_find_bg,"field 'ivFindBg'");
        target.ivFindBg = finder.castView(view,R.id.iv_find_bg,"field 'ivFindBg'");


    }


    /**
     * Clears exactly the fields that inject filled, so the holder keeps no views after reset.
     */
    @Override
    public void reset(T target){
        target.rlFindItem = null;
        target.tvFindName = null;
        target.ivFindBg = null;
    }


}
