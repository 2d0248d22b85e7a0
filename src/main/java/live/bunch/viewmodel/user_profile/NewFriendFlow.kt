/*
 * Narrows a Boolean? flow to Boolean through NewFriendCollector's cast, so an upstream null
 * throws.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NewFriendFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(NewFriendCollector(collector))
  }
}
