package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountMappingFlow(
    private val upstream: Flow<Any?>
) : Flow<Int> {

    override suspend fun collect(
        collector: FlowCollector<Int>
    ) = upstream.collect(
        UnreadMessageCountMappingCollector(collector)
    )
}
