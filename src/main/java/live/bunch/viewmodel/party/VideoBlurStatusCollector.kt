/*
 * Casts each value to BlurStatus and forwards it downstream; a value of any other type, or null,
 * makes emit throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class VideoBlurStatusCollector<T>(private val collector: FlowCollector<BlurStatus>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(value as BlurStatus)
    }
}
