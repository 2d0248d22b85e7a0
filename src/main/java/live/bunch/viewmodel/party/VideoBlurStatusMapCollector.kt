/*
 * Casts untyped values to nullable BlurStatus for the wrapped collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class VideoBlurStatusMapCollector(
    private val collector: FlowCollector<BlurStatus?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null passes through, but any other non-BlurStatus value throws.
        collector.emit(value as BlurStatus?)
    }
}
