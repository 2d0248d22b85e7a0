package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

class VideoRenderVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * Unchecked cast: a non-Boolean value fails here with ClassCastException, mid-collection.
     */
    override suspend fun emit(value: T) = collector.emit(value as Boolean)
}
