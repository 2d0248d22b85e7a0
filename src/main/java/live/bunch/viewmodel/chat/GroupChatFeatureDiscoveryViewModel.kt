/*
 * Declares two tap handlers, a Choice enum that matches them, and a Navigator with no members.
 */
package live.bunch.viewmodel.chat

interface GroupChatFeatureDiscoveryViewModel {
    fun onCreateGroupTapped()
    fun onLaterTapped()

    enum class Choice {
        CREATE_GROUP, LATER
    }

    interface Navigator
}
