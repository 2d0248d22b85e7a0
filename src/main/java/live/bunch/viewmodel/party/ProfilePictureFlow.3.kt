package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

/**
 * Cold pass-through: collecting this collects upstream once more and relays each picture as is.
 */
class ProfilePictureFlow(private val upstream: Flow<ProfilePicture>) : Flow<ProfilePicture> {
  override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
    upstream.collect(ProfilePictureFlowCollector(collector))
  }
}
