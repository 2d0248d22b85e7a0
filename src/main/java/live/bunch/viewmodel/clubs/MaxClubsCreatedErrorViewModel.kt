/*
 * Declares the max-clubs-created error screen: an okay handler and a navigator that shows it.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

interface MaxClubsCreatedErrorViewModel {

  fun onOkayTapped()

  interface Navigator {

    suspend fun navigateToMaxClubsCreatedError(): NavigationResult<Unit>
  }
}
