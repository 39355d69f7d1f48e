/*
 * A plain holder with one getter and setter per field and no checks, so any field stays null until
 * it is set.
 */
package com.talnetra.douwork.adapter;

/** A home banner: its image, and what a tap on it opens. */
public class PartBannerEntity {
    private String action;
    private String bannerUrl;
    private String title;
    private String toUrl;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }
}
