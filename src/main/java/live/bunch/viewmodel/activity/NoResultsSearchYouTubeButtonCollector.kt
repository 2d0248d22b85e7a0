/*
 * Forwards each emitted flag downstream as it is, with no wrapping or metrics.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

// Passes the visibility flag through unchanged.
class NoResultsSearchYouTubeButtonCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
