/*
 * Maps an upstream string flow through ContactsSubtitleCollector, so collectors receive formatted
 * contact subtitles.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactsSubtitleFlow(
    private val upstream: Flow<String>,
    private val fragment: AddFriendsModalFragment,
) : Flow<String> {

    /**
     * Each collect call starts a new upstream collection, and nothing is cached between calls.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ContactsSubtitleCollector(collector, fragment))
    }
}
