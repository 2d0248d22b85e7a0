/*
 * Turns an untyped flow into a Flow of Boolean by collecting the source through
 * IsRejectSuggestionButtonVisibleMapCollector; a failed cast aborts that collection.
 */
package live.bunch.viewmodel.party

class IsRejectSuggestionButtonVisibleMapFlow(private val flow: kotlinx.coroutines.flow.Flow<*>) :
    kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        flow.collect(
            IsRejectSuggestionButtonVisibleMapCollector(
                collector
            )
        )
    }
}
