/*
 * Presents an untyped source flow as a Flow of String by wrapping the downstream collector in
 * SuggestedFriendsPartyItemDisplayNameCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendsPartyItemDisplayNameFlow(private val source: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects source anew, and each value is cast as it arrives.
        source.collect(SuggestedFriendsPartyItemDisplayNameCollector(collector))
    }
}
