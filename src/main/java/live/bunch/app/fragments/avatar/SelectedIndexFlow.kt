/*
 * A Boolean flow that emits, for each source value, whether that value equals the given index.
 * Each collection collects the source again through SelectedIndexCollector.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedIndexFlow<T : Int>(
    private val flow: Flow<T>,
    private val index: Int
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SelectedIndexCollector(collector, index))
    }
}
