/*
 * Exposes an untyped upstream as a flow of section lists by collecting it through a fresh
 * SectionsCollector, which wraps every emission with these metrics.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsFlow(
    private val upstream: Flow<Any?>,
    private val metrics: SelectFriendsModalViewModelWithMetrics
) : Flow<List<SelectFriendsModalViewModel.UserSectionViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<SelectFriendsModalViewModel.UserSectionViewModel>>) {
        upstream.collect(SectionsCollector(collector, metrics))
    }
}
