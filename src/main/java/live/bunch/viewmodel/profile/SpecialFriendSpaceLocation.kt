/*
 * Fills a caller's collector with the space location of an account. A null id emits one null, and
 * any other id emits everything friendSpaceLocation produces from the helper's repositories and
 * the controller's spaceDetails. The call suspends until that flow completes, because emitAll
 * collects it fully.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.AccountId
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.util.friendSpaceLocation

@OptIn(ExperimentalCoroutinesApi::class)
internal class SpecialFriendSpaceLocation(
    private val helper: ProfileViewModelHelperImpl,
    private val userController: ProfileViewModelHelperImpl.UserControllerImpl
) {
    /**
     * The collector is passed in rather than returned, so this can run inside a flow builder that
     * already owns one.
     */
    suspend operator fun invoke(collector: FlowCollector<SpaceLocation?>, id: AccountId?) {
        collector.emitAll(
            if (id == null) {
                flowOf(null)
            } else {
                friendSpaceLocation(
                    helper.accountRepository,
                    helper.userProfileRepository,
                    userController.spaceDetails,
                    id
                )
            }
        )
    }
}
