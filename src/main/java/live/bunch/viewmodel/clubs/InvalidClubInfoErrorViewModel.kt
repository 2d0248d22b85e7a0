/*
 * Declares the invalid-club-info error screen's okay action and a suspending navigator yielding a
 * Unit result.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

interface InvalidClubInfoErrorViewModel {
  fun onOkayTapped()

  interface Navigator {
    suspend fun navigateToInvalidClubInfoError(): NavigationResult<Unit>
  }
}
