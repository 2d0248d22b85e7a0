/*
 * Narrows a Boolean? flow to Boolean through MutualFriendCountVisibleCollector's cast; a null
 * upstream value throws and ends collection.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MutualFriendCountVisibleFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(MutualFriendCountVisibleCollector(collector))
  }
}
