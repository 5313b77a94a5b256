package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.SecondThemeSearchView;

/**
 * Every load and reload takes tagId. Positions index the comb list, and itemFollowedStateChanged
 * also receives the new follow state.
 */
public interface SecondThemeSearchPresenter extends Presenter<SecondThemeSearchView> {

    void loadMoreCombList(int tagId);

    void itemFollowedStateChanged(int position, int followState);

    void onGalleryItemSelected(int themeId);

    void onFollowOneComb(int position);

    void onUnfolliwOneComb(int position);

    void onCombListItemClicked(int position);

    void reloadCombList(int tagId);

}
