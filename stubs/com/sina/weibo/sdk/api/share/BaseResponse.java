// Stands in for the Weibo SDK's BaseResponse (com.sina.weibo.sdk.api.share).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    /** One of {@link com.sina.weibo.sdk.constant.WBConstants.ErrorCode}. */
    public int errCode;
}
