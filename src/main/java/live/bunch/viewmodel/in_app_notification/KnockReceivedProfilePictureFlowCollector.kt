/*
 * Forwards each value to the wrapped ProfilePicture collector; the cast succeeds for
 * ProfilePicture instances and throws ClassCastException for any other type.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class KnockReceivedProfilePictureFlowCollector<T>(
    private val collector: FlowCollector<ProfilePicture>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collector.emit(value as ProfilePicture)
    }
}
