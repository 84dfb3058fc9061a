// Stand-in for the maker's web-service library (not served): one app of the maker's list.
package com.bazooka.networklibs.core.model;

public class MoreApp {
    private final String name;
    private final String urlImage;

    public MoreApp(String name, String urlImage) {
        this.name = name;
        this.urlImage = urlImage;
    }

    public String getName() {
        return name;
    }

    public String getUrlImage() {
        return urlImage;
    }
}
