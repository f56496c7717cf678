// Stand-in for the ironSource SDK's offerwall settings (see IronSource): keeps what it is given.
package com.ironsource.adapters.supersonicads;

import java.util.Map;

public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();
    public Map<String, ?> offerwallCustomParams;
    public boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setOfferwallCustomParams(Map<String, ?> offerwallCustomParams) {
        this.offerwallCustomParams = offerwallCustomParams;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
