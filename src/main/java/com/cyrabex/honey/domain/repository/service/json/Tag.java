/*
 * Server theme tag: id, name, sex code, weight, a colour and two image addresses.
 */
package com.cyrabex.honey.domain.repository.service.json;

public class Tag {
    public Integer theme_id;
    public String name;
    public int sex;
    public int weight;
    public String dominant_color;
    public String image_url;
    public String rect_image;
}
