/*
 * Binds the row layout and name text of a SearchCategoryAdapter.ViewHolder for ButterKnife. inject
 * looks each view up by id in the source and casts it into its field, and reset sets both fields
 * back to null.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class SearchCategoryAdapter$ViewHolder$$ViewInjector<T extends SearchCategoryAdapter.ViewHolder> implements ButterKnife.Injector<T>{

    @Override
    public void inject(final ButterKnife.Finder finder , final T target , Object source){
        View view;
        view = finder.findRequiredView(source,R.id.rl_category_item,"field 'rlCategoryItem'");
        target.rlCategoryItem = finder.castView(view,R.id.rl_category_item,"field 'rlCategoryItem'");
        view = finder.findRequiredView(source,R.id.tv_category_name,"field 'tvCategoryName'");
        target.tvCategoryName = finder.castView(view,R.id.tv_category_name,"field 'tvCategoryName'");


    }


    @Override
    public void reset(T target){
        target.rlCategoryItem = null;
        target.tvCategoryName = null;
    }


}
