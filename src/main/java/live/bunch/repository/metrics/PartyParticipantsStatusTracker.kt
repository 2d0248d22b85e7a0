/*
 * Lets callers report that the participant with a given account was unblurred.
 */
package live.bunch.repository.metrics

import live.bunch.model.AccountId

interface PartyParticipantsStatusTracker {
    fun participantUnblurred(accountId: AccountId)
}
