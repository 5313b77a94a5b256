package com.cyrabex.honey.domain.repository.service.json;

/**
 * ShopRepositoryImpl reports false when is_follow_owner is 1; callers then leave the shop's
 * follower count as it is.
 */
public class FollowShopResult {
    public int is_follow_owner;
}
