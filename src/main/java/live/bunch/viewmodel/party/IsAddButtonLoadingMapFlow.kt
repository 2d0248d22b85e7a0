/*
 * Wraps an untyped flow as a Flow of Boolean; each collect collects the source through
 * IsAddButtonLoadingMapCollector, whose cast failure propagates out.
 */
package live.bunch.viewmodel.party

class IsAddButtonLoadingMapFlow(private val flow: kotlinx.coroutines.flow.Flow<*>) :
    kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        flow.collect(
            IsAddButtonLoadingMapCollector(
                collector
            )
        )
    }
}
