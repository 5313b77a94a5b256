/*
 * Contract for reading feeds: a page of the main feed by offset and length, one feed's detail by
 * honeyId, and a page of search results for a text query.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.FeedModel;

import java.util.List;

public interface FeedRepository {
    List<FeedModel> getFeedList(int offset, int length) throws RequestException, ParamsMappingException;
    FeedModel getFeedDetail(int honeyId) throws RequestException, ParamsMappingException;
    List<FeedModel> getSearchFeedList(String searchContent, int offSet, int pageSize) throws RequestException, ParamsMappingException;
}
