/*
 * A suspend action that kicks the given account from home through the view model's space
 * repository and checks the returned result with requireSuccess.
 */
package live.bunch.viewmodel.party

import live.bunch.model.AccountId
import live.bunch.network.requireSuccess

internal class KickFromHomeLambda(
        private val viewModel: ParticipantViewModelImpl,
        private val accountId: AccountId
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            viewModel.spaceRepository.kickFromHome(accountId).requireSuccess()
        }
    }
