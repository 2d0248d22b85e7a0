/*
 * Exposes a Boolean? flow as Boolean, casting each value in RoomLockedCollector; a null throws.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RoomLockedFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(RoomLockedCollector(collector))
  }
}
