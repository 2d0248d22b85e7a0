/*
 * Exposes an untyped flow as Flow<Boolean> by collecting it through
 * AreMediaControlsVisibleCollector, which casts every emitted value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AreMediaControlsVisibleFlow(private val source: Flow<Any?>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AreMediaControlsVisibleCollector(collector))
    }
}
