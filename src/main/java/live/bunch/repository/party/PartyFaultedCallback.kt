/*
 * When invoked, reports the stored party id to the repository's partyRequests.faulted.
 */
package live.bunch.repository.party

import live.bunch.model.PartyId

internal class PartyFaultedCallback(
    private val repository: PartyRepositoryImpl,
    private val partyId: PartyId
) : () -> Unit {
    override fun invoke() {
        repository.partyRequests.faulted(partyId)
    }
}
