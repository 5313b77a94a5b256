/*
 * Declares the product detail screen. Each setter for the header photo, name, price, collector,
 * source, shop and counts pushes one value, while getContext and getFragment hand Android objects
 * back. notifyParentActivityDataChanged passes a whole FeedViewModel outward, and goToShopDetails
 * takes both a user id and a shop id.
 */
package com.cyrabex.honey.presentation.view.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.presentation.app.HoneyView;
import com.cyrabex.honey.presentation.view.listener.ErrorPrompter;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

import java.util.List;

public interface FeedDetailView extends HoneyView, ErrorPrompter {

    void setHeadImage(PhotoModel photoModel);

    void setProductName(String productName);

    void setProductPrice(String productPrice);

    void notifyParentActivityDataChanged(FeedViewModel viewModel);

    /**
     * The like state is set by calling one of this pair; neither method takes a parameter.
     */
    void setLikeImageSelected();

    void setLikeImageUnSelected();

    void setCollectorAvatar(String collectorAvatar);

    void setCollectorName(String collectorName);

    void setProductSourceImage(String sourceImage);

    void setProductSourceName(String sourceName);

    /**
     * Receives View objects that are already built, not URLs.
     */
    void setProductDetailsImage(List<View> views);

    void setShopName(String shopName);

    void setCollectCount(String collectCount);

    void setLikesCount(String likesCount);

    /**
     * Takes photo URL strings, unlike setProductDetailsImage, which takes views that are already
     * built.
     */
    void setShopIcon(List<String> photoUrls);

    void hideCollectSuccessTip();

    Context getContext();

    void goToShopDetails(int userId, int shopId);

    Fragment getFragment();

    void setCustomDesc(String desc);
}
