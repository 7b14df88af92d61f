/*
 * Holds four strings for one video row, two texts, an image URL and an id, each with a getter and
 * setter and no checks. YTResponse fills vidTitle from the item description and vidByText from its
 * title, and VidAdapter shows them crosswise so the title lands in the vid_title view.
 */
package com.galvilix.vjabardast.models;

public class VidItem {
    private String vidTitle;
    private String vidByText;
    private String vidURL;
    private String vidID;


    public VidItem(String vidTitle,String vidByText, String vidURL,String vidID){
        this.vidTitle=vidTitle;
        this.vidByText=vidByText;
        this.vidURL=vidURL;
        this.vidID=vidID;
    }

    public String getVidURL() {
        return vidURL;
    }

    public void setVidURL(String vidURL) {
        this.vidURL = vidURL;
    }

    public String getVidTitle() {
        return vidTitle;
    }

    public void setVidTitle(String vidTitle) {
        this.vidTitle = vidTitle;
    }


    public String getVidByText() {
        return vidByText;
    }

    public void setVidByText(String vidByText) {
        this.vidByText = vidByText;
    }

    public String getVidID() {
        return vidID;
    }

    public void setVidID(String vidID) {
        this.vidID = vidID;
    }
}
