/*
 * Server image record: address, dominant colour and pixel size.
 */
package com.cyrabex.honey.domain.repository.service.json;

public class Image {
    public String image_url;
    public String dominant_color;
    public int width;
    public int height;
}
