package com.cyrabex.honey.domain.repository.mapper;

import com.cyrabex.honey.domain.exception.ParamsMappingException;

/**
 * dto to model
 *
 */
public interface ResponseMapper<I, O> {

    /**
     * Converts one server DTO into a domain model; implementations report unusable input as
     * ParamsMappingException.
     */
    public O mapResponse(I serverModel) throws ParamsMappingException;

}
