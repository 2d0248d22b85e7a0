/*
 * Merges several Boolean flows into one that emits true whenever any source's latest value is
 * true. It calls the coroutines library's internal combine helper, which this file-level
 * suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class AnyOfFlows(
    private val flowArray: Array<Flow<Boolean>>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        collector.combineInternal(
            flowArray,
            AnyOfFlowsArrayFactory(flowArray),
            AnyOfFlowsTransform()
        )
    }
}
