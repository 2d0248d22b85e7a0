/*
 * Adapts a downstream String collector for upstream search terms, and upstream emission waits on
 * each downstream emit call.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each search term through to the downstream collector unchanged.
 */
class NoResultsSearchTermCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
