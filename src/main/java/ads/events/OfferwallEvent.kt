/*
 * Offerwall callback kinds; each constant's name becomes an AdEvent event string.
 */
package ads.events

enum class OfferwallEvent {
    Available,
    Opened,
    ShowFailed,
    AdCredited,
    CreditsFailed,
    Closed
}
