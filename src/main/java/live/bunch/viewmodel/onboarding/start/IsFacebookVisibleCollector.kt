package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

// Passes on the negation of each upstream value.
internal class IsFacebookVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if a non-Boolean arrives, so upstream must
        // emit only Booleans.
        collector.emit(!(value as Boolean))
    }
}
