/*
 * Contract for the maximum-attempts screen: two tap handlers, plus a navigator that suspends until
 * a Boolean result arrives.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResult

interface ParentalControlsMaximumAttemptsReachedViewModel {
    fun onGetSupportTapped()
    fun onDismissTapped()

    interface Navigator {
        suspend fun navigateToParentalControlsMaximumAttemptsReached(): NavigationResult<Boolean>
    }
}
