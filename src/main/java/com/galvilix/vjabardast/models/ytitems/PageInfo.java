package com.galvilix.vjabardast.models.ytitems;

/**
 * Result counts of a response.
 */
public class PageInfo {
    /**
     * Gson sets these by name; a missing key leaves 0.
     */
    private int totalResults;
    private int resultsPerPage;
}
