package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

class OnboardingStartShufflerUnitMapCollector<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<Any?> {
    // Each upstream pair only acts as a trigger; Unit is emitted in its place.
    override suspend fun emit(value: Any?) {
        // This cast only checks the item: a non-Pair throws ClassCastException instead of
        // emitting.
        value as Pair<*, *>
        this.downstream.emit(Unit)
    }
}
