/*
 * Declares the joining-error dialog's Okay action and a suspending navigator that yields a Unit
 * result.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface SpaceUnityJoiningErrorViewModel {

    fun onOkayTapped()

    interface Navigator {
        suspend fun navigateToSpaceUnityJoiningError(): NavigationResult<Unit>
    }
}
