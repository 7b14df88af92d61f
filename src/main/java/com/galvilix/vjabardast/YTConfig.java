package com.galvilix.vjabardast;

/**
 * Builds YouTube Data API playlistItems URLs for one playlist, requesting ITEMS_PER_PAGE entries
 * per call.
 */
public class YTConfig {
     static String API_KEY             ="YOUR_API_KEY";                                    // replace  with youtube dataAPIKey here
     static String API_URL             ="https://www.googleapis.com/youtube/v3/playlistItems"; // playlistItems endpoint of the Data API
     static int    ITEMS_PER_PAGE      =10;                                                // Items per call

     static String ERROR_INITIALIZE    ="There is an error while initializing";            // Initialize failure error message

    private String PLAY_LIST_ID           ="PLhFZrcu-dWgktNUpnyo0gIWG-fswOcmjs";                 // Place here Your playlist ID or the one you want to hookup.


    /**
     * Creates a config for the given playlist ID
     */
    public YTConfig(String PLAY_LIST_ID) {
        // Replaces the default ID; when the extra was missing this becomes null and the URL
        // contains "null".
        this.PLAY_LIST_ID = PLAY_LIST_ID;
    }

    /**
     * Gives the link for the next page calculate
     * @param nextPageKey- The key for the next page to calculate
     * @return the request URL
     */
    public String getURLForNextPage(String nextPageKey) {
        System.out.println("********* Getting the Items for Page key:"+nextPageKey);
        // The part value "snippet%2CcontentDetails" is already URL-encoded as
        // "snippet,contentDetails"; the playlist ID and page token are appended without encoding.
        String urlToReturn=API_URL+"?"+"playlistId="+PLAY_LIST_ID+"&maxResults="+ITEMS_PER_PAGE+"&part=snippet%2CcontentDetails&key="+API_KEY;
        if(!nextPageKey.equals("")){            // Not for the first page request
            urlToReturn=urlToReturn+"&pageToken="+nextPageKey;
        }
        // The key is stripped from the printed URL so it does not show up in the log output.
        System.out.println("The URL"+urlToReturn.replace("&key="+API_KEY,""));
        return urlToReturn;
    }
}
