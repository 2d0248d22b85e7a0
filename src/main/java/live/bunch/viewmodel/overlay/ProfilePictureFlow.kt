/*
 * Presents an untyped flow as a flow of ProfilePicture values: each collect call collects the
 * source again through ProfilePictureCollector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureFlow(private val flow: Flow<*>): Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        val converter = ProfilePictureCollector<Any?>(collector)
        // If a cast fails, the exception is thrown from this collect call.
        flow.collect(converter)
    }
}
