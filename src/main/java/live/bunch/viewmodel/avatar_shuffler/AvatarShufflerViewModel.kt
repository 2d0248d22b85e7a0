/*
 * Defines the avatar shuffler screen contract: loading-state flows, readiness and randomize
 * callbacks, and a navigator that accepts an optional final destination.
 */
package live.bunch.viewmodel.avatar_shuffler

import kotlinx.coroutines.flow.Flow

import live.bunch.managers.deep_links.FinalDestination

interface AvatarShufflerViewModel {

    interface Navigator {
        fun navigateToAvatarShuffler(finalDestination: FinalDestination?)
    }

    val isScreenLoading: Flow<Boolean>

    val isContinueLoading: Flow<Boolean>

    fun onReadyForUnity()

    fun onRandomizeTapped()
}
