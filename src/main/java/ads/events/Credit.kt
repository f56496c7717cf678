package ads.events

/**
 * The offerwall credits that the SDK reports: credits since the last report, the total, and whether
 * the total is all that was credited.
 */
data class Credit(val credits: Int, val totalCredits: Int, val totalCreditsFlag: Boolean)
