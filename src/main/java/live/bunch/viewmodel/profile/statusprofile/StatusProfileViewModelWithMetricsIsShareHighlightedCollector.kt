/*
 * Casts each value from the source to Boolean and forwards it to the downstream collector.
 */
package live.bunch.viewmodel.profile.statusprofile

class StatusProfileViewModelWithMetricsIsShareHighlightedCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type, or null, throws and stops collection.
        collector.emit(value as Boolean)
    }
}
