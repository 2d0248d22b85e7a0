/*
 * Presents an untyped source as a Flow of ColorRgba, collecting it through
 * SelectableColorItemColorRgbaCollector so each emitted value is cast in turn.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.ColorRgba

class SelectableColorItemColorRgbaFlow(private val source: Flow<Any?>) : Flow<ColorRgba> {

    override suspend fun collect(collector: FlowCollector<ColorRgba>) = source.collect(SelectableColorItemColorRgbaCollector(collector))
}
