package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Second confirmation step of account deletion; the username is entered again before deletion is
 * allowed.
 */
interface SecondConfirmDeleteAccountViewModel {
    /**
     * A Flow that emits a boolean indicating whether the delete button
     * should be enabled.
     */
    val isDeleteButtonEnabled: Flow<Boolean>

    /**
     * Called when the confirm button is tapped.
     */
    fun onConfirmTapped()

    /**
     * Called when the close button is tapped.
     */
    fun onCloseTapped()

    /**
     * Called when the username input changes.
     *
     * @param text The updated username input.
     */
    fun onUsernameChanged(text: String)

    /**
     * An interface for navigating to the second delete account screen.
     */
    interface Navigator {
        /**
         * Navigates to the second delete account screen.
         */
        suspend fun navigateToSecondDeleteAccountPrompt(): NavigationResult<Boolean>
    }
}
