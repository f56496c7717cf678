// Stand-in for the Flutter engine's codec: the in-process channels encode nothing.
package io.flutter.plugin.common;

/**
 * This stub has no encode or decode methods, unlike Flutter's codec.
 */
public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
