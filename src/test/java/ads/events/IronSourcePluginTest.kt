/*
 * Checks IronSourcePlugin from the Dart side. Each test attaches it to a FlutterEngine over a new
 * IronSource.network and sends method calls on the flutter_ironsource channel. It then compares
 * the answers, the SDK state the calls left behind, and the events that arrived on the five event
 * channels. Every call idles the main looper afterwards, so posted events have reached the
 * per-channel lists before any assertion. take reads a list and empties it, so each check sees
 * only the events since the last one. Clicks and credits, which no call causes, are fired on the
 * plugin's listeners from the test, followed by an idle by hand.
 */
package ads.events

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.model.InterstitialPlacement
import com.ironsource.mediationsdk.model.Placement
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drives IronSourcePlugin as the Flutter engine does, and reads what the Dart side gets back. */
@RunWith(RobolectricTestRunner::class)
class IronSourcePluginTest {
    private val activity = newActivity()
    private lateinit var engine: FlutterEngine
    /**
     * Keyed by the short channel name, such as reward, not the full flutter_ironsource_reward.
     */
    private val events = mutableMapOf<String, MutableList<Any?>>()
    /**
     * A getter, so it reads IronSource.network afresh each time and sees the network that attach
     * put there.
     */
    private val sdk get() = IronSource.network
    private val allUnits = listOf("REWARDED_VIDEO", "INTERSTITIAL", "OFFERWALL", "BANNER")

