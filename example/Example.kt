/*
 * Runs the plugin and the ringer library under Robolectric and prints what comes back rather than
 * asserting it. The plugin test attaches IronSourcePlugin to a FlutterEngine and listens on the
 * five event channels. It then sends each method call as the Dart side would, and builds a banner
 * view through the registered factory. The ringer test sets a mode through AudioRingerController,
 * reads it back, and asks NotificationPolicyController for policy access, reading the started
 * intent from Robolectric.
 */
package example

import ads.events.IronSourcePlugin
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.app.NotificationManager
import android.os.Looper
import app.ringer.impl.AudioRingerController
import app.ringer.impl.NotificationPolicyController
import app.ringer.model.RingerMode
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The example, run under Robolectric as the Android host: a Dart app's calls to the plugin, then
 * the ringer library on the system services.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * JUnit makes a new Example for each test, so each test gets its own activity, which setup()
     * takes through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun plugin() {
        // The Flutter engine's part: attach the plugin, listen on its channels, call it as Dart would.
        val engine = FlutterEngine(IronSourcePlugin(), activity)
        for (channel in listOf("banner", "interstitial", "reward", "offerwall", "segments")) {
            engine.messenger.listen("flutter_ironsource_$channel") { println("$channel event: $it") }
        }
        val calls = listOf(
            "configure" to mapOf("appKey" to "example-key", "units" to listOf("REWARDED_VIDEO", "INTERSTITIAL", "OFFERWALL", "BANNER")),
            "loadInterstitial" to null,
            "showInterstitial" to null,
            "showRewarded" to null,
            "setSegment" to mapOf("segmentName" to "example-segment", "level" to 3)
        )
        for ((method, arguments) in calls) {
            val answer = engine.messenger.invokeMethod("flutter_ironsource", method, arguments)
            println("$method -> ${answer.value}, error ${answer.errorCode}, implemented ${answer.implemented}")
            // Events that the call posted to the main looper run here, so they print before the
            // next call's answer.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val banner = engine.registry.getFactory("flutter_ironsource/banner")
            .create(activity, 1, hashMapOf("description" to "BANNER", "width" to 320, "height" to 50))
        shadowOf(Looper.getMainLooper()).idle()
        println("banner view: ${banner.view.javaClass.simpleName} holding ${(banner.view as android.view.ViewGroup).getChildAt(0).javaClass.simpleName}")
    }

    @Test
    fun ringer() {
        val ringer = AudioRingerController(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        ringer.setRingerMode(RingerMode.VIBRATE)
        println("ringer mode: ${ringer.getRingerMode()}")
        val policy = NotificationPolicyController(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        println("policy access granted: ${policy.isPolicyAccessGranted()}")
        policy.requestPolicyAccess(activity)
        // Robolectric records the intent instead of launching it, and nextStartedActivity hands
        // back the oldest one not yet read.
        println("started: ${shadowOf(activity).nextStartedActivity.action}")
    }
}
