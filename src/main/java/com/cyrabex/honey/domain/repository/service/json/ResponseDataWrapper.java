package com.cyrabex.honey.domain.repository.service.json;

/**
 * Envelope of every API answer: respcd "0000" means success, any other code carries the text to
 * show in respmsg. data is the endpoint's payload.
 */
public class ResponseDataWrapper<T> {
    public String respcd;
    public String respmsg;
    public T data;
}
