// Stands in for the Weibo SDK's BaseResponse (com.sina.weibo.sdk.api.share).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    /** 0 success, 1 cancel, 2 failure. */
    public int errCode;
}
