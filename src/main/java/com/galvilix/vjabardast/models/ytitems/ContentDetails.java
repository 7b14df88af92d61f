package com.galvilix.vjabardast.models.ytitems;

/**
 * The contentDetails part of a playlist entry, as the response carries it.
 */
public class ContentDetails {
    /**
     * Gson fills this by name, so it must stay videoId; a missing key leaves null.
     */
    private String videoId;
}
