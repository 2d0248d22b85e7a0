/*
 * Casts each emitted value to BlurStatus and forwards it downstream; a null or a value of another
 * type makes the cast throw.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class VideoBlurStatusCollector<T>(private val collector: FlowCollector<BlurStatus>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as BlurStatus)
    }
}
