/*
 * Turns each emitted list of invite-user view models into a Boolean for the wrapped collector,
 * true when the list has any entry.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class HasItemsCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<List<@JvmSuppressWildcards InviteClubMembersViewModel.InviteUserViewModel>> {

    override suspend fun emit(value: List<InviteClubMembersViewModel.InviteUserViewModel>) =
        collector.emit(value.isNotEmpty())
}
