/*
 * Converts a server Tag into a TagModel. The id, name and rect_image are required. A blank
 * dominant color becomes black. The background photo is always given an 800 by 800 size. Any
 * failure, including a null dominant_color, becomes ParamsMappingException.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.google.common.base.Optional;
import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.service.json.Tag;

public class TagMapper implements ResponseMapper<Tag, TagModel> {

    @Override
    public TagModel mapResponse(Tag server) throws ParamsMappingException {
        try {
            TagModel tagModel = new TagModel();

            tagModel.setId(Optional.of(server.theme_id).get());
            tagModel.setTagName(Optional.of(server.name).get());
            tagModel.setFitSex(server.sex);
            tagModel.setWeight(server.weight);
            // A null color makes trim throw, so the tag fails to map. A blank color such as "  "
            // is replaced in the input Tag object itself.
            if (server.dominant_color.trim().equals(""))
                server.dominant_color = "#000000";
            // The background photo size is fixed at 800 by 800 rather than read from the server.
            tagModel.setBgPhoto(new PhotoModel(server.image_url, server.dominant_color, 800, 800));
            tagModel.setLargePicUrl(Optional.of(server.rect_image).get());
            return tagModel;
        } catch (Exception e) {
            throw new ParamsMappingException();
        }
    }
}
