/*
 * Defines the club-not-found error screen: an okay-tap handler and a navigator that suspends until
 * the screen returns Unit.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

public interface ClubNotFoundErrorViewModel {

    public fun onOkayTapped()

    public interface Navigator {

        public suspend fun navigateToClubNotFoundError(): NavigationResult<Unit>
    }
}
