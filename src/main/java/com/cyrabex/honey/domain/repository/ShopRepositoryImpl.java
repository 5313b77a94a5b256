/*
 * Implements ShopRepository over ShopService with two mappers. SimpleShop payloads, from shop
 * creation and a user's shop list, go through mShopMapper. ShopDetail payloads, from single-shop
 * info, tag recommendations and the theme lists, go through shopDetailMapper. Every method makes
 * one service call, throws RequestException with respmsg when respcd is not "0000", and reads data
 * only after that check. Follow and unfollow take their result from is_follow_owner in the reply,
 * while batch follow and share return true for any accepted request.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.ShopService;
import com.cyrabex.honey.domain.repository.service.json.FollowShopResult;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;
import com.cyrabex.honey.domain.repository.service.json.ShopDetail;
import com.cyrabex.honey.domain.repository.service.json.ShopDetailList;
import com.cyrabex.honey.domain.repository.service.json.SimlpeShopList;
import com.cyrabex.honey.domain.repository.service.json.SimpleShop;

import java.util.ArrayList;
import java.util.List;

public class ShopRepositoryImpl implements ShopRepository {
    private ResponseMapper<ShopDetail,ShopModel> shopDetailMapper;
    private ResponseMapper<SimpleShop, ShopModel> mShopMapper;
    private ShopService shopService;

    /**
     * The SimpleShop mapper comes second and the ShopDetail mapper third; both produce ShopModel.
     */
    public ShopRepositoryImpl(ShopService shopService, ResponseMapper<SimpleShop, ShopModel> mShopMapper, ResponseMapper<ShopDetail,ShopModel> shopDetailMapper){
        this.shopService = shopService;
        this.mShopMapper = mShopMapper;
        this.shopDetailMapper = shopDetailMapper;
    }

    @Override
    public ShopModel getShopInfo(int comb_id) throws RequestException, ParamsMappingException{
        // The service uses comb naming for the same shop ids this repository receives.
        ResponseDataWrapper<ShopDetail> shopData = shopService.getCombInfo(comb_id);
        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }
        return shopDetailMapper.mapResponse(shopData.data);
    }

    @Override
    public ShopModel createShop(int user_id, String comb_name, int sex, String theme_ids) throws RequestException, ParamsMappingException {

        ResponseDataWrapper<SimpleShop> shopData = shopService.createComb(user_id, comb_name, sex, theme_ids);
        if(!shopData.respcd.equals("0000"))
            throw new RequestException(shopData.respmsg);
        // The reply to creation is a SimpleShop, so the lighter mapper is used.
        return mShopMapper.mapResponse(shopData.data);
    }

    @Override
    public List<ShopModel> getShopListFromOneUser(int user_id, int offSet, int pageSize) throws RequestException, ParamsMappingException {

        // Paging values are forwarded unchanged, and the result keeps the order of data.combs.
        ResponseDataWrapper<SimlpeShopList> shopData = shopService.getCombListFromUser(user_id, offSet, pageSize);

        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }

        List<ShopModel> list = new ArrayList<ShopModel>();
        for(SimpleShop shop : shopData.data.combs){
            list.add(mShopMapper.mapResponse(shop));
        }
        return list;
    }

    @Override
    public List<ShopModel> getShopListByTags(int combId, String tagIds, int pageSize) {
        // Recommended shops arrive as full ShopDetail records, so this list uses shopDetailMapper.
        ResponseDataWrapper<ShopDetailList> shopData = shopService.getRecommendCombsByTags(combId, tagIds, pageSize);

        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }

        List<ShopModel> list = new ArrayList<ShopModel>();

        for(ShopDetail shopDetail : shopData.data.combs){
            list.add(shopDetailMapper.mapResponse(shopDetail));
        }
        return list;
    }

    @Override
    public boolean postFollowOneShop(int combId) {
        ResponseDataWrapper<FollowShopResult> shopData = shopService.postFollowOneComb(combId);

        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }

        // Returns false when is_follow_owner is 1 and true for any other value. For example, 0
        // gives true.
        return shopData.data.is_follow_owner != 1;
    }

    @Override
    public boolean postFollowShops(String combIds) {
        // Only the status is read, so the untyped wrapper suffices and data is ignored.
        ResponseDataWrapper shopData = shopService.postFollowCombs(combIds);

        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }
        return true;
    }

    @Override
    public boolean postUnfollowOneShop(int combId) {
        ResponseDataWrapper<FollowShopResult> shopData = shopService.postUnfollowOneComb(combId);

        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }

        // Same derivation as postFollowOneShop: the result reflects is_follow_owner, not whether
        // the unfollow took effect. A successful unfollow therefore still returns false when
        // is_follow_owner is 1.
        return shopData.data.is_follow_owner != 1;
    }

    @Override
    public boolean postShareOneShop(int combId) {
        ResponseDataWrapper shopData = shopService.postShareOneComb(combId);

        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }
        // Reaching this line means respcd was "0000"; failure never shows as false.
        return true;
    }

    @Override
    public List<ShopModel> getShopListByThemeIds(String theme_ids) {

        // Takes a single string of theme ids and no paging values; every returned ShopDetail is
        // mapped in order.
        ResponseDataWrapper<ShopDetailList> shopData = shopService.getCombListByThemeIds(theme_ids);

        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }
        List<ShopModel> list = new ArrayList<ShopModel>();

        for(ShopDetail shopDetail : shopData.data.combs){
            list.add(shopDetailMapper.mapResponse(shopDetail));
        }
        return list;
    }

    @Override
    public List<ShopModel> getShopListByThemeId(int theme_id, int offSet, int pageSize) {
        // Unlike getShopListByThemeIds, this call pages through one theme with offSet and
        // pageSize, forwarded as given.
        ResponseDataWrapper<ShopDetailList> shopData = shopService.getCombListByThemeId(theme_id, offSet, pageSize);

        if(!shopData.respcd.equals("0000")){
            throw new RequestException(shopData.respmsg);
        }
        List<ShopModel> list = new ArrayList<ShopModel>();

        for(ShopDetail shopDetail : shopData.data.combs){
            list.add(shopDetailMapper.mapResponse(shopDetail));
        }
        return list;
    }
}
