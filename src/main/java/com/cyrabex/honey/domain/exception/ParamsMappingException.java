/*
 * RequestException subtype carrying a fixed message, read through getErrorMsg rather than
 * getMessage.
 */
package com.cyrabex.honey.domain.exception;

public class ParamsMappingException extends RequestException {
    public ParamsMappingException() {
        super("本地解析出错");
    }
}
