/*
 * Keeps the Flutter event sink while a listener is attached and forwards messages to it.
 */
package ads.events

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel

class EventSinkStreamHandler : EventChannel.StreamHandler {
    private var sink: EventChannel.EventSink? = null
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onListen(args: Any?, sink: EventChannel.EventSink) {
        this.sink = sink
    }

    fun send(message: String?) {
        // Posted to the main looper so success runs on the UI thread; sink is read when the post
        // runs, so it drops messages with no listener.
        handler.post { sink?.success(message) }
    }

    override fun onCancel(args: Any?) {
        sink = null
    }
}
