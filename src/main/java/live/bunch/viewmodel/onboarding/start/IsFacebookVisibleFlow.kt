/*
 * Wraps a boolean flow so that each value it emits reaches the downstream collector negated,
 * through IsFacebookVisibleCollector.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IsFacebookVisibleFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            IsFacebookVisibleCollector(collector),
        )
    }
}
