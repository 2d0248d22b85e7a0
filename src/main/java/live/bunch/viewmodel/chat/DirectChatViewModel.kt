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

        /**
         * Opens the direct chat from a friend's status; the chat screen has no place for the
         * status picture, so it opens as a plain chat.
         */
        fun navigateToDirectChat(chatId: ChatId.Direct, statusUpdatePictureUrl: String?) = navigateToDirectChat(chatId)
    }
}
