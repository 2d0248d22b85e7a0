package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class LastSeenMappingCollector(
    private val collector: FlowCollector<Timestamp>,
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) = collector.emit(
        value as Timestamp
    )
}
