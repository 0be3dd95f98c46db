// Stand-in for the Flutter messenger between Dart and the host (host program, plain stand-in).
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one handler per channel name: a later one replaces the earlier, null removes it.
 * {@link #invokeMethod} plays the Dart side.
 */
public class BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers the call to the channel's handler, or answers notImplemented() when it has none. */
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
