// Stand-in for the ironSource SDK's banner size (see IronSource).
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public final String description;
    public final int width, height;

    public ISBannerSize(String description, int width, int height) {
        this.description = description;
        this.width = width;
        this.height = height;
    }
}
