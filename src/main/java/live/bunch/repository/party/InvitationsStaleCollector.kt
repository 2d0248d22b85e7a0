/*
 * A collector that ignores the boolean it receives and marks the repository's invitations stale on
 * every emission.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.FlowCollector

private class InvitationsStaleCollector(
    private val repository: PartyRepositoryImpl
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        repository.invitations.markStale()
    }
}
