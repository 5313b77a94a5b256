package com.cyrabex.honey.domain.repository.service.json;

/**
 * Envelope of the answers that carry no data.
 */
public class ResponseContainer {
    public String respcd;
    public String respmsg;
}
