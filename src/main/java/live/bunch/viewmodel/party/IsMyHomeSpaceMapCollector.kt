/*
 * Relays every emitted value to a Boolean collector after casting it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class IsMyHomeSpaceMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // Null or non-Boolean values fail the cast.
    downstream.emit(value as Boolean)
  }
}
