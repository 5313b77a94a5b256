/*
 * Contract for shop operations: reading one shop, creating one for a user, and listing shops by
 * user, by one theme, by several themes or by tags. It also covers posting follow, batch follow,
 * unfollow and share actions. The boolean each post method returns is defined by the
 * implementation for that call.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ShopModel;

import java.util.List;

/**
 * The String parameters (theme_ids, combIds, tagIds) each carry several ids in one value and are
 * passed to the service as given.
 */
public interface ShopRepository {
    ShopModel getShopInfo(int comb_id) throws RequestException, ParamsMappingException;
    /**
     * The implementation names the last two parameters sex and theme_ids and forwards them to the
     * service unchanged.
     */
    ShopModel createShop(int user_id, String comb_name, int fitSex, String tag) throws RequestException, ParamsMappingException;
    List<ShopModel> getShopListFromOneUser(int user_id, int offSet, int pageSize) throws RequestException, ParamsMappingException;
    /**
     * These list and post methods declare no exceptions, though the implementation throws
     * RequestException on a rejected request.
     */
    List<ShopModel> getShopListByThemeId(int theme_id, int offSet, int pageSize);
    List<ShopModel> getShopListByThemeIds(String theme_ids);
    List<ShopModel> getShopListByTags(int combId, String tagIds, int pageSize);

    boolean postFollowOneShop(int combId);
    boolean postFollowShops(String combIds);
    boolean postUnfollowOneShop(int combId);
    boolean postShareOneShop(int combId);
}
