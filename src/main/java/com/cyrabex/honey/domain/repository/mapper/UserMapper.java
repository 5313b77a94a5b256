/*
 * Converts a User JSON response into a UserModel with a nested PhotoModel and SocialPropertyModel,
 * filling defaults for optional fields that are missing. Any exception thrown while mapping is
 * rethrown as ParamsMappingException, so callers only have to handle that one failure type.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.google.common.base.Optional;
import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.SocialPropertyModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.service.json.User;

/**
 * User 转换UserModel
 */
public class UserMapper implements ResponseMapper<User, UserModel> {

    public UserMapper() {

    }

    @Override
    public UserModel mapResponse(User response) throws ParamsMappingException {
        try {
            UserModel userModel = new UserModel();

            // Guava's Optional.of throws NullPointerException when user_id or nickname is null,
            // and the catch turns that into ParamsMappingException, so both fields are required.
            userModel.setId(Optional.of(response.user_id).get());
            userModel.setName(Optional.of(response.nickname).get());

            // When signature is null it is left unset on the model rather than replaced with an
            // empty string.
            if (response.signature != null) {
                userModel.setSignature(Optional.of(response.signature).or(""));
            }

            PhotoModel photoModel = new PhotoModel();
            photoModel.setUrl(Optional.fromNullable(response.avatar).or(""));
            userModel.setPhoto(photoModel);

            SocialPropertyModel socialPropertyModel = new SocialPropertyModel();
            // Each missing count becomes 0, so a response without follower_count still maps, with
            // a follower count of 0.
            socialPropertyModel.setFollowerCount(Optional.fromNullable(response.follower_count).or(0));
            socialPropertyModel.setFollowingCount(Optional.fromNullable(response.following_count).or(0));
            socialPropertyModel.setLikesCount(Optional.fromNullable(response.likes_count).or(0));
            socialPropertyModel.setCollectCount(Optional.fromNullable(response.collect_count).or(0));
            socialPropertyModel.setIsFollowed(Optional.fromNullable(response.is_followed).or(0));
            userModel.setSocialProperty(socialPropertyModel);

            return userModel;
        } catch (Exception e) {
            throw new ParamsMappingException();
        }
    }
}
