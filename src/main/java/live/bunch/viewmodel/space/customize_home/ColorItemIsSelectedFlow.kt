/*
 * Exposes an untyped source flow as a Flow of Boolean, routing every value through
 * ColorItemIsSelectedCollector for the cast.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ColorItemIsSelectedFlow(private val source: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(ColorItemIsSelectedCollector(collector))
}
