/*
 * Re-types an untyped flow as nullable ProfilePicture values; each collection collects the source
 * flow through a ProfilePictureMapCollector that wraps the given collector.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

public class ProfilePictureMapFlow(
  private val flow: Flow<*>,
) : Flow<ProfilePicture?> {
  override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
    flow.collect(ProfilePictureMapCollector(collector))
  }
}
