/*
 * Re-emits each upstream value downstream as a ProfilePicture, unchanged.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMappedCollector<T>(
    private val to: FlowCollector<ProfilePicture>,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Each value must be a non-null ProfilePicture, or this cast throws and ends collection.
        to.emit(value = value as ProfilePicture)
    }
}
