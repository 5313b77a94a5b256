/*
 * Retrofit definitions for product requests, called honey here. They cover paging through one
 * comb's products, reading one product by path id, and form-encoded POSTs to collect, like, unlike
 * and share a product. Collecting sends all six fields (honey, item, comb and user ids, a custom
 * description and an is_used flag) as the form body and returns the resulting Product. Like,
 * unlike and share return a raw ResponseDataWrapper, so their data payload is untyped.
 */
package com.cyrabex.honey.domain.repository.service;

import com.cyrabex.honey.domain.repository.service.json.Product;
import com.cyrabex.honey.domain.repository.service.json.ProductList;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * 商品请求
 */
public interface ProductService {
    // 获取商品列表
    @GET("/honey_list")
    ResponseDataWrapper<ProductList> getProductListFromOneShop(
            @Query("comb_id") int combId,
            @Query("offset") int offset,
            @Query("pagesize") int pageSize);

    /**
     * productId replaces {id} in the path, so 42 requests /honey/42; collecting instead posts to
     * plain /honey.
     */
    @GET("/honey/{id}")
    ResponseDataWrapper<Product> getProduct(@Path("id") int productId);

    // 收藏商品
    @FormUrlEncoded
    @POST("/honey")
    ResponseDataWrapper<Product> collectOneProduct(@Field("honey_id") int honeyId,
                                                   @Field("item_id") int itemId,
                                                   @Field("comb_id") int combId,
                                                   @Field("custom_description") String customDes,
                                                   @Field("is_used") int isUsed,
                                                   @Field("user_id") int userId);

    // 喜欢商品
    @FormUrlEncoded
    @POST("/like_honey")
    ResponseDataWrapper postLikeOneProduct(@Field("honey_id") int honeyId);

    // 取消喜欢商品
    @FormUrlEncoded
    @POST("/unlike_honey")
    ResponseDataWrapper postUnlikeOneProduct(@Field("honey_id") int honeyId);

    // 分享商品
    @FormUrlEncoded
    @POST("/share_honey")
    ResponseDataWrapper postShareOneProduct(@Field("honey_id") int honeyId);
}
