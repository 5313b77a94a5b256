/*
 * Maps a SimpleShop into a ShopModel without an owner. comb_id is required. A null title becomes
 * "", and null collect, follow or like counts become 0, so partial list data still maps. Any
 * failure, such as a null shop or id, becomes ParamsMappingException.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.google.common.base.Optional;
import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.service.json.SimpleShop;

public class SimpleShopMapper implements ResponseMapper<SimpleShop, ShopModel> {
    @Override
    public ShopModel mapResponse(SimpleShop simpleShop) throws ParamsMappingException {
        try {
            ShopModel shopModel = new ShopModel();

            // A null comb_id throws through Optional.of and ends the mapping.
            shopModel.setId(Optional.of(simpleShop.comb_id).get());
            shopModel.setName(Optional.fromNullable(simpleShop.title).or(""));
            shopModel.setPhotoUrls(simpleShop.images);
            shopModel.setCollectCount(Optional.fromNullable(simpleShop.collect_count).or(0));
            shopModel.setFollowCount(Optional.fromNullable(simpleShop.follower_count).or(0));
            shopModel.setLikesCount(Optional.fromNullable(simpleShop.like_count).or(0));
            // is_followed is copied without a default, unlike the counts above.
            shopModel.setIsFollowed(simpleShop.is_followed);

            return shopModel;
        }catch (Exception e) {
            throw new ParamsMappingException();
        }
    }
}
