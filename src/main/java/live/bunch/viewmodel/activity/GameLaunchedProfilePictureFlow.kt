/*
 * Exposes an untyped upstream flow as a Flow<ProfilePicture>, re-emitting each collected value
 * after a cast, with no buffering or filtering.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class GameLaunchedProfilePictureFlow(
    private val upstream: Flow<Any?>
) : Flow<ProfilePicture> {

    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        // A null or other-typed value throws here and stops collection.
        upstream.collect { data ->
            collector.emit(data as ProfilePicture)
        }
    }
}
