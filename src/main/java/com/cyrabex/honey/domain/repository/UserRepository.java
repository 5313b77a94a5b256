package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.UserModel;

public interface UserRepository {
    UserModel getUserInfo(int userId) throws RequestException, ParamsMappingException;
    /**
     * Sends the login token together with all profile fields and location in one call, and returns
     * the resulting user model.
     */
    UserModel getLoginedUserInfo(String token,
                                 String sinaId,
                                 int sex,
                                 String nickname,
                                 String imageUrl,
                                 String phone,
                                 String emails,
                                 String accessToken,
                                 double latitude,
                                 double longitude)
            throws RequestException, ParamsMappingException;

    /**
     * Follow, unfollow and share return a boolean result and report request or mapping failures by
     * exception.
     */
    boolean followUser(int userId) throws RequestException, ParamsMappingException;
    boolean unfollowUser(int userId) throws RequestException, ParamsMappingException;
    boolean shareUser(int userId) throws RequestException, ParamsMappingException;
}
