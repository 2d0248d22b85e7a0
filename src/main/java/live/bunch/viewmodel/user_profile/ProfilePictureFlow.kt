/*
 * Gives an untyped flow the type Flow<ProfilePicture>: each collect call subscribes upstream once,
 * routing values through a fresh ProfilePictureCollector that casts them.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureFlow(private val upstream: Flow<*>) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) = upstream.collect(
      ProfilePictureCollector(collector)
    )
}
