package com.galvilix.vjabardast.models.ytitems;

/**
 * The snippet part of a playlist entry: texts, thumbnails and the id of the video it points to.
 */
public class Snippet {
    /**
     * Gson fills these by key; each stays null when the response lacks it.
     */
    private String title;
    private String description;
    private Thumbnails thumbnails;
    private ResourceId resourceId;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }
}
