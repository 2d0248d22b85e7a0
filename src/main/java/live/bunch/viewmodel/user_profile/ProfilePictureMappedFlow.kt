/*
 * Exposes an untyped upstream flow as a Flow<ProfilePicture> by routing upstream values through
 * ProfilePictureMappedCollector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMappedFlow(
    private val upstream: Flow<*>,
) : Flow<ProfilePicture> {

    /**
     * Nothing runs until collect is called, and each call collects upstream again from the start.
     */
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        upstream.collect(
            collector = ProfilePictureMappedCollector(
                to = collector
            )
        )
    }
}
