/*
 * Turns each chat id from the source into a presence flag: non-null becomes true and null becomes
 * false.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatCID

public class ChatPresenceFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value that is not a ChatCID throws ClassCastException here.
        val value = value as ChatCID?
        collector.emit(value != null)
    }
}
