package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GameNameMapFlow(
    private val upstream: Flow<Any?>,
) : Flow<String?> {
  /**
   * Suspends until the upstream completes or a cast throws, forwarding each value as String?.
   */
  public override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect(GameNameMapCollector(collector))
  }
}
