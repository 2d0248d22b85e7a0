/*
 * Defines the save-error screen contract: a suspending navigator returns a Result, and the two tap
 * handlers match its two values.
 */
package live.bunch.viewmodel.avatar_editor.save_error

import live.bunch.viewmodel.navigation.NavigationResult

interface AvatarEditorSaveErrorViewModel {

    enum class Result {
        TRY_AGAIN,
        CANCEL
    }

    interface Navigator {
        suspend fun navigateToAvatarEditorSaveError(): NavigationResult<Result>
    }

    fun onTryAgainTapped()

    fun onCancelTapped()
}
