/*
 * Adapts one ShopModel for a shop detail header. Ids and counts become strings by concatenation
 * with an empty string, and the avatar and name are read from the shop's owner, which therefore
 * must be present.
 */
package com.cyrabex.honey.presentation.view.viewmodel;

import com.cyrabex.honey.domain.model.ShopModel;

public class ShopDetailHeaderViewModel implements ViewModel {

    private ShopModel shopModel;

    public ShopDetailHeaderViewModel(ShopModel shopModel) {
        this.shopModel = shopModel;
    }

    /**
     * Returns the id as text, so 42 becomes "42", while getOwnerId keeps an int.
     */
    public String getShopId() {
        return shopModel.getId() + "";
    }

    public String getAvatar() {
        return shopModel.getOwner().getPhoto().getUrl();
    }

    public String getShopName() {
        return shopModel.getName();
    }

    public String getOwnerName() {
        return shopModel.getOwner().getName();
    }

    public String getCollectCount() {
        return shopModel.getCollectCount() + "";
    }

    public String getLikeCount() {
        return shopModel.getLikesCount() + "";
    }

    public String getFansCount() {
        return shopModel.getFollowCount() + "";
    }

    /**
     * The follow state stays an int exactly as the model holds it; nothing here maps it to a
     * boolean.
     */
    public int getIsFollowed() {
        return shopModel.getIsFollowed();
    }

    public int getOwnerId() {
        return  shopModel.getOwner().getId();
    }
}
