/*
 * Contract for the dialog that confirms leaving a club; the navigator opens it by club name and
 * returns its Boolean navigation result.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

public interface ConfirmLeaveClubViewModel {
    public fun onLeaveTapped()
    public fun onCancelTapped()

    public interface Navigator {
        public suspend fun navigateToConfirmLeaveClub(clubName: String): NavigationResult<Boolean>
    }
}