    private fun newActivity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun attach() {
        // The network is static, so a new one per test keeps state from leaking between tests. It
        // must be set before the plugin is built, or the listeners the plugin installs on attach
        // land on the old network.
        IronSource.network = IronSource()
        engine = FlutterEngine(IronSourcePlugin(), activity)
        for (channel in listOf("banner", "interstitial", "reward", "offerwall", "segments")) {
            val received = events.getOrPut(channel) { mutableListOf() }
            engine.messenger.listen("flutter_ironsource_$channel") { received += it }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun call(method: String, arguments: Map<String, Any?>? = null) =
        engine.messenger.invokeMethod("flutter_ironsource", method, arguments).also { idle() }

    private fun configure(units: List<String> = allUnits) = call("configure", mapOf("appKey" to "key", "units" to units))

    /** The events that arrived on a channel since the last take. */
    private fun take(channel: String) = events.getValue(channel).toList().also { events.getValue(channel).clear() }

    /**
     * Also empties the channel. This is only for channels whose events are maps: the segments
     * channel sends a bare name, which this cast would reject.
     */
    private fun names(channel: String) = take(channel).map { (it as Map<*, *>)["event"] }

    private fun event(name: String, value: Map<String, Any?> = emptyMap()) = mapOf("event" to name, "value" to value)

    @Test
    fun attachOpensChannelsAndInstallsListeners() {
        assertNotNull(engine.registry.getFactory("flutter_ironsource/banner"))
        assertNotNull(sdk.rewardedVideoListener)
        assertNotNull(sdk.interstitialListener)
        assertNotNull(sdk.offerwallListener)
        assertNotNull(sdk.segmentListener)
        // The method channel answers right after attach, before configure has run.
        assertTrue(call("isInterstitialReady").implemented)
    }

    @Test
    fun configureInitialisesTheSdk() {
        // The unknown unit foo is dropped rather than failing the call, so only BANNER and
        // OFFERWALL reach the SDK.
        val answer = call("configure", mapOf(
            "appKey" to "key", "units" to listOf("BANNER", "foo", "OFFERWALL"), "consent" to true,
            "offerwallCustomParams" to mapOf("p" to "v"), "clientSideCallbacks" to true, "isDebug" to true
        ))
        assertNull(answer.errorCode)
        assertEquals("key", sdk.appKey)
        assertSame(activity, sdk.activity)
        assertEquals(setOf(IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.OFFERWALL), sdk.units)
        // trackNetworkState is on although no argument asked for it.
        assertTrue(sdk.consent && sdk.trackNetworkState && sdk.adaptersDebug && sdk.integrationValidated)
        assertEquals(mapOf("p" to "v"), SupersonicConfig.getConfigObj().offerwallCustomParams)
        assertTrue(SupersonicConfig.getConfigObj().clientSideCallbacks)
        // The Available event comes from init finding OFFERWALL among the units. REWARDED_VIDEO
        // was not asked for, so init fires no reward event.
        assertEquals(listOf(event("Available", mapOf("available" to true))), take("offerwall"))
    }

    @Test
    fun setSegmentReachesTheSdkAndReportsItsName() {
        // creationDate arrives as a Long and becomes userCreationDate, and iapTotal arrives as a
        // Double.
        call("setSegment", mapOf(
            "segmentName" to "whales", "age" to 30, "gender" to "female", "level" to 7, "creationDate" to 5L,
            "iapTotal" to 9.5, "isPaying" to true, "custom" to mapOf("k" to "v")
        ))
        with(sdk.segment) {
            assertEquals(listOf("whales", 30, "female", 7, 5L, 9.5, true, mapOf("k" to "v")),
                listOf(segmentName, age, gender, level, userCreationDate, iapTotal, isPaying, custom))
        }
        // The segments channel carries only the name, not an event map.
        assertEquals(listOf("whales"), take("segments"))
    }

    @Test
    fun setMetadataSetsAValueOrAList() {
        call("setMetadata", mapOf("key" to "a", "value" to "1"))
        call("setMetadata", mapOf("key" to "b", "values" to listOf("1", "2")))
        // When both are given, the single value wins and values is ignored, so c ends up as 1.
        call("setMetadata", mapOf("key" to "c", "value" to "1", "values" to listOf("2")))
        assertEquals(mapOf("a" to "1", "b" to listOf("1", "2"), "c" to "1"), sdk.metaData)
    }

    @Test
    fun setUserIdReachesTheSdk() {
        call("setUserId", mapOf("userId" to "u1"))
        assertEquals("u1", sdk.userId)
    }

    @Test
    fun missingRequiredArgumentsAnswerAnErrorAndSetNothing() {
        assertEquals("todo", call("configure", mapOf("units" to allUnits)).errorCode)
        assertEquals("todo", call("configure", mapOf("appKey" to "key")).errorCode)
        assertEquals("todo", call("setMetadata", mapOf("value" to "1")).errorCode)
        assertEquals("todo", call("setUserId").errorCode)
        // The network keeps whatever it is handed, so these untouched fields show that the failed
        // calls reached none of its setters.
        assertNull(sdk.appKey)
        assertTrue(sdk.units.isEmpty() && sdk.metaData.isEmpty())
        assertNull(sdk.userId)
    }

    @Test
    fun pauseAndResumeReachTheSdk() {
        call("onPause")
        assertTrue(sdk.paused)
        call("onResume")
        assertFalse(sdk.paused)
    }

    @Test
    fun rewardedVideo() {
        sdk.rewardedPlacements["home"] = Placement(3, "home", "coins", 10)
        sdk.cappedPlacements += "home"
        // The map that a Placement turns into: id, name, rewardName and rewardAmount.
        val home = mapOf("id" to 3, "name" to "home", "rewardName" to "coins", "rewardAmount" to 10)
        configure()
        // AvailabilityChanged with true comes from init, because REWARDED_VIDEO is among allUnits.
        assertEquals(listOf(event("AvailabilityChanged", mapOf("available" to true))), take("reward"))
        call("setServerParameters", mapOf("rewardParams" to mapOf("a" to "b")))
        assertEquals(mapOf("a" to "b"), sdk.serverParameters)
        call("clearServerParameters")
        assertNull(sdk.serverParameters)
        assertEquals(home, call("getRewardedVideoPlacementInfo", mapOf("placementName" to "home")).value)
        assertEquals(true, call("isRewardedVideoAvailable").value)
        assertEquals(true, call("isRewardedVideoPlacementCapped", mapOf("placementName" to "home")).value)

        // The network plays the whole show before the call returns. AdRewarded carries the home
        // placement as the map above.
        call("showRewarded", mapOf("placementName" to "home"))
        assertEquals(listOf(event("AdOpened"), event("AdStarted"), event("AdEnded"),
            event("AdRewarded", mapOf("rewardPlacement" to home)), event("AdClosed")), take("reward"))
    }

    @Test
    fun interstitial() {
        sdk.interstitialPlacements["menu"] = InterstitialPlacement("menu")
        // Placement info and caps are read from the network's tables, so they answer before
        // configure. menu is not in cappedPlacements, hence false.
        assertEquals(mapOf("name" to "menu"), call("getInterstitialPlacementInfo", mapOf("placementName" to "menu")).value)
        assertEquals(false, call("isInterstitialPlacementCapped", mapOf("placementName" to "menu")).value)
        configure()
        call("loadInterstitial")
        // The load succeeds because INTERSTITIAL was among the configured units.
        assertEquals(listOf("AdReady"), names("interstitial"))
        assertEquals(true, call("isInterstitialReady").value)
        call("showInterstitial", mapOf("placementName" to "menu"))
        assertEquals("menu", sdk.shownPlacement)
        // Showing clears interstitialReady, so a second show without a new load would fail.
        assertEquals(listOf("AdOpened", "AdShowSucceeded", "AdClosed"), names("interstitial"))
        // A click comes from the person rather than from a call, so the test fires it on the
        // plugin's listener and idles by hand.
        sdk.interstitialListener.onInterstitialAdClicked()
        idle()
        assertEquals(listOf("AdClicked"), names("interstitial"))
    }

    @Test
    fun offerwall() {
        call("showOfferwall")
        // Before configure, OFFERWALL is not among the units, yet the listener installed at attach
        // already reports the failure.
        assertEquals(listOf("ShowFailed"), names("offerwall"))
        configure(listOf("OFFERWALL"))
        assertEquals(true, call("isOfferwallAvailable").value)
        take("offerwall")
        call("showOfferwall", mapOf("placementName" to "store"))
        assertEquals(listOf("Opened", "Closed"), names("offerwall"))
        // The plugin's listener answers true to a credit report.
        assertTrue(sdk.offerwallListener.onOfferwallAdCredited(5, 20, true))
        idle()
        // The same keys as the fields of Credit.
        val credit = mapOf("credits" to 5, "totalCredits" to 20, "totalCreditsFlag" to true)
        assertEquals(listOf(event("AdCredited", mapOf("credit" to credit))), take("offerwall"))
    }

    @Test
    fun bannerViewLoadsAndIsDestroyedOnDispose() {
        configure()
        val factory = engine.registry.getFactory("flutter_ironsource/banner")
        val view = factory.create(activity, 1, hashMapOf("description" to "BANNER", "width" to 320, "height" to 50))
        val container = view.view as FrameLayout
        assertEquals(Color.WHITE, (container.background as ColorDrawable).color)
        val banner = container.getChildAt(0) as IronSourceBannerLayout
        assertEquals(listOf("BANNER", 320, 50), with(banner.size) { listOf(description, width, height) })
        banner.listener.onBannerAdClicked()
        idle()
        // AdLoaded comes from the load that create started, since BANNER is configured.
        assertEquals(listOf("AdLoaded", "AdClicked"), names("banner"))
        view.dispose()
        assertTrue(banner.destroyed)
        // Dispose both destroys the banner and removes its listener, so later banner callbacks
        // reach nothing.
        assertNull(banner.listener)

        val custom = factory.create(activity, 2, hashMapOf("description" to "CUSTOM", "width" to 300, "height" to 250))
        assertEquals(listOf(300, 250), with(((custom.view as FrameLayout).getChildAt(0) as IronSourceBannerLayout).size) { listOf(width, height) })
        sdk.cappedPlacements += "top"
        assertEquals(true, call("isBannerPlacementCapped", mapOf("placementName" to "top")).value)
        assertTrue(call("destroyBanner").implemented)
    }

    @Test
    fun bannerLoadFailsWithoutTheBannerUnit() {
        // No configure ran, so BANNER is not a unit and the load fails with error code 2.
        engine.registry.getFactory("flutter_ironsource/banner")
            .create(activity, 1, hashMapOf("description" to "LARGE", "width" to 320, "height" to 90))
        idle()
        assertEquals(listOf(event("AdLoadFailed", mapOf("error" to mapOf("errorCode" to 2, "errorMessage" to "BANNER was not initialised")))), take("banner"))
    }

    @Test
    fun consentCallsAnswerAsWritten() {
        assertNull(call("showConsentView").value)
        assertNull(call("loadConsentView").value)
        assertEquals(false, call("isHasConsentView").value)
    }

    @Test
    fun configurationChangeKeepsEventsFlowingToTheNewActivity() {
        val rotated = newActivity()
        // The activity is swapped before configure, so init receives the rotated one, and the
        // plugin's listeners keep sending to Dart.
        engine.changeConfiguration(rotated)
        configure()
        assertSame(rotated, sdk.activity)
        call("loadInterstitial")
        assertEquals(listOf("AdReady"), names("interstitial"))

        engine.detach()
        // After detach, even a known method answers as not implemented.
        assertFalse(call("loadInterstitial").implemented)
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertFalse(call("fly").implemented)
    }

    @Test
    fun placementEdgesAndDroppedEvents() {
        configure()
        take("reward")
        // An unknown placement gives null info and counts as not capped.
        assertNull(call("getRewardedVideoPlacementInfo", mapOf("placementName" to "nope")).value)
        assertEquals(false, call("isRewardedVideoPlacementCapped", mapOf("placementName" to "nope")).value)
        call("showRewarded")
        assertNull(sdk.shownPlacement)
        assertEquals(listOf("AdOpened", "AdStarted", "AdEnded", "AdRewarded", "AdClosed"), names("reward"))

        // Events sent while no listener is set are lost: the listener added after the call gets
        // none, even after another idle.
        engine.messenger.cancel("flutter_ironsource_reward")
        call("showRewarded")
        engine.messenger.listen("flutter_ironsource_reward") { events.getValue("reward") += it }
        idle()
        assertTrue(take("reward").isEmpty())
    }
}
