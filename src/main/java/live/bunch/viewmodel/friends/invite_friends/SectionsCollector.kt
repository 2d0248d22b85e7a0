/*
 * Rewraps each emitted list of section view models so that every section carries the tracker,
 * instance id and path from one shared metrics object, then hands the new list to the wrapped
 * collector. Sections are matched by their concrete type, and a section of any other type makes
 * emit throw.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SectionsCollector(
    val collector: FlowCollector<List<InviteFriendsModalViewModel.SectionViewModel>>,
    val metrics: InviteFriendsModalViewModelWithMetrics
): FlowCollector<List<InviteFriendsModalViewModel.SectionViewModel>> {
    override suspend fun emit(value: List<InviteFriendsModalViewModel.SectionViewModel>) {
        // map builds a new list with the same length and order, so an empty list is forwarded as
        // an empty list.
        collector.emit(value.map {
            // Inside each branch, it is smart-cast to that concrete type, so wrapViewModel is
            // resolved against that type rather than against SectionViewModel.
            when (it) {
                is InviteFriendsModalViewModel.ZeroStateSectionViewModel -> {
                    it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                }
                is InviteFriendsModalViewModel.NoResultsSectionViewModel -> {
                    it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                }
                is InviteFriendsModalViewModel.ShareSectionViewModel -> {
                    it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                }
                is InviteFriendsModalViewModel.SearchResultsSectionViewModel -> {
                    it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                }
                else -> {
                    // Throwing inside map stops the work before collector.emit runs, so no partial
                    // list is forwarded. The exception leaves emit and reaches whoever is
                    // collecting.
                    throw Exception(
                        "Unrecognized view model found.\n" +
                        "Possible types: [live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel.ZeroStateSectionViewModel, live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel.NoResultsSectionViewModel, live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel.ShareSectionViewModel, live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel.SearchResultsSectionViewModel]."
                    )
                }
            }
        })
    }
}
