/*
 * Merges profile picture flows into one flow of lists in array order, emitting once every source
 * has emitted and again whenever any source changes.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.bunch.viewmodel.profile.DiffableProfilePicture

internal class ProfilePicturesCombineFlow(private val flowArray: Array<Flow<DiffableProfilePicture>>) :
        Flow<List<DiffableProfilePicture>> by combine(*flowArray, transform = { it.toList() })
