/*
 * Declares a chat view model variant whose nested navigator takes a club chat ID.
 */
package live.bunch.viewmodel.chat

import live.bunch.model.chat.ChatId

interface ClubChatViewModel  : ChatViewModel {

    interface Navigator {
        fun navigateToClubChat(chatId: ChatId.Club)
    }
}
