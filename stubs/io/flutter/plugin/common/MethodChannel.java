// Stand-in for the Flutter engine's method channel: in process, see BinaryMessenger.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Flutter turns a RuntimeException thrown by the handler into an error reply; here the
        // handler is stored as is, so the exception reaches invokeMethod's caller.
        messenger.setHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** Host side: what a method call answered, as the Dart side receives it. */
    public static class Answer implements Result {
        public Object value;
        public String errorCode;
        public boolean implemented = true;

        public void success(Object result) {
            value = result;
        }

        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
        }

        public void notImplemented() {
            implemented = false;
        }
    }
}
