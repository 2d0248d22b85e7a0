/*
 * Declares the confirm-back screen contract: a navigator that suspends until a Boolean result
 * comes back, and handlers for the confirm and cancel taps.
 */
package live.bunch.viewmodel.avatar_editor.confirm_back

import live.bunch.viewmodel.navigation.NavigationResult

interface AvatarEditorConfirmBackViewModel {
    interface Navigator {
        suspend fun navigateToAvatarEditorConfirmBack(): NavigationResult<Boolean>
    }

    fun onConfirmTapped()
    fun onCancelTapped()
}
