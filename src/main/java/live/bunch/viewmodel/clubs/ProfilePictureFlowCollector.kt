/*
 * Forwards each value downstream as a nullable ProfilePicture, so null passes through, while any
 * other type fails the cast.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

internal class ProfilePictureFlowCollector<T>(
    private val downstream: FlowCollector<ProfilePicture?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as ProfilePicture?)
    }
}
