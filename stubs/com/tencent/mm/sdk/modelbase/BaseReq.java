// Stands in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** The kind of request: 1 for a sign-in (SendAuth), 2 for a share (SendMessageToWX). */
    public abstract int getType();
}
