package com.cyrabex.honey.presentation.utils;

/**
 * Builds the url of an image in the size a screen needs. The size goes into a "size" query
 * parameter, e.g. http://host/img/a.png with MICRO gives http://host/img/a.png?size=micro. The
 * image path itself is kept, so a server that ignores the parameter still serves the image.
 */
public class ImageUtils {
    /** Feed card picture. */
    public static final String FEED = "feed";
    /** Full-width detail picture. */
    public static final String DETAIL = "detail";
    /** User avatar. */
    public static final String AVATAR = "avatar";
    /** Small thumbnail, also used for share images. */
    public static final String MICRO = "micro";
    /** Picture in a shop (comb) card. */
    public static final String COMB = "comb";

    public static ImageUtils newInstance() {
        return new ImageUtils();
    }

    /**
     * A null or empty url is returned as it is.
     */
    public String generateFormatSizeImageUrl(String url, String type) {
        if (url == null || url.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "size=" + type;
    }
}
