// Stand-in for the Flutter engine's platform view registry: keeps each factory by its view type.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    /**
     * This stub replaces a factory already registered for the view type and returns true; Flutter
     * refuses the duplicate and returns false.
     */
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        factories.put(viewTypeId, factory);
        return true;
    }

    /** Host side: the factory registered for a view type, or null. */
    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
