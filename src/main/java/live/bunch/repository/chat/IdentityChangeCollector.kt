/*
 * Reacts to a stream of booleans by connecting the chat controller for one account on true and
 * disconnecting it on false. Each value is first checked against the controller's current
 * connection state, and only a needed change is handed to the repository's executor to run.
 */
package live.bunch.repository.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import live.bunch.chat.ChatController
import live.bunch.model.AccountId
import live.bunch.network.requireSuccess

internal class IdentityChangeCollector(
    private val repository: ChatRepositoryImpl,
    private val accountId: AccountId
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        // Only the first value of connectionState is taken, so this is a snapshot at emit time;
        // any state other than OFFLINE counts as connected.
        val currentState = repository.chatController.connectionState.first()

        // nothing to do when the connection is already in the requested state
        if ((value && currentState != ChatController.ConnectionState.OFFLINE)
            || (!value && currentState == ChatController.ConnectionState.OFFLINE)
        ) {
            return
        }

        repository.connectOrDisconnectExecutor.executeAsync {
            if (value) {
                repository.logger.d { "Connecting" }
                repository.chatController.connect(
                    accountId,
                    repository.tokenProvider
                ).requireSuccess()
                repository.logger.d { "Connected" }
            } else {
                repository.logger.d { "Disconnecting" }
                repository.chatController.disconnect()
                    .requireSuccess()
                repository.logger.d { "Disconnected" }
            }
        }
    }
}
