package live.bunch.viewmodel.chat

/**
 * Helper used to determine whether a user is eligible to be prompted about enabling notifications.
 */
interface PromptUserToEnableNotificationPermissionHelper {
    /**
     * Informs the helper that the user entered a chat, and whether unread messages exist.
     */
    fun onChatEntered(hasUnreadMessages: Boolean)

    /**
     * Informs the helper that the user exited a chat.
     */
    fun onChatExited()
}
