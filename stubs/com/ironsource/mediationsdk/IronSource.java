// Stand-in for the ironSource mediation SDK, an ad service that no registry here serves: a plain
// in-memory ad network. It keeps what it is given where a test can read it, and answers through the
// listeners set on it as a network would. Clicks, credits and leaving the app come from a person:
// the host side fires them through the listeners that it holds.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.InterstitialPlacement;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.SegmentListener;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /** The network in use; a host starts afresh by putting a new one here. */
    public static IronSource network = new IronSource();

    public Activity activity;
    public String appKey, userId, shownPlacement;
    public final Set<AD_UNIT> units = EnumSet.noneOf(AD_UNIT.class);
    public boolean consent, adaptersDebug, trackNetworkState, integrationValidated, paused, interstitialReady;
    public IronSourceSegment segment;
    public final Map<String, Object> metaData = new HashMap<>();
    public Map<String, String> serverParameters;
    /** Tables a caller fills. */
    public final Map<String, Placement> rewardedPlacements = new HashMap<>();
    public final Map<String, InterstitialPlacement> interstitialPlacements = new HashMap<>();
    public final Set<String> cappedPlacements = new HashSet<>();
    public RewardedVideoListener rewardedVideoListener;
    public InterstitialListener interstitialListener;
    public OfferwallListener offerwallListener;
    public SegmentListener segmentListener;

    /**
     * Fires the availability callbacks before returning, judged only by the units given, whereas
     * the real SDK reports availability later, as ads load from the network.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        network.activity = activity;
        network.appKey = appKey;
        network.units.addAll(Arrays.asList(adUnits));
        if (isRewardedVideoAvailable() && network.rewardedVideoListener != null) network.rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        if (isOfferwallAvailable() && network.offerwallListener != null) network.offerwallListener.onOfferwallAvailable(true);
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        network.trackNetworkState = track;
    }

    public static void setConsent(boolean consent) {
        network.consent = consent;
    }

    public static void setAdaptersDebug(boolean debug) {
        network.adaptersDebug = debug;
    }

    public static void setUserId(String userId) {
        network.userId = userId;
    }

    public static void setSegment(IronSourceSegment segment) {
        network.segment = segment;
        if (network.segmentListener != null) network.segmentListener.onSegmentReceived(segment.segmentName);
    }

    public static void setMetaData(String key, String value) {
        network.metaData.put(key, value);
    }

    public static void setMetaData(String key, List<String> values) {
        network.metaData.put(key, values);
    }

    public static void onPause(Activity activity) {
        network.paused = true;
    }

    public static void onResume(Activity activity) {
        network.paused = false;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        network.rewardedVideoListener = listener;
    }

    public static void removeRewardedVideoListener() {
        network.rewardedVideoListener = null;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        network.interstitialListener = listener;
    }

    public static void removeInterstitialListener() {
        network.interstitialListener = null;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        network.offerwallListener = listener;
    }

    public static void removeOfferwallListener() {
        network.offerwallListener = null;
    }

    public static void setSegmentListener(SegmentListener listener) {
        network.segmentListener = listener;
    }

    public static void setRewardedVideoServerParameters(Map<String, String> parameters) {
        network.serverParameters = parameters;
    }

    public static void clearRewardedVideoServerParameters() {
        network.serverParameters = null;
    }

    public static Placement getRewardedVideoPlacementInfo(String placementName) {
        return network.rewardedPlacements.get(placementName);
    }

    public static boolean isRewardedVideoAvailable() {
        return network.units.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        return network.cappedPlacements.contains(placementName);
    }

    public static void showRewardedVideo() {
        showRewardedVideo(null);
    }

    /**
     * Opened, started, ended, rewarded and closed all fire before this returns, with the reward
     * placement looked up by name, or null when absent. The real SDK shows an ad and reports these
     * events as it plays.
     */
    public static void showRewardedVideo(String placementName) {
        network.shownPlacement = placementName;
        RewardedVideoListener listener = network.rewardedVideoListener;
        if (listener == null) return;
        if (!isRewardedVideoAvailable()) {
            listener.onRewardedVideoAdShowFailed(noAd());
            return;
        }
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdStarted();
        listener.onRewardedVideoAdEnded();
        listener.onRewardedVideoAdRewarded(getRewardedVideoPlacementInfo(placementName));
        listener.onRewardedVideoAdClosed();
    }

    public static InterstitialPlacement getInterstitialPlacementInfo(String placementName) {
        return network.interstitialPlacements.get(placementName);
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        return network.cappedPlacements.contains(placementName);
    }

    public static boolean isInterstitialReady() {
        return network.interstitialReady;
    }

    public static void loadInterstitial() {
        network.interstitialReady = network.units.contains(AD_UNIT.INTERSTITIAL);
        InterstitialListener listener = network.interstitialListener;
        if (listener == null) return;
        if (network.interstitialReady) listener.onInterstitialAdReady();
        else listener.onInterstitialAdLoadFailed(notInitialised(AD_UNIT.INTERSTITIAL));
    }

    public static void showInterstitial() {
        showInterstitial(null);
    }

    /**
     * Likewise runs the whole show at once and clears ready, whereas the real SDK shows an ad
     * first.
     */
    public static void showInterstitial(String placementName) {
        network.shownPlacement = placementName;
        InterstitialListener listener = network.interstitialListener;
        if (listener == null) return;
        if (!network.interstitialReady) {
            listener.onInterstitialAdShowFailed(noAd());
            return;
        }
        network.interstitialReady = false;
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
        listener.onInterstitialAdClosed();
    }

    public static boolean isOfferwallAvailable() {
        return network.units.contains(AD_UNIT.OFFERWALL);
    }

    public static void showOfferwall() {
        showOfferwall(null);
    }

    public static void showOfferwall(String placementName) {
        network.shownPlacement = placementName;
        OfferwallListener listener = network.offerwallListener;
        if (listener == null) return;
        if (!isOfferwallAvailable()) {
            listener.onOfferwallShowFailed(noAd());
            return;
        }
        listener.onOfferwallOpened();
        listener.onOfferwallClosed();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * Answers at once from the configured units, whereas the real SDK fetches a banner from the
     * network and reports later.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.listener == null) return;
        if (network.units.contains(AD_UNIT.BANNER)) banner.listener.onBannerAdLoaded();
        else banner.listener.onBannerAdLoadFailed(notInitialised(AD_UNIT.BANNER));
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
    }

    public static boolean isBannerPlacementCapped(String placementName) {
        return network.cappedPlacements.contains(placementName);
    }

    private static IronSourceError noAd() {
        return new IronSourceError(1, "No ad to show");
    }

    private static IronSourceError notInitialised(AD_UNIT unit) {
        return new IronSourceError(2, unit + " was not initialised");
    }
}
