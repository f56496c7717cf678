/*
 * Interstitial callback kinds; each constant's name becomes an AdEvent event string.
 */
package ads.events

enum class InterstitialEvent {
    AdLoaded,
    AdLoadFailed,
    AdClicked,
    AdScreenPresented,
    AdScreenDismissed,
    AdLeftApplication
}
