/*
 * Wraps one FeedModel and turns its product, collector, shop and source parts into display values.
 * Counts become strings, the price gets a ￥ prefix, and the photo list is split into a header at
 * index 0 and detail photos after it. Every getter reads the wrapped model on each call, so
 * nothing is cached here.
 */
package com.cyrabex.honey.presentation.view.viewmodel;

import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.domain.model.PhotoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable covers mModel too, so serializing this object succeeds only if the FeedModel it
 * holds is serializable as well.
 */
public class FeedViewModel implements ViewModel, Serializable {

    private FeedModel mModel;

    public FeedViewModel(FeedModel feedModel) {
        this.mModel = feedModel;
    }

    /**
     * True only when both collector and shop exist. The collector and shop getters below read
     * those objects without checking, so they need this to hold.
     */
    public boolean isShowCollectorInfoLayout() {

        return mModel.getCollector() != null && mModel.getShop() != null;
    }

    public FeedModel getFeedModel() {
        return mModel;
    }

    public boolean getIsLiked() {
        return mModel.getProduct().isMineLiked();
    }

    public int getId() {
        return mModel.getProduct().getId();
    }

    public String getTitle() {
        return mModel.getProduct().getName();
    }

    public String getPrice() {
        // Appends the price's string form after the ￥ sign, so a price whose string form is 99
        // gives "￥99".
        return "￥" + mModel.getProduct().getPrice();
    }

    public String getCollectionCount() {
        // Concatenating with an empty string turns the count into text, so a count of 12 becomes
        // "12".
        return mModel.getProduct().getCollectCount() + "";
    }

    public String getLikeCount() {
        return mModel.getProduct().getLikesCount() + "";
    }

    public String getProductDesc() {
        return mModel.getProduct().getDescription();
    }

    public String getUserAvatarUrl() {
        return mModel.getCollector().getPhoto().getUrl();
    }

    public String getUserName() {
        return mModel.getCollector().getName();
    }

    public int getUserId() {
        return mModel.getCollector().getId();
    }

    public String getShopName() {
        return mModel.getShop().getName();
    }

    public int getCombId() {
        return mModel.getShop().getId();
    }

    public List<String> getShopIconUrls() {
        return mModel.getShop().getPhotoUrls();
    }

    /**
     * Every photo after index 0, the header photo: 4 photos yield indices 1 to 3, while 0 or 1
     * photos yield an empty list.
     */
    public List<PhotoModel> getProductDetaiPhotos() {
        List<PhotoModel> detailPhotos = new ArrayList<>();

        // The size is read once, and the loop starts at 1 to skip the photo that
        // getProductHeaderPhoto returns.
        int size = mModel.getProduct().getPhotos().size();
        for (int i = 1; i < size; i++) {
            detailPhotos.add(mModel.getProduct().getPhotos().get(i));
        }
        return detailPhotos;
    }

    /**
     * This method and the next two read index 0, so they need at least one photo.
     */
    public String getHeaderImageUrl() {

        return mModel.getProduct().getPhotos().get(0).getUrl();
    }

    public String getHeaderImageDominantColor() {

        return mModel.getProduct().getPhotos().get(0).getDefaultColor();
    }

    public PhotoModel getProductHeaderPhoto() {
        return mModel.getProduct().getPhotos().get(0);
    }

    public String getProductSourceName() {
        return mModel.getProductSource().getName();
    }

    public String getProductSourceAvatarUrl() {
        return mModel.getProductSource().getLogo().getUrl();
    }

    /**
     * The link comes from the product, not from the product source used by the two methods above.
     */
    public String getProductSourceLinkUrl() {
        return mModel.getProduct().getProductLink();
    }

    public int getSourceType() {
        return mModel.getProduct().getSourceType();
    }
}
