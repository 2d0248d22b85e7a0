/*
 * Builds a flow of profile pictures from a flow of user profiles. The same helper goes to each
 * ProfilePictureFlowCollector so that it can choose a background color.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture
import live.bunch.model.UserProfile

class ProfilePictureFlow(
    private val flow: Flow<UserProfile?>,
    private val helper: ProfileViewModelHelperImpl
) : Flow<ProfilePicture?> {

    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
        flow.collect(ProfilePictureFlowCollector(collector, helper))
    }
}
