/*
 * Turns the ad SDK's credits, errors and placements into plain string-keyed maps, which
 * EventValue.toMap nests under its own keys so that the event payload is made of maps and values
 * rather than SDK objects.
 */
package ads.events

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.InterstitialPlacement
import com.ironsource.mediationsdk.model.Placement

fun creditsToMap(credit: Credit): Map<String, Any?> {
    return mapOf(
        "credits" to credit.credits,
        "totalCredits" to credit.totalCredits,
        "totalCreditsFlag" to credit.totalCreditsFlag
    )
}


fun errorToMap(error: IronSourceError) =
    mapOf("errorCode" to error.errorCode, "errorMessage" to error.errorMessage)

/**
 * Only the placement name is copied, so an interstitial placement adds no id or reward fields.
 */
fun placementToMap(placement: InterstitialPlacement): Map<String, String> =
    mapOf("name" to placement.placementName)

fun rewardPlacementToMap(placement: Placement): Map<String, Any?> =
    mapOf(
        "id" to placement.placementId,
        "name" to placement.placementName,
        "rewardName" to placement.rewardName,
        "rewardAmount" to placement.rewardAmount
    )
