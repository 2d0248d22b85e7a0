/*
 * Exposes an untyped flow as Flow<String>, wrapping the caller's collector in a new
 * UsernameCollector per collect call.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsernameFlow(private val upstream: Flow<*>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(
      UsernameCollector(collector)
    )
}
