/*
 * Binds the theme name text and picture of a SecondThemeAdapter.ViewHolder for ButterKnife. inject
 * looks each view up by id in the source and casts it, and reset sets both fields back to null.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class SecondThemeAdapter$ViewHolder$$ViewInjector<T extends SecondThemeAdapter.ViewHolder> implements ButterKnife.Injector<T>{

    @Override
    public void inject(final ButterKnife.Finder finder , final T target , Object source){
        View view;
        view = finder.findRequiredView(source,R.id.tv_theme_name,"field 'tvThemeName'");
        target.tvThemeName = finder.castView(view,R.id.tv_theme_name,"field 'tvThemeName'");
        view = finder.findRequiredView(source,R.id.iv_theme_pic,"field 'ivThemePic'");
        target.ivThemePic = finder.castView(view,R.id.iv_theme_pic,"field 'ivThemePic'");


    }


    @Override
    public void reset(T target){
        target.tvThemeName = null;
        target.ivThemePic = null;
    }


}
