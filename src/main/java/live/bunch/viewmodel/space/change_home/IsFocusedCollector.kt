package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts to Boolean; null or any other type throws at emit time.
 */
class IsFocusedCollector(private val unsafeFlow: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        unsafeFlow.emit(value as Boolean)
}
