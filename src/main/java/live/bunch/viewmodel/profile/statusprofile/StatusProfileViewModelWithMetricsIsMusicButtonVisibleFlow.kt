/*
 * Presents an untyped source flow as a flow of Booleans by casting each element it emits.
 */
package live.bunch.viewmodel.profile.statusprofile

class StatusProfileViewModelWithMetricsIsMusicButtonVisibleFlow(
    private val source: kotlinx.coroutines.flow.Flow<*>
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // Each call to collect starts a separate collection of the source through a fresh wrapper.
        source.collect(StatusProfileViewModelWithMetricsIsMusicButtonVisibleCollector(collector))
    }
}
