/*
 * Wraps a flow of ActionStyle values, and each collect call collects the upstream afresh through a
 * new ActionStyleFlowCollector built around the caller's collector, so separate collections share
 * no state.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.contacts_matching.common.CommonAddMatchedContactViewModel

/**
 * A Flow that passes every upstream value on unchanged
 * through an [ActionStyleFlowCollector].
 */
class ActionStyleFlow(private val upstream: Flow<CommonAddMatchedContactViewModel.ActionStyle>) :
    Flow<CommonAddMatchedContactViewModel.ActionStyle> {

    override suspend fun collect(collector: FlowCollector<CommonAddMatchedContactViewModel.ActionStyle>) {
        // Collection suspends here until the upstream completes, and exceptions from either side
        // propagate to the caller.
        upstream.collect(
            collector = ActionStyleFlowCollector(collector)
        )
    }
}
