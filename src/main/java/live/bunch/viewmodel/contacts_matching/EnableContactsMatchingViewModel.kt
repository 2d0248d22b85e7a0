/*
 * Declares the opt-in screen's two tap handlers and a navigator that suspends until a Boolean
 * result arrives.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.viewmodel.navigation.NavigationResult

interface EnableContactsMatchingViewModel {
    fun onConnectContactsTapped()
    fun onMaybeLaterTapped()

    interface Navigator {
        suspend fun navigateToEnableContactsMatching(): NavigationResult<Boolean>
    }
}
