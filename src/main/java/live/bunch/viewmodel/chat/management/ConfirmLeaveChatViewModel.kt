/*
 * Declares the leave chat confirmation screen. Its navigator suspends until the user confirms
 * (true) or cancels (false).
 */
package live.bunch.viewmodel.chat.management

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmLeaveChatViewModel {
    fun onConfirmTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToConfirmLeaveChat(): NavigationResult<Boolean>
    }
}
