/*
 * Server payload listing feed items, which carry no mall data.
 */
package com.cyrabex.honey.domain.repository.service.json;

import java.util.List;

public class FeedList {
    public List<SimpleFeed> feeds;
}
