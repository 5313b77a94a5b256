// Stands in for the Weibo SDK's ImageObject (com.sina.weibo.sdk.api).
package com.sina.weibo.sdk.api;

public class ImageObject extends BaseMediaObject {
    public byte[] imageData;
}
