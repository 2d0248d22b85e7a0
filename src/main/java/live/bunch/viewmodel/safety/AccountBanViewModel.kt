/*
 * Declares what a temporary-ban screen binds to: three flows describing the ban, four callbacks
 * for readiness and taps, and a Navigator that opens the screen with the ban details.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Timestamp
import live.bunch.model.safety.AccountRestrictionDetails

interface AccountBanViewModel {

    interface Navigator {
        fun navigateToAccountBan(accountTempBanDetails: AccountRestrictionDetails.AccountTempBanDetails)
    }

    val isPendingReview: Flow<Boolean>

    val banUnlockTimestamp: Flow<Timestamp>

    val isBanIndefinite: Flow<Boolean>

    fun onReadyForUnity()

    fun onViewCommunityGuidelinesTapped()

    fun onAppealDecisionTapped()

    fun onRequestReviewTapped()

}
