package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pass-through flow: each collection re-collects upstream and relays strings unchanged.
 */
class UsernameFlow(private val upstream: Flow<String>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(UsernameFlowCollector(collector))
  }
}
