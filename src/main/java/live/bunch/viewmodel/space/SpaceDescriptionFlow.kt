/*
 * Presents an untyped source flow as strings by wrapping each caller's collector in a casting
 * collector, so source values must be strings.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpaceDescriptionFlow(
    private val source: Flow<*>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SpaceDescriptionCollector(collector))
    }
}
