/*
 * Holds one image: its address, a placeholder colour and its size in pixels. It is filled all at
 * once through the four-argument constructor or field by field through the setters.
 */
package com.cyrabex.honey.domain.model;

import java.io.Serializable;

/**
 * 图片信息：地址、主色（#RRGGBB）和像素尺寸
 */
public class PhotoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String defaultColor;
    /**
     * width and height are 0 after the no-argument constructor until set, so check them before
     * using them as a divisor, as in an aspect ratio.
     */
    private int width;
    private int height;

    public PhotoModel() {
    }

    public PhotoModel(String url, String defaultColor, int width, int height) {
        this.url = url;
        this.defaultColor = defaultColor;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
