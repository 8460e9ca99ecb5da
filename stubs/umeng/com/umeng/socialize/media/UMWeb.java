/*
 * Stand-in for UMeng share's UMWeb, written for this project. Offers the constructor with the link
 * and setThumb, setTitle, setDescription, the calls in util/UMShareUtils. It only holds the values.
 */
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private UMImage thumb;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
