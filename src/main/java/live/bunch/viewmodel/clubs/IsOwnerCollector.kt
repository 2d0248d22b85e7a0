/*
 * Reports, for each membership list emitted upstream, whether the club's owner is the view model's
 * account.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubMembership
import live.bunch.model.clubs.ClubRole

class IsOwnerCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: ClubUserItemViewModelImpl,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val membership = value as List<ClubMembership>
        // Only the first OWNER entry counts; an empty list or a list with no owner leaves this
        // null.
        val owner = membership.firstOrNull { it.role == ClubRole.OWNER }
        // A null owner gives a null member, which is compared with the view model's account id
        // like any other value.
        downstream.emit(owner?.member == viewModel.accountId)
    }
}
