/*
 * Exposes an untyped source flow as a Flow of Boolean by collecting it through
 * SelectableColorItemIsSelectedCollector on every collect call.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectableColorItemIsSelectedFlow(private val source: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(SelectableColorItemIsSelectedCollector(collector))
}
