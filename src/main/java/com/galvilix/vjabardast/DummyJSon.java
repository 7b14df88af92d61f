/*
 * Builds a fixed playlistItems response as one JSON string, with an envelope and two entries, so
 * the list's parsing can run without a server. getDummyJson makes the envelope, and item makes
 * each entry.
 */
package com.galvilix.vjabardast;

/**
 * A sample playlistItems response, in the API's JSON form, for trying the list without a network.
 */
public class DummyJSon {

    public String getDummyJson() {
        // pageInfo says 3 results and a nextPageToken is set, though only two items follow.
        return "{\"kind\":\"youtube#playlistItemListResponse\",\"nextPageToken\":\"CAIQAA\","
                + "\"pageInfo\":{\"totalResults\":3,\"resultsPerPage\":2},\"items\":["
                + item("dummy1", "Sample video one", "The first sample video")
                + "," + item("dummy2", "Sample video two", "The second sample video") + "]}";
    }

    /**
     * Arguments go into the JSON unescaped, so they must not contain quotes or backslashes. One
     * videoId fills the entry id, the thumbnail URL, resourceId and contentDetails.
     */
    private String item(String videoId, String title, String description) {
        return "{\"kind\":\"youtube#playlistItem\",\"id\":\"item-" + videoId + "\",\"snippet\":{"
                + "\"title\":\"" + title + "\",\"description\":\"" + description + "\","
                + "\"thumbnails\":{\"medium\":{\"url\":\"https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg\"}},"
                + "\"resourceId\":{\"kind\":\"youtube#video\",\"videoId\":\"" + videoId + "\"}},"
                + "\"contentDetails\":{\"videoId\":\"" + videoId + "\"}}";
    }
}
