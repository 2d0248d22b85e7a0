/*
 * Wraps a Boolean flow so that collecting it sends every value through an
 * AddButtonEnabledCollector before it reaches the caller's collector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddButtonEnabledFlow(private val flow: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(AddButtonEnabledCollector<Boolean>(collector))
    }
}
