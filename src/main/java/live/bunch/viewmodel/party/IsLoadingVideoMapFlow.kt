/*
 * Presents an untyped flow as a Flow<Boolean>; each collection wraps the downstream collector in
 * IsLoadingVideoMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingVideoMapFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(IsLoadingVideoMapCollector(collector))
}
