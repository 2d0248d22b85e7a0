/*
 * Notification version: the notification message fills the dialog body, and the view model handles
 * the user choosing cancel or settings.
 */
package live.bunch.app.fragments.permissions

import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel

class NotificationPermissionRequiredFragment : PermissionRequiredFragment() {
    override val explanationText: String
        get() = requireContext().getString(R.string.notification_permission_required_message)

    /**
     * The lazy delegate builds the view model from resultProducer() once and returns the same one
     * on later reads.
     */
    override val viewModel: NotificationPermissionRequiredViewModel by lazy {
        core().viewModels.notificationPermissionRequiredViewModel(resultProducer())
    }
}
