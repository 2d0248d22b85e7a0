/*
 * Forwards each search term, null included, to the wrapped collector without change or filtering.
 */
package live.bunch.viewmodel.friends.add_friends

public class NoResultsSearchTermCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
) : kotlinx.coroutines.flow.FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value)
    }
}
