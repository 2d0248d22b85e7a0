/*
 * Presents an untyped flow as ProfilePicture values by wrapping each downstream collector in
 * ParticipantProfilePictureMapCollector.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ParticipantProfilePictureMapFlow(private val flow: Flow<Any?>) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        // Every collect call re-collects the upstream, so each collector sees its values
        // independently.
        flow.collect(ParticipantProfilePictureMapCollector(collector))
    }
}
