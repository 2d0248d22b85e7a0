/*
 * Maps a flow of optional user profiles to a flow of optional strings. Each collect call wraps the
 * downstream collector in UsernameCollector and collects the source into it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile

internal class UsernameFlow(private val source: Flow<UserProfile?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(UsernameCollector(collector))
    }
}
