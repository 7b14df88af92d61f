/*
 * Exposes one result item's snippet title, description, medium thumbnail URL and video id as plain
 * strings. Each getter catches any exception, such as a null snippet, prints its stack trace and
 * returns a fixed fallback text instead.
 */
package com.galvilix.vjabardast.models.ytitems;

public class YTItem {
    String id ;
    ContentDetails contentDetails;
    Snippet snippet;


    public String getTitle(){
        String title ;
        try{
            // Only an exception triggers the fallback; a snippet whose title is null yields null.
            title = snippet.getTitle() ;
        }catch (Exception ex) {
            ex.printStackTrace();
            title  =    "Sorry for interuption";
        }
        return title;
    }

    public String getDescription(){
        String description ;
        try{
            description =  snippet.getDescription() ;
        }catch (Exception ex){
            ex.printStackTrace();
            description  =  "Sorry for interuption";
        }
        return description;
    }


    public String getImage(){
        String image;
        try{
            	// A null at any link of the snippet, thumbnails, medium chain throws
            	// NullPointerException, which the catch below turns into the fallback text.
            	image= snippet.getThumbnails().getMedium().getUrl();

        }catch (Exception ex){
            ex.printStackTrace();
            image="Sorry for interuption";
        }
        return image;
    }

    public String getVideoId(){
        String videoId = "Sorry for interuption";
        try{
            videoId =  snippet.getResourceId().getVideoId();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return videoId;
    }
}
