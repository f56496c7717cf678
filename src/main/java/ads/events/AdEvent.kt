/*
 * Wraps one ad callback as an event name plus an EventValue, and flattens both into a map with the
 * keys "event" and "value".
 */
package ads.events

data class AdEvent(val event: String, val value: EventValue) {

    fun toMap(): Map<String, Any> {
        return mapOf("event" to event, "value" to value.toMap())
    }

    companion object Factory {

        /**
         * Keeps only the constant's name, so InterstitialEvent.AdClicked and
         * RewardedVideoEvent.AdClicked both give "AdClicked"; the ad type is not recorded.
         */
        fun fromInterstitial(event: InterstitialEvent, value: EventValue): AdEvent {
            return AdEvent(event.name, value)
        }

        fun fromRewardedInterstitial(event: RewardedInterstitialEvent, value: EventValue): AdEvent {
            return AdEvent(event.name, value)
        }

        fun fromOfferwall(event: OfferwallEvent, value: EventValue): AdEvent {
            return AdEvent(event.name, value)
        }

        fun fromRewardedVideo(event: RewardedVideoEvent, value: EventValue): AdEvent {
            return AdEvent(event.name, value)
        }
    }
}
