package results

import consent.ConsentStatus

/** The four consent statuses of a consent answer. */
data class ConsentResult(
    val adStorage: ConsentStatus,
    val adUserData: ConsentStatus,
    val analyticsStorage: ConsentStatus,
    val adPersonalization: ConsentStatus
)
