/*
 * Connects the notifications view of the hub to its view model: the same sections, empty state and
 * rows as the notifications module sheet.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.unicorn.databinding.ViewNotificationsContentBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

fun ViewNotificationsContentBinding.bind(viewModel: NotificationsModuleViewModel) =
    bindNotificationSections(emptyState, itemsRecyclerView, viewModel)
