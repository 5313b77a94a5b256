/*
 * Contract for user operations: loading a profile by id, signing in with profile data to get the
 * logged-in user, and following, unfollowing or sharing another user. Every method declares
 * RequestException and ParamsMappingException.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.UserModel;

public interface UserRepository {
    UserModel getUserInfo(int userId) throws RequestException, ParamsMappingException;
    /**
     * Sends the WeChat openid together with all profile fields and location in one call, and returns
     * the resulting user model.
     */
    UserModel getLoginedUserInfo(String openid,
                                 String nickname,
                                 int sex,
                                 String province,
                                 String city,
                                 String country,
                                 String avatar,
                                 String unionid,
                                 double longtitude,
                                 double latitude)
            throws RequestException, ParamsMappingException;

    /**
     * Implementations decide what false means. In ShopRepositoryImpl, for comparison, a follow
     * call's boolean comes from the reply rather than from request success.
     */
    boolean followUser(int userId) throws RequestException, ParamsMappingException;
    boolean unfollowUser(int userId) throws RequestException, ParamsMappingException;
    boolean shareUser(int userId) throws RequestException, ParamsMappingException;
}
