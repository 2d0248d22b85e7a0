/*
 * Re-emits upstream Strings unchanged. Each collect call collects upstream again through a new
 * UsernameMapCollector.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsernameMapFlow(
  private val upstream: Flow<String>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(
      UsernameMapCollector(collector)
    )
  }
}
