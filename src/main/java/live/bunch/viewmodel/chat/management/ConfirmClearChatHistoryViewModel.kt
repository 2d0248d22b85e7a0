/*
 * Declares the clear chat history confirmation screen. Its navigator takes a name and suspends
 * until it returns a Boolean answer.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmClearChatHistoryViewModel {
    fun onConfirmTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToConfirmClearChatHistory(name: String): NavigationResult<Boolean>
    }
}
