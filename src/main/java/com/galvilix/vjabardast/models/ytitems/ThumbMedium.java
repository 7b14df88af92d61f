package com.galvilix.vjabardast.models.ytitems;

/**
 * The medium-sized thumbnail of a video.
 */
public class ThumbMedium {
    /**
     * Null when the response gives no medium thumbnail url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
