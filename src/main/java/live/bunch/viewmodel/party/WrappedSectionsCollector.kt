/*
 * Sits between an upstream flow of section lists and its downstream collector. It replaces each
 * section view model in every emitted list with a version made by wrapViewModel, using the
 * tracker, instance id and path from the given NotificationsModuleViewModelWithMetrics. Order and
 * size of the list are kept.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class WrappedSectionsCollector(
    private val downstream: FlowCollector<List<NotificationsModuleViewModel.NotificationsSectionViewModel>>,
    private val metrics: NotificationsModuleViewModelWithMetrics,
) : FlowCollector<List<NotificationsModuleViewModel.NotificationsSectionViewModel>> {

    // Wraps every section view model with metrics tracking before passing the list on.
    override suspend fun emit(value: List<NotificationsModuleViewModel.NotificationsSectionViewModel>) {
        // Each element is matched against four section types, and every branch passes the same
        // three metrics values. Any other subtype throws, which ends collection with that
        // exception instead of skipping the element. Nothing is emitted downstream until every
        // element has been wrapped.
        downstream.emit(
            value.map { model ->
                when (model) {
                    is NotificationsModuleViewModel.ZeroStateSectionViewModel ->
                        wrapViewModel(model, metrics.userActionTracker, metrics.instanceId, metrics.path)
                    is NotificationsModuleViewModel.WhatsNewSectionViewModel ->
                        wrapViewModel(model, metrics.userActionTracker, metrics.instanceId, metrics.path)
                    is NotificationsModuleViewModel.ClubInvitesSectionViewModel ->
                        wrapViewModel(model, metrics.userActionTracker, metrics.instanceId, metrics.path)
                    is NotificationsModuleViewModel.FriendRequestsSectionViewModel ->
                        wrapViewModel(model, metrics.userActionTracker, metrics.instanceId, metrics.path)
                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.party.NotificationsModuleViewModel.ZeroStateSectionViewModel, live.bunch.viewmodel.party.NotificationsModuleViewModel.WhatsNewSectionViewModel, live.bunch.viewmodel.party.NotificationsModuleViewModel.ClubInvitesSectionViewModel, live.bunch.viewmodel.party.NotificationsModuleViewModel.FriendRequestsSectionViewModel].")
                }
            }
        )
    }
}
