/*
 * Presents an untyped source flow as a flow of Booleans by casting each element it emits.
 */
package live.bunch.viewmodel.profile.statusprofile

class StatusProfileViewModelWithMetricsIsMusicInfoButtonVisibleFlow(
    private val source: kotlinx.coroutines.flow.Flow<*>
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // Every collect subscribes to the source again through a new casting wrapper.
        source.collect(StatusProfileViewModelWithMetricsIsMusicInfoButtonVisibleCollector(collector))
    }
}
