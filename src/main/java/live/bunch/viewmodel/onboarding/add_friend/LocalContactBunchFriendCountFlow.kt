/*
 * Wraps an Int flow so that each count from the source reaches the downstream collector unchanged
 * and in order, through LocalContactBunchFriendCountCollector.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes every bunch friend count of [source] on to the collector. */
class LocalContactBunchFriendCountFlow(
    private val source: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Suspends until the source completes, and any exception from the source is passed on to
        // the caller.
        source.collect(LocalContactBunchFriendCountCollector(collector))
    }
}
