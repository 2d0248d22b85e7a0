/*
 * Wraps a flow of flag pairs and, on collection, sends each pair through
 * ShufflerPairBothFilterCollector before it reaches the given collector.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShufflerPairBothFilterFlow constructor(
    private val upstream: Flow<Pair<Boolean, Boolean>>
) : Flow<Pair<Boolean, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) =
        upstream.collect(
            ShufflerPairBothFilterCollector(collector)
        )
}
