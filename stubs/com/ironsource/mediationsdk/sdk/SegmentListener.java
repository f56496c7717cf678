// Stand-in for the ironSource SDK's segment listener (see IronSource).
package com.ironsource.mediationsdk.sdk;

public interface SegmentListener {
    void onSegmentReceived(String segmentName);
}
