package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

class OnboardingStartShufflerAppearanceMapCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    // Forwards only the second element of each upstream pair.
    override suspend fun emit(value: Any?) {
        // A non-Pair item throws ClassCastException here and ends collection.
        this.downstream.emit((value as Pair<*, *>).second)
    }
}
