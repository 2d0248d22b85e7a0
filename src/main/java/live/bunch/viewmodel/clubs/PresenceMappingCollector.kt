package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Presence

class PresenceMappingCollector(
    private val collector: FlowCollector<Presence>
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) = collector.emit(
        value as Presence
    )
}
