/*
 * Fetches tags from TagRepository using a level and a downwards value, and emits the resulting
 * list as one item. Chained setters set both ints, which default to 0. call reads them when the
 * interactor is subscribed.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.TagRepository;

import java.util.List;

import rx.Subscriber;

public class GetTagListInteractor implements Interactor<List<TagModel>> {
    private TagRepository tagRepository;
    private int level;
    private int downwards;

    public GetTagListInteractor(TagRepository tagRepository) {
        this.tagRepository = tagRepository;
    }

    public GetTagListInteractor level(int level) {
        this.level = level;
        return this;
    }

    public GetTagListInteractor downwards(int downwards) {
        this.downwards = downwards;
        return this;
    }

    @Override
    public void call(Subscriber<? super List<TagModel>> subscriber) {
        try {
            // level goes first and downwards second, since both are ints, swapping them would
            // compile but change the query.
            List<TagModel> tagModels = tagRepository.getTagList(level, downwards);
            subscriber.onNext(tagModels);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
