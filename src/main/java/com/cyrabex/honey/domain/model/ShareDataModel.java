/*
 * Holds what one share needs: a link, a title, a text, an image address and the image bytes. Every
 * field is independent and starts null.
 */
package com.cyrabex.honey.domain.model;

import java.io.Serializable;

/**
 * 分享内容：链接、标题、描述、图片地址和缩略图数据
 */
public class ShareDataModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String clickLink;
    private String shareTitle;
    private String shareString;
    private String imageUrl;
    /**
     * The getter and setter pass the same array, with no copy, so writes to it after setting show
     * through here; being non-transient, the bytes are serialized with the object.
     */
    private byte[] imageData;

    public ShareDataModel() {
    }

    public String getClickLink() {
        return clickLink;
    }

    public void setClickLink(String clickLink) {
        this.clickLink = clickLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareString() {
        return shareString;
    }

    public void setShareString(String shareString) {
        this.shareString = shareString;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }
}
