/*
 * Casts each untyped upstream value to ColorRgba and emits it to the wrapped collector, and a null
 * or mismatched value throws.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.ColorRgba

class SelectableColorItemColorRgbaCollector<T>(private val collector: FlowCollector<ColorRgba>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as ColorRgba)
    }
}
