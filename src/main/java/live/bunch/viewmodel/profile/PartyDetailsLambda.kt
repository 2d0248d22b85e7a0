/*
 * Exposes the party details from the controller's presence flow as a function object. It emits
 * null whenever the presence itself is null.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.PartyDetails

internal class PartyDetailsLambda(
    private val userController: ProfileViewModelHelperImpl.UserControllerImpl
) : () -> Flow<PartyDetails?> {
    override fun invoke(): Flow<PartyDetails?> =
        userController.userPresence.map { it?.partyDetails }
}
