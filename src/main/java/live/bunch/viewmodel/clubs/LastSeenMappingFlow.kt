package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class LastSeenMappingFlow(
    private val upstream: Flow<Any?>,
) : Flow<Timestamp> {

    override suspend fun collect(
        collector: FlowCollector<Timestamp>,
    ) = upstream.collect(
        LastSeenMappingCollector(collector)
    )
}
