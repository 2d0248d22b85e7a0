/*
 * Re-exposes a string flow, passing each upstream value through DisplayNameCollector to whoever
 * collects.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameFlow(
    private val upstream: Flow<String>
) : Flow<String> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
        // Suspends until the upstream completes, and upstream errors reach the caller.
        upstream.collect(DisplayNameCollector(collector))
    }

}
