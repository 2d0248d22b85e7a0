/*
 * Re-emits each upstream String unchanged. Every collect call collects upstream anew through a
 * fresh DisplayNameMapCollector.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMapFlow(
  private val upstream: Flow<String>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(
      DisplayNameMapCollector(collector)
    )
  }
}
