package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows each upstream value to Int; a non-Number value throws ClassCastException and ends the
 * collection.
 */
internal class CategoryActiveSubcategoryIndexCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    /**
     * Fractional values are truncated toward zero, e.g. 2.7 becomes 2.
     */
    override suspend fun emit(value: T) {
        // Upstream values may be any numeric type; forward them as Int.
        collector.emit((value as Number).toInt())
    }
}
