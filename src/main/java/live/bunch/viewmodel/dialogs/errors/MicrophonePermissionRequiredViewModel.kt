package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

/**
 * ViewModel for microphone permission error dialog.
 */
interface MicrophonePermissionRequiredViewModel : PermissionRequiredViewModel {

    /**
     * The call suspends and returns a NavigationResult, unlike the other navigators here, which
     * return nothing.
     */
    interface Navigator {
        /**
         * Navigate to microphone permission required screen.
         */
        suspend fun navigateToMicrophonePermissionRequired(): NavigationResult<Unit>
    }
}
