/*
 * Turns each emitted number into true when it equals the fixed index and false otherwise, and
 * passes that result downstream.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.FlowCollector

class SelectedIndexCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val index: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Number throws here, and fractions are truncated first, so 3.7
        // matches index 3.
        collector.emit((value as Number).toInt() == index)
    }
}
