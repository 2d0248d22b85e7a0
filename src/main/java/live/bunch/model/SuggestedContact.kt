/*
 * Splits suggestions into matched friend prospects and local contacts, whose high-potential data
 * may be null.
 */
package live.bunch.model

sealed class SuggestedContact {
    data class Matched(
        val friendProspect: FriendProspect,
    ) : SuggestedContact()

    data class Local(
        val contact: Contact,
        val highPotentialContact: HighPotentialContact?
    ) : SuggestedContact()
}
