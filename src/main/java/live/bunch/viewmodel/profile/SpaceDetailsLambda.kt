/*
 * Turns the controller's presence stream into the details of the space that presence is in, looked
 * up through the helper's space repository. A missing presence or space id yields a single null.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.space.SpaceDetails

@OptIn(ExperimentalCoroutinesApi::class)
internal class SpaceDetailsLambda(
    private val userController: ProfileViewModelHelperImpl.UserControllerImpl,
    private val helper: ProfileViewModelHelperImpl
) : () -> Flow<SpaceDetails?> {
    override fun invoke(): Flow<SpaceDetails?> =
        userController.userPresence.flatMapLatest { presence ->
            val spaceId = presence?.spaceInstanceId
            if (presence == null || spaceId == null) {
                flowOf(null)
            } else {
                helper.spaceRepository.spaceDetails(spaceId)
            }
        }
}
