/*
 * Retrofit definitions for user requests: login with WeChat profile data and location, follow,
 * unfollow and share of another user, and fetching a user's profile. Login comes in two forms with
 * identical fields. One returns the parsed body and the other the raw Response, so headers can be
 * read. Follow, unfollow and share return ResponseContainer rather than ResponseDataWrapper.
 */
package com.cyrabex.honey.domain.repository.service;

import com.cyrabex.honey.domain.repository.service.json.LoginedUserReturn;
import com.cyrabex.honey.domain.repository.service.json.ResponseContainer;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;
import com.cyrabex.honey.domain.repository.service.json.User;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 用户请求
 */
public interface UserService {
    /**
     * Posts the WeChat profile fields plus longitude and latitude as a form body, with sex as an
     * int and the location as doubles. The reply is parsed into LoginedUserReturn.
     */
    @FormUrlEncoded
    @POST("/login")
    ResponseDataWrapper<LoginedUserReturn> getLoginedUserInfo(@Field("openid") String openId,
                                                    @Field("nickname") String nickname,
                                                    @Field("sex") int sex,
                                                    @Field("province") String province,
                                                    @Field("city") String city,
                                                    @Field("country") String country,
                                                    @Field("avatar") String avatar,
                                                    @Field("unionid") String unionid,
                                                    @Field("longitude") double longitude,
                                                    @Field("latitude") double latitude);

    /**
     * Same request as getLoginedUserInfo, but Retrofit hands back the unparsed Response, which
     * exposes status and headers; the caller must convert the body itself.
     */
    @FormUrlEncoded
    @POST("/login")
    Response getLoginedUserInfoIncludeHeader(   @Field("openid") String openId,
                                                      @Field("nickname") String nickname,
                                                      @Field("sex") int sex,
                                                      @Field("province") String province,
                                                      @Field("city") String city,
                                                      @Field("country") String country,
                                                      @Field("avatar") String avatar,
                                                      @Field("unionid") String unionid,
                                                      @Field("longitude") double longitude,
                                                      @Field("latitude") double latitude);


    // 关注用户
    @FormUrlEncoded
    @POST("/follow_user")
    ResponseContainer postFollowUser(@Field("target_user_id") int target_user_id);


    // 取消关注用户
    @FormUrlEncoded
    @POST("/unfollow_user")
    ResponseContainer postUnfollowUser(@Field("target_user_id") int target_user_id);

    // 分享用户
    @FormUrlEncoded
    @POST("/share_user")
    ResponseContainer posthShareUser(@Field("target_user_id") int target_user_id);

    // 获取用户信息
    @GET("/user")
    ResponseDataWrapper<User> getUserInfo(@Query("user_id") int user_id);
}
