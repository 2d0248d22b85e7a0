/*
 * Callable factory for a profile flow that follows the controller's current account id. It
 * switches to that account's repository profile stream and emits a single null while the id is
 * null.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.UserProfile

internal class UserProfileFlowFactory(
    private val controller: ProfileViewModelHelperImpl.UserControllerImpl,
    private val helper: ProfileViewModelHelperImpl
) :
    () -> Flow<UserProfile?> {
    /**
     * transformLatest cancels the previous profile collection when the id changes, so a replaced
     * account's profile never follows a newer one.
     */
    override fun invoke(): Flow<UserProfile?> = controller.accountId.transformLatest {
        emitAll(
            if (it == null) flowOf(null) else
                helper.userProfileRepository.profile(it)
        )
    }
}
