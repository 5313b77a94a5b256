/*
 * Loads the tag tree by asking TagService for a raw HTTP response and parsing its body by hand
 * with org.json. getTagList checks respcd, takes data.themes and passes it to the private
 * tagMapper method. That method builds one TagModel per theme and recurses into each theme's
 * subthemes to produce child tags.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.TagService;
import com.cyrabex.honey.domain.repository.service.json.Tag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class TagRepositoryImpl implements TagRepository {
    private TagService tagService;
    private ResponseMapper<Tag, TagModel> tagMapper;
    public TagRepositoryImpl(TagService tagService, ResponseMapper<Tag, TagModel> tagMapper){
        this.tagService = tagService;
        this.tagMapper = tagMapper;
    }

    /**
     * Throws RequestException when the body is not valid JSON or lacks data or themes, as for a
     * non-"0000" respcd.
     */
    @Override
    public List<TagModel> getTagList(int level, int downwards) throws RequestException {

        // Stays null only if an exception escapes, so a normal return always yields a list.
        List<TagModel> list = null;

        Response response = tagService.getTagList(level, downwards);

        JSONObject jsonObject = null;
        try {
            // The body is cast to TypedByteArray and its bytes are decoded with the platform
            // default charset. A body of another type throws ClassCastException, which the catch
            // below does not handle.
            jsonObject = new JSONObject(new String(((TypedByteArray) response.getBody()).getBytes()));
            // This RequestException is not a JSONException, so it passes the catch and reaches the
            // caller with the server's respmsg.
            if(!jsonObject.getString("respcd").equals("0000")){
                throw new RequestException(jsonObject.getString("respmsg"));
            }

            JSONArray themes = jsonObject.getJSONObject("data").getJSONArray("themes");

            // This calls the private method below, not the field of the same name; Java keeps
            // method and field names apart.
            list = tagMapper(themes);

        } catch (JSONException e) {
            e.printStackTrace();
            throw new RequestException(e.getMessage());
        }

        return list;
    }

    /**
     * Builds models in array order and recurses for subthemes, so nesting depth follows the JSON.
     * A theme missing any key read below throws JSONException inside the loop and is skipped,
     * because the add comes last. The remaining themes are still returned.
     */
    private List<TagModel> tagMapper(JSONArray themes){
        List<TagModel> tagModels = new ArrayList<TagModel>();

        for(int i = 0; i < themes.length(); i++){
            TagModel tagModel = new TagModel();
            JSONObject theme = null;
            try {
                theme = (JSONObject) themes.get(i);
                tagModel.setId(theme.getInt("theme_id"));
                tagModel.setTagName(theme.getString("name"));
                tagModel.setFitSex(theme.getInt("sex"));
                tagModel.setWeight(theme.getInt("weight"));
                tagModel.setLargePicUrl(theme.getString("rect_image"));
                // An empty dominant_color is replaced by "#000000" in the JSON object itself, so
                // the read on the next line sees the default.
                if(theme.getString("dominant_color") == null || theme.getString("dominant_color").equals(""))
                    theme.put("dominant_color", "#000000");
                // Width and height are passed as fixed 800 by 800 values rather than read from the
                // theme.
                tagModel.setBgPhoto(new PhotoModel(theme.getString("image_url"), theme.getString("dominant_color"), 800, 800));

                JSONArray subThemes = theme.getJSONArray("subthemes");

                // An empty subthemes array leaves child tags unset instead of setting an empty
                // list.
                if(subThemes != null && subThemes.length() != 0) {
                    tagModel.setChildTags(tagMapper(subThemes));
                }

                tagModels.add(tagModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return tagModels;
    }

}
