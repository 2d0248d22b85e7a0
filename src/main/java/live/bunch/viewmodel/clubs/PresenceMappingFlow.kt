package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Presence

class PresenceMappingFlow(
    private val upstream: Flow<Any?>,
) : Flow<Presence> {

    override suspend fun collect(
        collector: FlowCollector<Presence>,
    ) = upstream.collect(
        PresenceMappingCollector(collector)
    )
}
