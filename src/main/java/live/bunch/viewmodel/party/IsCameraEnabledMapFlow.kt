/*
 * Presents an untyped flow as Flow<Boolean>, running the source through an
 * IsCameraEnabledMapCollector on every collect call.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsCameraEnabledMapFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(IsCameraEnabledMapCollector(collector))
}
