/*
 * Exposes an untyped upstream flow as a Flow<String> by collecting it through
 * UsernameMappedCollector, which casts each value.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsernameMappedFlow(
    private val upstream: Flow<*>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(collector = UsernameMappedCollector(to = collector))
    }
}
