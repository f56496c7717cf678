/*
 * Rewarded video callback kinds; each constant's name becomes an AdEvent event string.
 */
package ads.events

enum class RewardedVideoEvent {
    AdOpened,
    AdClosed,
    AvailabilityChanged,
    AdStarted,
    AdEnded,
    AdRewarded,
    AdShowFailed,
    AdClicked
}
