/*
 * Holds the optional payload of an ad event; only the fields that are set become map entries, and
 * the SDK objects among them are first turned into nested maps.
 */
package ads.events

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.InterstitialPlacement
import com.ironsource.mediationsdk.model.Placement

data class EventValue(

    val rewardPlacement: Placement?=null,
    val interstitialPlacement: InterstitialPlacement?=null,
    val available:Boolean?=null,
    val credit: Credit?=null,
    val error: IronSourceError?=null
) {
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        // A null field adds no key, so EventValue() maps to an empty map and EventValue(available
        // = true) maps to just {available=true}.
        rewardPlacement?.let { map.put("rewardPlacement", rewardPlacementToMap(it)) }
        interstitialPlacement?.let { map.put("interstitialPlacement", placementToMap(it)) }
        available?.let { map.put("available", it) }
        credit?.let { map.put("credit", creditsToMap(it)) }
        error?.let { map.put("error", errorToMap(it)) }
        return map
    }
}
