/*
 * Presents an untyped flow as a Flow<Boolean>. Each collect call collects the source again and
 * sends its values through NewFriendCollector's cast.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewFriendFlow(private val flow: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NewFriendCollector<Any?>(collector))
    }
}
