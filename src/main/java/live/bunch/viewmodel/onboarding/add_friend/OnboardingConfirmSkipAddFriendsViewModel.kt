/*
 * Contract for the confirm-skip step: two tap handlers and a suspending navigator entry.
 */
package live.bunch.viewmodel.onboarding.add_friend

interface OnboardingConfirmSkipAddFriendsViewModel {
    fun onContinueTapped()
    fun onGoBackTapped()

    interface Navigator {
        suspend fun navigateToOnboardingConfirmSkipAddFriends()
    }
}
