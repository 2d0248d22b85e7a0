/*
 * Declares one flow that emits sets of account IDs for users in audio range.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId

interface UsersInAudioRangeProvider {
    val usersInAudioRange: Flow<Set<AccountId>>
}
