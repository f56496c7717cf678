/*
 * Bridges the ironSource SDK to Flutter. One method channel takes Dart calls and forwards them to
 * IronSource, and the event channels that have stream handlers carry SDK callbacks back. Flutter
 * runs onAttachedToEngine before any activity attach, and that order matters here: it creates the
 * channels and saves the binding that onAttachedToActivity later uses to register the banner view
 * factory. The SDK listeners and the stream handlers they feed live in the companion object, so
 * all plugin instances share them. Each listener turns a callback into an AdEvent, or for segments
 * the raw name, and sends it through its handler. The activity field follows attach and detach and
 * is passed to the activity-taking SDK calls.
 */
package ads.events

import android.app.Activity
import android.os.Handler
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceSegment
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.ironsource.mediationsdk.sdk.SegmentListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** ironSource Flutter adapter for Android */
class IronSourcePlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Saved by onAttachedToEngine. onAttachedToActivity reads its platform view registry and
     * messenger from it, and skips banner registration while it is null.
     */
    private var flutterPluginBinding: FlutterPlugin.FlutterPluginBinding? = null
    /**
     * Set on each attach or reattach and cleared by onDetachedFromActivity. onMethodCall hands it
     * to IronSource as it stands, so a call that arrives while detached passes null.
     */
    private var activity: Activity? = null
    /**
     * lateinit: assigned in onAttachedToEngine, so onDetachedFromEngine throws if it runs without
     * a prior engine attach.
     */
    private lateinit var methodChannel: MethodChannel

    /**
     * Built in onAttachedToEngine. Each channel forwards Dart subscriptions to a shared companion
     * stream handler, which the matching SDK listener sends to.
     */
    private var bannerChannel: EventChannel? = null
    private var interstitialChannel: EventChannel? = null
    private var rewardChannel: EventChannel? = null
    private var offerwallChannel: EventChannel? = null
    private var segmentsChannel: EventChannel? = null
    private var consentViewChannel: EventChannel? = null

    private val handler = Handler()

    /**
     * Registers the banner view type with the current activity captured, so banner views created
     * after this call receive that activity. It then installs four SDK listeners; the banner
     * listener is not among them.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.activity = binding.activity
        flutterPluginBinding?.let {
            // The view type string must equal the viewType the Dart side asks for, or Flutter
            // finds no factory for the banner.
            it.platformViewRegistry.registerViewFactory(
                "flutter_ironsource/banner",
                BannerViewFactory(activity!!, it.binaryMessenger)
            )
        }

        // The listeners are companion singletons, so setting them again on reattach installs the
        // same objects.
        IronSource.setRewardedVideoListener(rewardedVideoListener)
        IronSource.setInterstitialListener(interstitialListener)
        IronSource.setOfferwallListener(offerwallListener)
        IronSource.setSegmentListener(segmentListener)

    }

    /**
     * Saves the binding first so that the later activity attach can reach the platform view
     * registry.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        this.flutterPluginBinding = flutterPluginBinding
        // Every Dart method call on this channel name arrives in onMethodCall.
        this.methodChannel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_ironsource")
        methodChannel.setMethodCallHandler(this)

        // Each ad format gets its own event channel name. A Dart listen on that name subscribes
        // through the handler set here.
        bannerChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter_ironsource_banner"
        ).apply {
            setStreamHandler(bannerHandler)
        }
        interstitialChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter_ironsource_interstitial"
        ).apply {
            setStreamHandler(interstitialHandler)
        }

        rewardChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter_ironsource_reward"
        ).apply {
            setStreamHandler(rewardHandler)
        }

        offerwallChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter_ironsource_offerwall"
        ).apply {
            setStreamHandler(offerwallHandler)
        }

        segmentsChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter_ironsource_segments"
        ).apply {
            setStreamHandler(segmentHandler)
        }
        consentViewChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter_ironsource_consent_view"
        )
    }

    /**
     * Only the activity reference is dropped. The SDK listeners stay installed, unlike on the
     * configuration-change path.
     */
    override fun onDetachedFromActivity() {
        this.activity = null
    }

    /**
     * The SDK listeners are cleared while the activity is torn down for a configuration change.
     * The reattach installs them again with the new activity, as onAttachedToActivity does.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        IronSource.removeRewardedVideoListener()
        IronSource.removeInterstitialListener()
        IronSource.removeOfferwallListener()
        // There is no remove call for the segment listener here, so it is cleared by setting null.
        IronSource.setSegmentListener(null)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Reruns the whole attach, so the banner factory is registered again as well as the
        // listeners.
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the method handler is cleared; the event channels keep their stream handlers.
        methodChannel.setMethodCallHandler(null)
    }

    /**
     * Dispatches on the method name. Each listed branch replies through result once, and any other
     * name gets notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
//            INITIALIZE
            "configure" -> {
                // Missing booleans default to false and a missing custom params map becomes empty.
                // Only the app key and the unit list are required.
                val key = call.argument<String>("appKey")
                val units = call.argument<List<String>>("units")
                val isDebug = call.argument<Boolean>("isDebug") ?: false
                val clientSideCallbacks =
                    call.argument<Boolean>("clientSideCallbacks") ?: false
                val hasConsent =
                    call.argument<Boolean>("consent") ?: false
                val offerwallCustomParams =
                    call.argument<Map<String, Any>>("offerwallCustomParams")
                        ?: emptyMap<String, Any>()

                // A missing app key or unit list fails the call before any SDK work, so nothing is
                // initialized.
                if (key == null || units == null) {
                    result.error("todo", "todo", "")
                    return
                }
                // Names that findAdUnit cannot match are dropped by mapNotNull. For example, a
                // list holding the string of AD_UNIT.BANNER plus one unknown string yields a
                // one-element array. An empty list still reaches init, with no units.
                val adUnitList = units.mapNotNull { findAdUnit(it) }.toTypedArray()

                // Network state tracking is switched on before init, using the stored activity.
                IronSource.shouldTrackNetworkState(activity, true)

                // The spread operator passes the array as init's vararg of ad units.
                IronSource.init(
                    activity,
                    key,
                    *adUnitList
                )

                //Consent Manager
                IronSource.setConsent(hasConsent)

                //Offerwall Custom Params
                SupersonicConfig.getConfigObj().apply {
                    // Custom params and the client-side callback flag go to the Supersonic
                    // adapter's config object rather than through IronSource.
                    setOfferwallCustomParams(offerwallCustomParams)
                    // if set to true clientSideCallbacks will be called, default is false
                    setClientSideCallbacks(clientSideCallbacks)
                }

                //adapter debug
                if (isDebug) {
                    // Both debug steps run only when isDebug is true. Validation uses the stored
                    // activity.
                    IronSource.setAdaptersDebug(true)
//                Integration Helper
                    IntegrationHelper.validateIntegration(activity)
                }
                // Replies only after every configuration step has been applied.
                result.success(null)
            }

            "setSegment" -> {
                //segment api
                val segmentName: String? = call.argument<String>("segmentName")
                // Every segment field is optional, and a null argument leaves that property unset
                // on the segment.
                val age: Int? = call.argument<Int>("age")
                val gender: String? = call.argument<String>("gender")
                val level: Int? = call.argument<Int>("level")
                val userCreationDate: Long? =
                    call.argument<Long>("creationDate")
                val iapTotal: Double? = call.argument<Double>("iapTotal")
                val isPaying: Boolean? = call.argument<Boolean>("isPaying")
                val customs: Map<String, String>? =
                    call.argument<Map<String, String>>("custom")

                // Each call builds a new segment from this call's arguments alone, copying only
                // the values that are not null.
                val segment = IronSourceSegment().also { ironSourceSegment: IronSourceSegment ->
                    segmentName?.also {
                        ironSourceSegment.segmentName = it
                    }
                    age?.also {
                        ironSourceSegment.age = it
                    }
                    gender?.also {
                        ironSourceSegment.gender = it
                    }
                    level?.also {
                        ironSourceSegment.level = it
                    }
                    iapTotal?.also {
                        ironSourceSegment.setIAPTotal(it)
                    }
                    userCreationDate?.also {
                        ironSourceSegment.setUserCreationDate(it)
                    }
                    isPaying?.also {
                        ironSourceSegment.setIsPaying(it)
                    }
                    // Each custom pair is added through setCustom; a null map adds none.
                    customs?.forEach { (key, value) ->
                        ironSourceSegment.setCustom(key, value)
                    }
                }

                // The finished segment goes to the SDK in one call, then the call succeeds.
                IronSource.setSegment(segment)
                result.success(null)
            }
            "setMetadata" -> {
                val key = call.argument<String>("key")
                val value = call.argument<String>("value")
                val values = call.argument<List<String>>("values")
                // Only the key is required; value and values are both optional.
                if (key == null) {
                    result.error("todo", "todo", "")
                    return
                }
                when {
                    // value wins when both value and values are given. If neither is present,
                    // nothing is set, yet the call still succeeds.
                    value != null -> IronSource.setMetaData(key, value)
                    values != null -> IronSource.setMetaData(key, values)
                }
                result.success(null)
            }
//            CONSENT
            "showConsentView" -> {
                result.success(null)
            }

            "loadConsentView" -> {
                result.success(null)
            }
            "setUserId" -> {
                // userId is required, and null fails the call without touching the SDK.
                val userId = call.argument<String>("userId")
                if (userId == null) {
                    result.error("todo", "todo", "")
                    return
                }
                IronSource.setUserId(userId)
                result.success(null)
            }
            "onPause" -> {
                // Forwards the lifecycle pause to the SDK with the stored activity; onResume below
                // mirrors it.
                IronSource.onPause(activity)
                result.success(null)
            }
            "onResume" -> {
                IronSource.onResume(activity)
                result.success(null)
            }
//        REWARDED VIDEO
            "setServerParameters" -> {
                // A missing map is replaced by an empty one before it reaches the SDK.
                val params = call.argument<Map<String, String>>("rewardParams")
                IronSource.setRewardedVideoServerParameters(params ?: emptyMap())
                result.success(null)
            }
            "clearServerParameters" -> {
                IronSource.clearRewardedVideoServerParameters()
                result.success(null)
            }
            "getRewardedVideoPlacementInfo" -> {
                // placementName may be null and is passed on as it stands.
                val placement = IronSource.getRewardedVideoPlacementInfo(
                    call.argument<String>("placementName")
                )
                // A lookup that finds no placement replies null; otherwise rewardPlacementToMap
                // builds the reply.
                result.success(placement?.let { rewardPlacementToMap(it) })
            }
            "showRewarded" -> {
                // apply returns its receiver, so the elvis fallback fires only when placementName
                // is null. A name such as "main" is shown by name, and a null name uses the
                // no-argument show.
                call.argument<String>("placementName").apply {
                    this?.apply {
                        IronSource.showRewardedVideo(this)
                    } ?: IronSource.showRewardedVideo()
                }
                result.success(null)
            }
            "isRewardedVideoPlacementCapped" -> {
                // The placement name, possibly null, goes straight to the cap check, and the
                // boolean becomes the reply.
                call.argument<String>("placementName").apply {
                    result.success(IronSource.isRewardedVideoPlacementCapped(this))
                }
            }
            "isRewardedVideoAvailable" -> {
                result.success(IronSource.isRewardedVideoAvailable())
            }
//        INTERSTITIAL ADS
            "getInterstitialPlacementInfo" -> {
                val placement = IronSource.getInterstitialPlacementInfo(
                    call.argument<String>("placementName")
                )
                // A lookup that finds no placement replies null; otherwise placementToMap builds
                // the reply.
                result.success(placement?.let { placementToMap(it) })
            }

            "loadInterstitial" -> {
                // success is sent right after the load request. The outcome arrives later as
                // AdReady or AdLoadFailed on the interstitial channel.
                IronSource.loadInterstitial()
                result.success(null)
            }

            "showInterstitial" -> {
                // Same null-name fallback as showRewarded: a name shows that placement, null uses
                // the no-argument call.
                call.argument<String>("placementName").apply {
                    this?.apply {
                        IronSource.showInterstitial(this)
                    } ?: IronSource.showInterstitial()
                }
                result.success(null)
            }
            "isInterstitialPlacementCapped" -> {
                call.argument<String>("placementName").apply {
                    result.success(IronSource.isInterstitialPlacementCapped(this))
                }
            }
            "isInterstitialReady" -> {
                result.success(IronSource.isInterstitialReady())
            }
//        OFFERWALL ADS
            "showOfferwall" -> {
                // Same null-name fallback as showRewarded and showInterstitial.
                call.argument<String>("placementName").apply {
                    this?.apply {
                        IronSource.showOfferwall(this)
                    } ?: IronSource.showOfferwall()
                }
                result.success(null)
            }
            "isOfferwallAvailable" -> {
                result.success(IronSource.isOfferwallAvailable())
            }
            "isHasConsentView" -> {
                // just a placeholder
                result.success(false)
            }
//        BANNERS
            "destroyBanner" -> {
                result.success(null)
            }
            "isBannerPlacementCapped" -> {
                // Same pass-through of a possibly null placement name as the other cap checks.
                call.argument<String>("placementName").apply {
                    result.success(IronSource.isBannerPlacementCapped(this))
                }
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Handlers and listeners are held here, so they exist once per process. They are shared by
     * every plugin instance and survive engine and activity detach.
     */
    companion object {
        /**
         * Four handlers carry AdEvent values. segmentHandler is an EventSinkStreamHandler and
         * carries plain segment names.
         */
        private val bannerHandler = AdEventStreamHandler()
        private val offerwallHandler = AdEventStreamHandler()
        private val interstitialHandler = AdEventStreamHandler()
        private val rewardHandler = AdEventStreamHandler()
        private val segmentHandler = EventSinkStreamHandler()

        /**
         * Not installed by onAttachedToActivity; the only way to reach it is getBannerListener.
         * Its callbacks reuse the interstitial event kinds built with fromInterstitial, but they
         * go out on bannerHandler.
         */
        private val bannerListener: BannerListener =
            object : BannerListener {
                override fun onBannerAdClicked() {
                    val ev = AdEvent.fromInterstitial(
                        InterstitialEvent.AdClicked,
                        EventValue()
                    )
                    bannerHandler.send(ev)
                }

                override fun onBannerAdLeftApplication() {
                    val ev = AdEvent.fromInterstitial(
                        InterstitialEvent.AdLeftApplication,
                        EventValue()
                    )
                    bannerHandler.send(ev)
                }

                // The error may be null and is carried in the event value as received.
                override fun onBannerAdLoadFailed(e: IronSourceError?) {
                    val ev = AdEvent.fromInterstitial(
                        InterstitialEvent.AdLoadFailed,
                        EventValue(error = e)
                    )
                    bannerHandler.send(ev)
                }

                override fun onBannerAdLoaded() {
                    val ev =
                        AdEvent.fromInterstitial(InterstitialEvent.AdLoaded, EventValue())
                    bannerHandler.send(ev)
                }

                override fun onBannerAdScreenDismissed() {
                    val ev = AdEvent.fromInterstitial(
                        InterstitialEvent.AdScreenDismissed,
                        EventValue()
                    )
                    bannerHandler.send(ev)
                }

                override fun onBannerAdScreenPresented() {
                    val ev = AdEvent.fromInterstitial(
                        InterstitialEvent.AdScreenPresented,
                        EventValue()
                    )
                    bannerHandler.send(ev)
                }
            }
        /**
         * Offerwall callbacks map one-to-one onto OfferwallEvent kinds. Failures carry the error,
         * availability carries the flag, and open and close send an empty value.
         */
        private val offerwallListener: OfferwallListener =
            object : OfferwallListener {
                override fun onGetOfferwallCreditsFailed(error: IronSourceError?) {
                    val ev = AdEvent.fromOfferwall(
                        OfferwallEvent.CreditsFailed,
                        EventValue(error = error)
                    )
                    offerwallHandler.send(ev)
                }

                override fun onOfferwallAdCredited(
                    credits: Int,
                    total: Int,
                    totalCredited: Boolean
                ): Boolean {
                    // Credits are sent with the AdCredited event kind and carry a Credit payload.
                    val ev = AdEvent.fromOfferwall(
                        OfferwallEvent.AdCredited,
                        EventValue(credit = Credit(credits, total, totalCredited))
                    )
                    offerwallHandler.send(ev)
                    // The SDK gets true on every credit, after the event has been handed to
                    // offerwallHandler.
                    return true
                }

                override fun onOfferwallAvailable(available: Boolean) {
                    val ev = AdEvent.fromOfferwall(
                        OfferwallEvent.Available,
                        EventValue(available = available)
                    )
                    offerwallHandler.send(ev)
                }

                override fun onOfferwallClosed() {
                    val ev = AdEvent.fromOfferwall(
                        OfferwallEvent.Closed,
                        EventValue()
                    )
                    offerwallHandler.send(ev)
                }

                override fun onOfferwallOpened() {
                    val ev = AdEvent.fromOfferwall(
                        OfferwallEvent.Opened,
                        EventValue()
                    )
                    offerwallHandler.send(ev)
                }

                override fun onOfferwallShowFailed(e: IronSourceError?) {
                    val ev = AdEvent.fromOfferwall(
                        OfferwallEvent.ShowFailed,
                        EventValue(error = e)
                    )
                    offerwallHandler.send(ev)
                }
            }
        /**
         * Interstitial callbacks are wrapped as RewardedInterstitialEvent kinds through
         * fromRewardedInterstitial and sent on interstitialHandler, which backs the
         * flutter_ironsource_interstitial channel.
         */
        private val interstitialListener: InterstitialListener =
            object : InterstitialListener {
                override fun onInterstitialAdClicked() {
                    val ev = AdEvent.fromRewardedInterstitial(
                        RewardedInterstitialEvent.AdClicked,
                        EventValue()
                    )
                    interstitialHandler.send(ev)
                }

                override fun onInterstitialAdClosed() {
                    val ev = AdEvent.fromRewardedInterstitial(
                        RewardedInterstitialEvent.AdClosed,
                        EventValue()
                    )
                    interstitialHandler.send(ev)
                }

                override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
                    val ev = AdEvent.fromRewardedInterstitial(
                        RewardedInterstitialEvent.AdLoadFailed,
                        EventValue(error = error)
                    )
                    interstitialHandler.send(ev)
                }

                override fun onInterstitialAdOpened() {
                    val ev = AdEvent.fromRewardedInterstitial(
                        RewardedInterstitialEvent.AdOpened,
                        EventValue()
                    )
                    interstitialHandler.send(ev)
                }

                override fun onInterstitialAdReady() {
                    val ev = AdEvent.fromRewardedInterstitial(
                        RewardedInterstitialEvent.AdReady,
                        EventValue()
                    )
                    interstitialHandler.send(ev)
                }

                override fun onInterstitialAdShowFailed(error: IronSourceError?) {
                    val ev = AdEvent.fromRewardedInterstitial(
                        RewardedInterstitialEvent.AdShowFailed,
                        EventValue(error = error)
                    )
                    interstitialHandler.send(ev)
                }

                override fun onInterstitialAdShowSucceeded() {
                    val ev =
                        AdEvent.fromRewardedInterstitial(
                            RewardedInterstitialEvent.AdShowSucceeded,
                            EventValue()
                        )
                    interstitialHandler.send(ev)
                }
            }
        /**
         * Clicks and rewards carry the SDK's Placement, which may be null. Availability changes
         * carry the flag, and the remaining callbacks send an empty EventValue.
         */
        private val rewardedVideoListener: RewardedVideoListener =
            object : RewardedVideoListener {
                override fun onRewardedVideoAdClicked(placement: Placement?) {
                    val ev = AdEvent.fromRewardedVideo(
                        RewardedVideoEvent.AdClicked,
                        EventValue(rewardPlacement = placement)
                    )
                    rewardHandler.send(ev)
                }

                override fun onRewardedVideoAdClosed() {
                    val ev = AdEvent.fromRewardedVideo(
                        RewardedVideoEvent.AdClosed,
                        EventValue()
                    )
                    rewardHandler.send(ev)
                }

                override fun onRewardedVideoAdEnded() {
                    val ev = AdEvent.fromRewardedVideo(
                        RewardedVideoEvent.AdEnded,
                        EventValue()
                    )
                    rewardHandler.send(ev)
                }

                override fun onRewardedVideoAdOpened() {
                    val ev = AdEvent.fromRewardedVideo(
                        RewardedVideoEvent.AdOpened,
                        EventValue()
                    )
                    rewardHandler.send(ev)
                }

                override fun onRewardedVideoAdRewarded(placement: Placement?) {
                    val ev = AdEvent.fromRewardedVideo(
                        RewardedVideoEvent.AdRewarded,
                        EventValue(rewardPlacement = placement)
                    )
                    rewardHandler.send(ev)
                }

                override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
                    val ev = AdEvent.fromRewardedVideo(
                        RewardedVideoEvent.AdShowFailed,
                        EventValue(error = error)
                    )
                    rewardHandler.send(ev)
                }

                override fun onRewardedVideoAdStarted() {
                    val ev = AdEvent.fromRewardedVideo(
                        RewardedVideoEvent.AdStarted,
                        EventValue()
                    )
                    rewardHandler.send(ev)
                }

                override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                    val ev = AdEvent.fromRewardedVideo(
                        RewardedVideoEvent.AvailabilityChanged,
                        EventValue(available = available)
                    )
                    rewardHandler.send(ev)
                }

            }

        /**
         * Segment names are sent as received from the SDK, without AdEvent wrapping.
         */
        private val segmentListener: SegmentListener =
            SegmentListener { segmentName ->
                segmentHandler.send(segmentName)
            }

        /**
         * Gives code outside the companion access to the banner listener.
         */
        fun getBannerListener(): BannerListener = bannerListener

        // Maps an ad unit name to its IronSource.AD_UNIT, or null if it matches none.
        private fun findAdUnit(value: String): IronSource.AD_UNIT? {
            // Compares the input with each enum constant's toString, so the Dart side must send
            // exactly those strings. Matching is case-sensitive string equality.
            return when (value) {
                IronSource.AD_UNIT.BANNER.toString() -> IronSource.AD_UNIT.BANNER
                IronSource.AD_UNIT.OFFERWALL.toString() -> IronSource.AD_UNIT.OFFERWALL
                IronSource.AD_UNIT.REWARDED_VIDEO.toString() -> IronSource.AD_UNIT.REWARDED_VIDEO
                IronSource.AD_UNIT.INTERSTITIAL.toString() -> IronSource.AD_UNIT.INTERSTITIAL

                else -> null
            }
        }
    }
}
