// Stand-in for the Flutter engine's messenger (no registry serves the engine): in process, with no
// byte encoding. It keeps the handler set on each channel name, so that the host side can call a
// method, or listen on an event channel, as the Dart side would.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter's BinaryMessenger is an interface passing ByteBuffer messages; this stub is a class that
 * keeps handler objects by channel name and encodes nothing.
 */
public class BinaryMessenger {
    final Map<String, Object> handlers = new HashMap<>();

    void setHandler(String channel, Object handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** Host side: calls a method with its argument map; a channel with no handler answers not implemented. */
    public MethodChannel.Answer invokeMethod(String channel, String method, Map<String, ?> arguments) {
        MethodChannel.Answer answer = new MethodChannel.Answer();
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) handlers.get(channel);
        if (handler == null) answer.notImplemented();
        else handler.onMethodCall(new MethodCall(method, arguments), answer);
        return answer;
    }

    /** Host side: listens on an event channel with the given sink. */
    public void listen(String channel, EventChannel.EventSink sink) {
        ((EventChannel.StreamHandler) handlers.get(channel)).onListen(null, sink);
    }

    /** Host side: cancels the subscription to an event channel. */
    public void cancel(String channel) {
        ((EventChannel.StreamHandler) handlers.get(channel)).onCancel(null);
    }
}
