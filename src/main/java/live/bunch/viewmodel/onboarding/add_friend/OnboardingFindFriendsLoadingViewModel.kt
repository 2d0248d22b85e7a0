/*
 * Contract for the find-friends loading screen: a progress flow, its maximum and a navigator.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow

interface OnboardingFindFriendsLoadingViewModel {
    val loadingProgress: Flow<Int>
    val loadingMax: Int

    interface Navigator {
        fun navigateToOnboardingFindFriendsLoading()
    }
}
