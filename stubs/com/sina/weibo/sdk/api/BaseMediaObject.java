// Stands in for the Weibo SDK's BaseMediaObject (com.sina.weibo.sdk.api): the type of a message's media.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
