/*
 * Defines a retry-free confirm dialog whose Navigator suspends until its confirm or cancel tap
 * produces a Boolean answer.
 */
package live.bunch.viewmodel.chat.management.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmRemoveGroupMemberViewModel {

    interface Navigator {

        suspend fun navigateToConfirmRemoveGroupMember(name: String?): NavigationResult<Boolean>
    }

    fun onConfirmTapped()

    fun onCancelTapped()
}
