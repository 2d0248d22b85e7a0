/*
 * Forwards each emitted Boolean to the downstream collector as is, with no transformation.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsVideoRenderVisibleCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) =
        downstream.emit(value)
}
