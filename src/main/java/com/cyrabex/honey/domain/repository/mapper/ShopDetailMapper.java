/*
 * Maps a shop detail response into a ShopModel that includes its owner. The comb object and its
 * comb_id are required. A null title becomes "". Null collect, follow and like counts become 0.
 * The owner is always set: it holds the user's id, name and avatar when a user is present, and is
 * an empty UserModel otherwise. Every failure is reported as ParamsMappingException.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.google.common.base.Optional;
import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.service.json.ShopDetail;

/**
 * 商铺详情mapper类
 */
public class ShopDetailMapper implements ResponseMapper<ShopDetail, ShopModel> {

    @Override
    public ShopModel mapResponse(ShopDetail shopDetail) throws ParamsMappingException {
        try {
            ShopModel shopModel = new ShopModel();
            // A null comb or comb_id throws here and is reported as ParamsMappingException.
            shopModel.setId(Optional.of(shopDetail.comb.comb_id).get());
            shopModel.setName(Optional.fromNullable(shopDetail.comb.title).or(""));
            shopModel.setPhotoUrls(shopDetail.comb.images);
            // fromNullable with or gives 0 for a missing count, so a shop with no count data shows
            // zeros instead of failing.
            shopModel.setCollectCount(Optional.fromNullable(shopDetail.comb.collect_count).or(0));
            shopModel.setFollowCount(Optional.fromNullable(shopDetail.comb.follower_count).or(0));
            shopModel.setLikesCount(Optional.fromNullable(shopDetail.comb.like_count).or(0));
            shopModel.setIsFollowed(shopDetail.comb.is_followed);
            UserModel userModel = new UserModel();
            if (shopDetail.user != null) {
                userModel.setId(shopDetail.user.user_id);
                userModel.setName(shopDetail.user.nickname);
                // The avatar photo has an empty default color and a 0 by 0 size.
                userModel.setPhoto(new PhotoModel(shopDetail.user.avatar, "", 0, 0));
            }
            // Set even when the user is null, so callers receive an empty owner rather than null.
            shopModel.setOwner(userModel);
            return shopModel;
        } catch (Exception e) {
            throw new ParamsMappingException();
        }


    }
}
