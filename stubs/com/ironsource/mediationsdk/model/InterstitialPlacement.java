// Stand-in for the ironSource SDK's interstitial placement (see IronSource).
package com.ironsource.mediationsdk.model;

public class InterstitialPlacement {
    private final String placementName;

    public InterstitialPlacement(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}
