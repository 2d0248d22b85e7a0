/*
 * Adapts a typed FlowCollector to Any? input and checks that each value is a
 * DiffableProfilePicture before forwarding it.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

class ProfilePictureFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The nullable cast lets null through, while any other type throws ClassCastException
        // before reaching the wrapped collector.
        val newValue = (value as DiffableProfilePicture?) as T
        collector.emit(newValue)
    }
}
