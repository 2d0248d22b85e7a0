package live.bunch.viewmodel.chat

import live.bunch.model.chat.ChatId

/**
 * Adds no members of its own beyond ChatViewModel.
 */
interface DirectChatViewModel : ChatViewModel {
    /**
     * Opens the chat screen for a direct chat id.
     */
    interface Navigator {
        fun navigateToDirectChat(chatId: ChatId.Direct)
    }
}
