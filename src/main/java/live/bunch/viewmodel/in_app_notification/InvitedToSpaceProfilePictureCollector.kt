/*
 * Turns an untyped flow collector into a ProfilePicture collector by casting each emitted value
 * and forwarding it downstream.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

@Suppress("UNCHECKED_CAST")
internal class InvitedToSpaceProfilePictureCollector<T>(private val collector: FlowCollector<ProfilePicture>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-ProfilePicture value fails this cast, and the exception ends the
        // collection.
        collector.emit(value as ProfilePicture)
    }
}
