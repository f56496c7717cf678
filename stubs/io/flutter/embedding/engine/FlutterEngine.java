// Stand-in for the Flutter engine, the plugin's host: does for one plugin what the engine does,
// attaching it to the engine and an activity, reattaching it for a configuration change, detaching it.
package io.flutter.embedding.engine;

import android.app.Activity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterEngine {
    public final BinaryMessenger messenger = new BinaryMessenger();
    public final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(messenger, registry);
    private final FlutterPlugin plugin;

    /**
     * Unlike Flutter's FlutterEngine, built from a Context with plugins added through
     * getPlugins().add, this stub takes one plugin and attaches it to engine and activity at once.
     */
    public <P extends FlutterPlugin & ActivityAware> FlutterEngine(P plugin, Activity activity) {
        this.plugin = plugin;
        plugin.onAttachedToEngine(binding);
        plugin.onAttachedToActivity(new ActivityPluginBinding(activity));
    }

    public void changeConfiguration(Activity newActivity) {
        ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
        ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(new ActivityPluginBinding(newActivity));
    }

    public void detach() {
        ((ActivityAware) plugin).onDetachedFromActivity();
        plugin.onDetachedFromEngine(binding);
    }
}
