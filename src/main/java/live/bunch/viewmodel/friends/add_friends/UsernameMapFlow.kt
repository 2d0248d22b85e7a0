/*
 * Exposes an untyped flow as Flow<String> by wrapping each downstream collector in
 * UsernameCollector, which casts every upstream value.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsernameMapFlow(
    private val flow: Flow<Any>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(UsernameCollector(collector))
    }
}
