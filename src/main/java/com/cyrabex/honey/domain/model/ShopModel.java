/*
 * Holds a shop as the app shows it: identity, name and description, cover image addresses, three
 * counters, the follow flag and the owner. photoUrls is not null after construction, though
 * setPhotoUrls can replace it with null or any List. toString prints only the id, the name and the
 * follow state.
 */
package com.cyrabex.honey.domain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 清单。photoUrls starts as an empty ArrayList, since callers add to it and pass it on as an
 * ArrayList; a mapper may replace it with the server's list.
 */
public class ShopModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String description;
    private List<String> photoUrls = new ArrayList<String>();
    private int collectCount;
    private int followCount;
    private int likesCount;
    private int isFollowed;
    private UserModel owner;

    public ShopModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the live list rather than a copy, so adding to the result changes this model.
     */
    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    /**
     * Stores the caller's reference, so later changes to the passed list show through here.
     */
    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * 1 when the current user follows this shop, 0 otherwise.
     */
    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public UserModel getOwner() {
        return owner;
    }

    public void setOwner(UserModel owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return "ShopModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", isFollowed=" + isFollowed +
                '}';
    }
}
