/*
 * Holds one page of results, its paging tokens, page info and item array, and turns the items into
 * VidItem objects for VidAdapter.
 */
package com.galvilix.vjabardast.models.ytitems;

import com.galvilix.vjabardast.models.VidItem;

import java.util.ArrayList;

public class YTResponse {
    private String nextPageToken;
    private PageInfo pageInfo;
    private YTItem items[];
    private ArrayList<VidItem> vidItems=null;
    private String prevPageToken;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public YTItem[] getItems() {
        return items;
    }

    public void setItems(YTItem[] items) {
        this.items = items;
    }

    public ArrayList<VidItem> getVidItems(){
        // Builds a fresh list on each call, replacing the stored one; items must be set first,
        // since a null array throws NullPointerException, while an empty one gives an empty list.
        vidItems=new ArrayList<VidItem>();
        for(int i=0;i<items.length;i++){
            // Argument order follows VidItem's constructor, so the description becomes vidTitle
            // and the title becomes vidByText; each value may be the fallback text from YTItem.
            vidItems.add
                    (new VidItem(items[i].getDescription(),
                            items[i].getTitle(),items[i].getImage(),items[i].getVideoId()));
        }
        return  vidItems;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public void setPrevPageToken(String prevPageToken) {
        this.prevPageToken = prevPageToken;
    }

    public String getNextPageURL() {
        return "";
    }
}
