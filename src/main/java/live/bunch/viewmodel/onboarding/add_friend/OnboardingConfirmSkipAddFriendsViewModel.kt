/*
 * Contract for the confirm-skip step: two tap handlers and a suspending navigator entry.
 */
package live.bunch.viewmodel.onboarding.add_friend

import live.bunch.viewmodel.navigation.NavigationResult

interface OnboardingConfirmSkipAddFriendsViewModel {
    fun onContinueTapped()
    fun onGoBackTapped()

    interface Navigator {
        suspend fun navigateToOnboardingConfirmSkipAddFriends(): NavigationResult<Boolean>
    }
}
