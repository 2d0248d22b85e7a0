/*
 * Exposes a group's display name, which may be null, along with its member count and profile
 * pictures, as flows.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.profile.DiffableProfilePicture

interface GroupDisplayHelper {

    val displayName: Flow<String?>

    val memberCount: Flow<Int>

    val profilePictures: Flow<List<DiffableProfilePicture>>

}
