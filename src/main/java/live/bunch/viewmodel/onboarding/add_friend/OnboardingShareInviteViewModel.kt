/*
 * Contract for the share-invite onboarding screen: a variant flag flow, three action callbacks,
 * and its navigator.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow

interface OnboardingShareInviteViewModel {
    fun isHousePartyVariant(): Flow<Boolean>
    fun onInviteTapped()
    fun onSkipTapped()
    fun onShareExited()

    interface Navigator {
        fun navigateToOnboardingShareInvite()
    }
}
