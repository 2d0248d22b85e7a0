package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

// Maps each incoming set to whether it has any elements.
class SetIsNotEmptyCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Set<*>> {
    /**
     * An empty set emits false; repeated values are passed through, not deduplicated, so the same
     * result may be emitted more than once.
     */
    override suspend fun emit(value: Set<*>): Unit {
        collector.emit(value.isNotEmpty())
    }
}
