/*
 * Holds a theme tag with its name, display images and an optional list of child tags of the same
 * type, so tags can nest to any depth. fitSex and weight can only be written through this class.
 * The two click flags default to false and carry no server data.
 */
package com.cyrabex.honey.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * 主题标签。longClick and shortClick are view state kept by the find list.
 */
public class TagModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String tagName;
    private int fitSex;
    private int weight;
    private String largePicUrl;
    private PhotoModel bgPhoto;
    /**
     * childTags is not initialized here, so a tag without children may hold null rather than an
     * empty list.
     */
    private List<TagModel> childTags;
    /**
     * The click flags are not transient, so they are serialized along with the tag.
     */
    private boolean longClick;
    private boolean shortClick;

    public TagModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setFitSex(int fitSex) {
        this.fitSex = fitSex;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getLargePicUrl() {
        return largePicUrl;
    }

    public void setLargePicUrl(String largePicUrl) {
        this.largePicUrl = largePicUrl;
    }

    public PhotoModel getBgPhoto() {
        return bgPhoto;
    }

    public void setBgPhoto(PhotoModel bgPhoto) {
        this.bgPhoto = bgPhoto;
    }

    public List<TagModel> getChildTags() {
        return childTags;
    }

    public void setChildTags(List<TagModel> childTags) {
        this.childTags = childTags;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }

    public boolean isShortClick() {
        return shortClick;
    }

    public void setShortClick(boolean shortClick) {
        this.shortClick = shortClick;
    }
}
