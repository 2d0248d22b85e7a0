/*
 * Contract for the dialog that confirms removing a club member, shown by display name; the
 * navigator opens it and returns its Boolean navigation result.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResult

public interface ConfirmRemoveClubMemberViewModel {

    public fun onRemoveTapped()
    public fun onCancelTapped()

    public interface Navigator {
        public suspend fun navigateToConfirmRemoveClubMember(displayName: String): NavigationResult<Boolean>
    }
}
