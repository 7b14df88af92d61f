package com.galvilix.vjabardast.models.ytitems;

/**
 * The video a playlist entry refers to.
 */
public class ResourceId {
    private String videoId;

    public String getVideoId() {
        // Null when the response's resourceId has no videoId.
        return videoId;
    }
}
