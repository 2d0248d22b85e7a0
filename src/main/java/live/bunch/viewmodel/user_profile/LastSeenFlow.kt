/*
 * Wraps a nullable Timestamp flow so every upstream value, null included, reaches the collector
 * unchanged through LastSeenCollector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

public class LastSeenFlow(private val upstream: Flow<Timestamp?>) : Flow<Timestamp?> {
  public override suspend fun collect(collector: FlowCollector<Timestamp?>) {
    upstream.collect(LastSeenCollector(collector))
  }
}
