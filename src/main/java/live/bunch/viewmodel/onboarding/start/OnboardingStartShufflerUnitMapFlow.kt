/*
 * Turns each Pair from an untyped upstream flow into a Unit signal, so collectors learn only that
 * an element arrived.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingStartShufflerUnitMapFlow(private val upstream: Flow<*>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        this.upstream.collect(OnboardingStartShufflerUnitMapCollector<Any?>(collector))
    }
}
