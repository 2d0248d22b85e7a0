/*
 * Wraps a string flow so every collection runs the source through ClubNameForwardCollector, which
 * hands each value on unchanged.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClubNameMapFlow(
    private val source: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts its own collection of source, suspending until source
        // completes.
        source.collect(ClubNameForwardCollector(collector))
    }
}
