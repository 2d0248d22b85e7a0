package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.FlowCollector

// Emits whether each upstream index equals the given index.
class IndexMatchCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val index: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any non-Number value throws ClassCastException; fractional values truncate, so 2.9
        // matches index 2.
        collector.emit((value as Number).toInt() == index)
    }
}
