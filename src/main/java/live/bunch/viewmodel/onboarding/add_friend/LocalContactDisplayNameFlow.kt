/*
 * Wraps a String flow so that each display name from the source reaches the downstream collector
 * unchanged and in order, through LocalContactDisplayNameCollector.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes every display name of [source] on to the collector. */
class LocalContactDisplayNameFlow(
    private val source: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Suspends until the source completes, and any exception from the source is passed on to
        // the caller.
        source.collect(LocalContactDisplayNameCollector(collector))
    }
}
