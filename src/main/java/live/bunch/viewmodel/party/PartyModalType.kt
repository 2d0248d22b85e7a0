/*
 * Enumerates the four situations in which the party modal can be shown.
 */
package live.bunch.viewmodel.party

enum class PartyModalType {
    ACTIVE_PARTY,
    INVITED_TO_PARTY,
    PARTY_KNOCK_ACCEPTED,
    JUST_MISSED
}
