/*
 * Presents an untyped source flow as a flow of Unit, giving one signal per source element.
 */
package live.bunch.viewmodel.profile.statusprofile

class StatusProfileViewModelWithMetricsRequestChangeStatusInputFocusFlow(
    private val source: kotlinx.coroutines.flow.Flow<*>
) : kotlinx.coroutines.flow.Flow<Unit> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Unit>) {
        // Every collect subscribes to the source again through a new wrapper.
        source.collect(StatusProfileViewModelWithMetricsRequestChangeStatusInputFocusCollector(collector))
    }
}
