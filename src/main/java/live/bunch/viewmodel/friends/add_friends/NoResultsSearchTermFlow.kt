/*
 * Passes a flow of search terms through unchanged, routing each collection through a
 * NoResultsSearchTermCollector.
 */
package live.bunch.viewmodel.friends.add_friends

public class NoResultsSearchTermFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<String?>,
) : kotlinx.coroutines.flow.Flow<String?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
        upstream.collect(NoResultsSearchTermCollector(collector))
    }
}
