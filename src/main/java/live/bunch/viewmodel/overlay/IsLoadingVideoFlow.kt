/*
 * Passes each Boolean from the wrapped flow unchanged to the caller's collector through
 * IsLoadingVideoCollector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingVideoFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call starts a new collection of the source flow, and no values are kept between
        // calls.
        return flow.collect(IsLoadingVideoCollector(collector))
    }
}
