/*
 * Contract for the invalid club icon error and the navigator that shows it.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

interface InvalidClubIconErrorViewModel {

    fun onOkayTapped()

    interface Navigator {
        suspend fun navigateToInvalidClubIconError(): NavigationResult<Unit>
    }
}
