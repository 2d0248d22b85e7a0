/*
 * Exposes an untyped flow as a flow of profile pictures: collect wraps the downstream collector in
 * the casting collector, so a mistyped upstream value throws out of collect.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class UserVideoObscuredProfilePictureFlow(private val flow: Flow<*>) :
    Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        flow.collect(
            UserVideoObscuredProfilePictureCollector(
                collector
            )
        )
    }
}
