/*
 * Takes each emitted list of section view models and replaces every element with the result of
 * wrapViewModel, called with the metrics object's userActionTracker, instanceId and path. It then
 * emits the new list downstream, keeping its size and order.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SectionsCollector constructor(
    private val downstream: FlowCollector<List<InviteClubMembersViewModel.SectionViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics
) : FlowCollector<List<InviteClubMembersViewModel.SectionViewModel>> {
    /**
     * map builds the whole list before emit, so one unrecognised element means the downstream
     * receives nothing for that list. An empty input emits an empty list.
     */
    override suspend fun emit(value: List<InviteClubMembersViewModel.SectionViewModel>) {
        downstream.emit(
            value
                .map {
                    // The three branches differ only in the smart-cast type handed to
                    // wrapViewModel. Any other subtype falls to else and throws an Exception whose
                    // message lists the three accepted qualified class names.
                    when (it) {
                        is InviteClubMembersViewModel.FriendsSectionViewModel -> wrapViewModel(
                            it,
                            metrics.userActionTracker,
                            metrics.instanceId,
                            metrics.path
                        )
                        is InviteClubMembersViewModel.UsersOnBunchSectionViewModel -> wrapViewModel(
                            it,
                            metrics.userActionTracker,
                            metrics.instanceId,
                            metrics.path
                        )
                        is InviteClubMembersViewModel.NoResultsSectionViewModel -> wrapViewModel(
                            it,
                            metrics.userActionTracker,
                            metrics.instanceId,
                            metrics.path
                        )
                        else -> throw Exception(
                            "Unrecognized view model found.\nPossible types: [${InviteClubMembersViewModel.FriendsSectionViewModel::class.qualifiedName}, ${InviteClubMembersViewModel.UsersOnBunchSectionViewModel::class.qualifiedName}, ${InviteClubMembersViewModel.NoResultsSectionViewModel::class.qualifiedName}]."
                        )
                    }
                }
        )
    }
}
