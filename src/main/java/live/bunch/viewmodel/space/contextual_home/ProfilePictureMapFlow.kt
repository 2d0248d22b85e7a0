/*
 * Exposes an untyped flow as Flow<DiffableProfilePicture?>, typing values through
 * ProfilePictureMapCollector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

public class ProfilePictureMapFlow(
    private val upstream: Flow<Any?>,
) : Flow<DiffableProfilePicture?> {
  public override suspend fun collect(collector: FlowCollector<DiffableProfilePicture?>) {
    // Each collect call wraps its own collector, so no state is shared between collections.
    upstream.collect(ProfilePictureMapCollector(collector))
  }
}
