/*
 * Forwards each upstream value as a nullable ProfilePicture, so null values pass through
 * unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMapCollector<T : Any?>(
    private val collector: FlowCollector<ProfilePicture?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value of any other type makes this cast throw.
        collector.emit(value as ProfilePicture?)
    }
}
