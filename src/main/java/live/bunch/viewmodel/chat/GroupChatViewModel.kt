/*
 * Chat view model for group chats, plus a navigator that opens one by its group id.
 */
package live.bunch.viewmodel.chat

import live.bunch.model.chat.ChatId

interface GroupChatViewModel : ChatViewModel {

    interface Navigator {

        fun navigateToGroupChat(chatId: ChatId.Group)

    }

}
