package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the pairs where both flags are set.
class ShufflerPairBothFilterCollector<T> constructor(
    private val downstream: FlowCollector<T>
) : FlowCollector<Pair<Boolean, Boolean>> {

    /**
     * Drops a pair unless both flags are true, so (true, false) is never emitted.
     */
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        if (value.first && value.second) {
            downstream.emit(value as T)
        }
    }
}
