/*
 * Wraps a collector of profile pictures so it can be handed untyped values, each expected to be a
 * DiffableProfilePicture or null.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.profile.DiffableProfilePicture

class ProfilePictureCollector<T>(
    private val collector: FlowCollector<ProfilePicture?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null passes through as a null picture. Values of another type make the cast throw.
        val profilePictureDiffable = value as DiffableProfilePicture?
        collector.emit(profilePictureDiffable?.profilePicture)
    }
}
