/*
 * Re-emits upstream ProfilePicture values unchanged. Each collect call starts a fresh upstream
 * collection that feeds a new ProfilePictureMapCollector.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureMapFlow(
  private val upstream: Flow<ProfilePicture>
) : Flow<ProfilePicture> {
  override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
    upstream.collect(
      ProfilePictureMapCollector(collector)
    )
  }
}
