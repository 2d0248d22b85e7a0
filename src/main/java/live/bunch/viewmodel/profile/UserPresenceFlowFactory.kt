/*
 * Callable factory for a presence flow that follows the controller's current account id. It
 * switches to that account's presence stream and emits a single null while the id is null.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import live.bunch.viewmodel.presence.UserPresenceHelper

internal class UserPresenceFlowFactory(
    private val controller: ProfileViewModelHelperImpl.UserControllerImpl,
    private val helper: ProfileViewModelHelperImpl
) :
    () -> Flow<UserPresenceHelper.Presence?> {
    /**
     * transformLatest cancels the previous account's presence collection as soon as a new id
     * arrives, so an older account's presence is not emitted after a newer id.
     */
    override fun invoke(): Flow<UserPresenceHelper.Presence?> = controller.accountId.transformLatest {
        emitAll(
            if (it == null) flowOf(null) else
                helper.userPresenceHelper.presence(it)
        )
    }
}
