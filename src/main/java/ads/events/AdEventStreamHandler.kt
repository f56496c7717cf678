package ads.events

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel

class AdEventStreamHandler : EventChannel.StreamHandler {

    private var sink: EventChannel.EventSink? = null
    private val handler = Handler(Looper.getMainLooper())

    fun send(event: AdEvent) {
        // The map is built on the caller's thread; delivery happens on the main thread.
        val data = event.toMap()
        // The sink is read when the post runs, so events sent before listen or after cancel are
        // dropped.
        handler.post { sink?.success(data) }
    }

    override fun onCancel(args: Any?) {
        sink = null
    }

    override fun onListen(args: Any?, sink: EventChannel.EventSink) {
        this.sink = sink
    }
}
