/*
 * Only a suspending Navigator, which opens the add-members retry error and yields a Boolean
 * result.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface AddGroupMembersFailedRetryErrorViewModel {

    interface Navigator {

        suspend fun navigateToAddGroupMembersFailedRetryError(): NavigationResult<Boolean>
    }
}
