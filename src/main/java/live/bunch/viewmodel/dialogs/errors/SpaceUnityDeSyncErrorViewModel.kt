/*
 * Declares the desync dialog's Go to my home action and a suspending navigator that yields a Unit
 * result.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface SpaceUnityDeSyncErrorViewModel {

    fun onGoToMyHomeTapped()

    interface Navigator {
        suspend fun navigateToSpaceUnityDeSyncError(): NavigationResult<Unit>
    }
}
