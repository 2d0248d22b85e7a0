/*
 * Exposes an untyped flow as Flow<URL?>; each collect runs upstream once, through a
 * GameIconUrlMapCollector wrapping the caller's collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

public class GameIconUrlMapFlow(
    private val upstream: Flow<Any?>,
) : Flow<URL?> {
  public override suspend fun collect(collector: FlowCollector<URL?>) {
    upstream.collect(GameIconUrlMapCollector(collector))
  }
}
