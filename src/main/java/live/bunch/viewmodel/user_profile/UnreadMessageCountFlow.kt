/*
 * Exposes an untyped flow as Flow<Int> by wrapping the caller's collector in a new
 * UnreadMessageCountCollector on every collect.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountFlow(private val upstream: Flow<*>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(
      UnreadMessageCountCollector(collector)
    )
}
