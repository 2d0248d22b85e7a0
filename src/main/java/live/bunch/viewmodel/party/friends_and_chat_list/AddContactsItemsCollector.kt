/*
 * Rewrites each upstream list so every add-contacts item goes through wrapViewModel with the
 * metrics' tracker, instance id and path before the list is passed on. AddContactsItemsFlow wraps
 * its downstream collector in this one, so each upstream list gives exactly one downstream list of
 * the same length and order.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class AddContactsItemsCollector<T>(
    private val collector: FlowCollector<List<FriendsAndChatListViewModel.ItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.AddContactsSectionViewModelWithMetrics
) : FlowCollector<T> {

    /**
     * The list is fully mapped before it is emitted, so one unrecognised element throws and
     * nothing of that list reaches downstream; for example, [matched contact, see more] becomes
     * two wrapped items in that order.
     */
    override suspend fun emit(value: T) {
        // Only the List type is checked here; the type of each element is checked by the when
        // below.
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<FriendsAndChatListViewModel.ItemViewModel>).map {
            when (it) {
                is FriendsAndChatListViewModel.AddMatchedContactItemViewModel ->
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        *metrics.path
                    )
                is FriendsAndChatListViewModel.AddLocalContactItemViewModel ->
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        *metrics.path
                    )
                is FriendsAndChatListViewModel.SeeMoreItemViewModel ->
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        *metrics.path
                    )
                else -> throw Exception(
                    """Unrecognized view model found.
            |Possible types: [${FriendsAndChatListViewModel.AddMatchedContactItemViewModel::class.qualifiedName}, ${FriendsAndChatListViewModel.AddLocalContactItemViewModel::class.qualifiedName}, ${FriendsAndChatListViewModel.SeeMoreItemViewModel::class.qualifiedName}].""".trimMargin()
                )
            }
        })
    }
}
