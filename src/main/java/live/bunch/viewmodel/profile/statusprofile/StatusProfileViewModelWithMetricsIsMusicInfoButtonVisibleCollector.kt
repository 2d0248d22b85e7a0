/*
 * Casts each incoming value to Boolean and passes it straight to the wrapped collector.
 */
package live.bunch.viewmodel.profile.statusprofile

class StatusProfileViewModelWithMetricsIsMusicInfoButtonVisibleCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Boolean value throws here and ends the collection.
        collector.emit(value as Boolean)
    }
}
