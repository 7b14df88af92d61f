/*
 * Wraps the medium-size thumbnail entry; YTItem.getImage reads its URL through getMedium.
 */
package com.galvilix.vjabardast.models.ytitems;

public class Thumbnails {
  private  ThumbMedium medium;

    public ThumbMedium getMedium() {
        return medium;
    }

    public void setMedium(ThumbMedium medium) {
        this.medium = medium;
    }

}
