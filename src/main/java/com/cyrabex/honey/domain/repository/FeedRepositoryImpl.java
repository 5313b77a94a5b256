/*
 * Implements FeedRepository over FeedService. Each method makes one service call and throws
 * RequestException with respmsg when respcd differs from "0000". Only after that check does it
 * read the payload. The two paged methods map each SimpleFeed into a new list in response order,
 * while the detail call maps the single Feed it receives. Nothing is kept between calls besides
 * the service and the mappers set in the constructor.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.FeedService;
import com.cyrabex.honey.domain.repository.service.json.Feed;
import com.cyrabex.honey.domain.repository.service.json.FeedList;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;
import com.cyrabex.honey.domain.repository.service.json.SimpleFeed;

import java.util.ArrayList;
import java.util.List;

public class FeedRepositoryImpl implements FeedRepository {

    private ResponseMapper<SimpleFeed, FeedModel> mSimpleFeedMapper;
    private ResponseMapper<Feed, FeedModel> mFeedMapper;

    private FeedService mFeedService;

    /**
     * The SimpleFeed mapper (second argument) serves the list methods and the Feed mapper (third)
     * serves getFeedDetail.
     */
    public FeedRepositoryImpl(FeedService feedService, ResponseMapper<SimpleFeed, FeedModel> simpleFeedMapper
    ,ResponseMapper<Feed, FeedModel> feedMapper) {
        this.mFeedService = feedService;
        this.mSimpleFeedMapper = simpleFeedMapper;
        mFeedMapper = feedMapper;
    }

    @Override
    public List<FeedModel> getFeedList(int offset, int length) throws RequestException {
        ResponseDataWrapper<FeedList> feedListData = mFeedService.getFeedList(offset, length);
        if(!feedListData.respcd.equals("0000")){
            throw new RequestException(feedListData.respmsg);
        }
        List<SimpleFeed> simpleFeeds = feedListData.data.feeds;
        List<FeedModel> list = new ArrayList<FeedModel>();
        // An empty feeds array gives an empty list; the returned list is always newly built, so
        // callers may modify it.
        for(SimpleFeed simpleFeed : simpleFeeds){
            FeedModel feedModel = mSimpleFeedMapper.mapResponse(simpleFeed);
            list.add(feedModel);
        }
        return list;
    }

    @Override
    public FeedModel getFeedDetail(int honeyId) throws RequestException, ParamsMappingException{
        // Here data is the Feed itself rather than a list wrapper, so it is mapped directly.
        ResponseDataWrapper<Feed> feedData = mFeedService.getFeedDetail(honeyId);
        if(!feedData.respcd.equals("0000"))
            throw new RequestException(feedData.respmsg);

        return mFeedMapper.mapResponse(feedData.data);
    }

    @Override
    public List<FeedModel> getSearchFeedList(String searchContent, int offSet, int pageSize) throws RequestException, ParamsMappingException {
        ResponseDataWrapper<FeedList> feedListData = mFeedService.getSearchFeedList(searchContent, offSet, pageSize);
        if(!feedListData.respcd.equals("0000")){
            throw new RequestException(feedListData.respmsg);
        }
        List<SimpleFeed> simpleFeeds = feedListData.data.feeds;
        List<FeedModel> list = new ArrayList<FeedModel>();
        for(SimpleFeed simpleFeed : simpleFeeds){
            FeedModel feedModel = mSimpleFeedMapper.mapResponse(simpleFeed);
            list.add(feedModel);
        }
        return list;
    }
}
