package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.TagModel;

import java.util.List;

/**
 * level and downwards are passed through to the service unchanged.
 */
public interface TagRepository {
    List<TagModel> getTagList(int level, int downwards) throws RequestException, ParamsMappingException;

}
