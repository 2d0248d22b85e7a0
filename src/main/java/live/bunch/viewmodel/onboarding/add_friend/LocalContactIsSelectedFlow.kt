/*
 * Wraps a Boolean flow so that each selection state from the source reaches the downstream
 * collector unchanged and in order, through LocalContactIsSelectedCollector.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes every selection state of [source] on to the collector. */
class LocalContactIsSelectedFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until the source completes, and any exception from the source is passed on to
        // the caller.
        source.collect(LocalContactIsSelectedCollector(collector))
    }
}
