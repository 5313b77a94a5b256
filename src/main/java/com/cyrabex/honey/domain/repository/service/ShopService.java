/*
 * Retrofit definitions for comb requests, called shops in the comments. They cover creating a
 * comb, reading one comb's detail, and listing combs by one theme, by several themes, by user, or
 * as tag-based recommendations. Follow, unfollow and share are also here. Reads send query
 * parameters and writes send form-encoded bodies. Multi-id parameters such as tag_ids and
 * theme_ids are single strings, so callers build the joined value themselves.
 */
package com.cyrabex.honey.domain.repository.service;

import com.cyrabex.honey.domain.repository.service.json.FollowShopResult;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;
import com.cyrabex.honey.domain.repository.service.json.ShopDetail;
import com.cyrabex.honey.domain.repository.service.json.ShopDetailList;
import com.cyrabex.honey.domain.repository.service.json.SimlpeShopList;
import com.cyrabex.honey.domain.repository.service.json.SimpleShop;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 商铺请求
 */
public interface ShopService {
    /**
     * Posts the user id, title, sex and tag ids as a form body and returns the new comb as
     * SimpleShop; tagIds travels as one string field.
     */
    @FormUrlEncoded
    @POST("/comb")
    ResponseDataWrapper<SimpleShop> createComb(@Field("user_id") int userId,
                                                      @Field("title") String title,
                                                      @Field("sex") int sex,
                                                      @Field("tag_ids") String tagIds);

    // 获取店铺详情
    @GET("/comb")
    ResponseDataWrapper<ShopDetail> getCombInfo(@Query("comb_id") int combId);

    // 获取店铺列表
    @GET("/combs_list_theme_find")
    ResponseDataWrapper<ShopDetailList> getCombListByThemeId(@Query("theme_id") int themeId,
                                                             @Query("offset") int offset,
                                                             @Query("pagesize") int pageSize);

    // 获取店铺列表
    @GET("/combs_list_themes")
    ResponseDataWrapper<ShopDetailList> getCombListByThemeIds(@Query("theme_ids") String themeIds);


    // 获取店铺列表
    @GET("/comb_list")
    ResponseDataWrapper<SimlpeShopList> getCombListFromUser(@Query("user_id") int userId,
                                            @Query("offset") int offset,
                                            @Query("pagesize") int pageSize);

    // 关注店铺
    @FormUrlEncoded
    @POST("/follow_comb")
    ResponseDataWrapper<FollowShopResult> postFollowOneComb(@Field("comb_id") int combId);

    /**
     * Uses the same /follow_comb path as postFollowOneComb, but sends comb_id as a String instead
     * of an int, and its result payload is untyped.
     */
    @FormUrlEncoded
    @POST("/follow_comb")
    ResponseDataWrapper postFollowCombs(@Field("comb_id") String combIds);

    // 取消关注店铺
    @FormUrlEncoded
    @POST("/unfollow_comb")
    ResponseDataWrapper<FollowShopResult> postUnfollowOneComb(@Field("comb_id") int combId);

    // 分享店铺
    @FormUrlEncoded
    @POST("/share_comb")
    ResponseDataWrapper postShareOneComb(@Field("comb_id") int combId);

    // 推荐一堆店铺
    @GET("/recommend_combs_by_tags")
    ResponseDataWrapper<ShopDetailList> getRecommendCombsByTags(@Query("comb_id") int combId,
                                                                @Query("tag_ids") String tagIds,
                                                                @Query("pagesize") int pageSize);
}
