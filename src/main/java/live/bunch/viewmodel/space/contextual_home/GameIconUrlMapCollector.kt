/*
 * Casts each untyped value to URL? and forwards it to the downstream collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

public class GameIconUrlMapCollector(
    private val downstream: FlowCollector<URL?>,
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    // Null is forwarded as is.
    downstream.emit( value as URL?)
  }
}
