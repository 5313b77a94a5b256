/*
 * Holds the counters for one user's social standing plus the current viewer's follow flag. All are
 * ints that default to 0, so a model left unfilled reads as no followers, no followings, no likes,
 * no collects and not followed.
 */
package com.cyrabex.honey.domain.model;

import java.io.Serializable;

/**
 * 用户的社交计数，以及当前用户是否关注了他（1 关注，0 未关注）
 */
public class SocialPropertyModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int followerCount;
    private int followingCount;
    private int likesCount;
    private int collectCount;
    /**
     * isFollowed stays an int rather than a boolean, so callers compare it against 1 instead of
     * testing it as true or false.
     */
    private int isFollowed;

    public SocialPropertyModel() {
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }
}
