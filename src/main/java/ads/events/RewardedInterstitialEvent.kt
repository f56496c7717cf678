/*
 * Rewarded interstitial callback kinds; each name becomes an AdEvent event string.
 */
package ads.events

enum class RewardedInterstitialEvent {
    AdReady,
    AdLoadFailed,
    AdOpened,
    AdClosed,
    AdShowSucceeded,
    AdShowFailed,
    AdClicked
}
