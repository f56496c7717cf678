// Stand-in for the ironSource SDK's integration check (see IronSource): notes that it ran.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import com.ironsource.mediationsdk.IronSource;

public class IntegrationHelper {
    /**
     * Only sets a flag, whereas the real helper checks the adapters and logs its findings.
     */
    public static void validateIntegration(Activity activity) {
        IronSource.network.integrationValidated = true;
    }
}
