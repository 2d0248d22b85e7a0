/*
 * Forwards every Boolean it receives, unchanged and in order, to the wrapped downstream collector,
 * with no filtering or buffering.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

public class SpeakingCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
