package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class SwatchSetSelectedIndexMapCollector(private val unsafeFlow: FlowCollector<Int?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null stays null; a non-Int value throws ClassCastException.
        return unsafeFlow.emit((value as Int?))
    }

}
