package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountMappingCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) = collector.emit(
        (value as Number).toInt()
    )
}
