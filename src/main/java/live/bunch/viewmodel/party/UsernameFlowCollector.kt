/*
 * Passes each emitted username string to the downstream collector exactly as received.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class UsernameFlowCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    downstream.emit(value)
  }
}
