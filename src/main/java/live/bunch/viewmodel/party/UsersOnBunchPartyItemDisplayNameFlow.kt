/*
 * Presents an untyped source flow as a Flow of String by routing it through
 * UsersOnBunchPartyItemDisplayNameCollector on every collect.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsersOnBunchPartyItemDisplayNameFlow(private val source: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UsersOnBunchPartyItemDisplayNameCollector(collector))
    }
}
