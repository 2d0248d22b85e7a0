/*
 * Forwards each emitted ProfilePicture to the downstream collector as the same instance, with no
 * filtering or deduplication.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureFlowCollector(private val downstream: FlowCollector<ProfilePicture>) :
  FlowCollector<ProfilePicture> {
  override suspend fun emit(value: ProfilePicture) {
    downstream.emit(value)
  }
}
