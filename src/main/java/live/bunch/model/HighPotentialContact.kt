/*
 * Pairs a contact id with a count of known users tied to it.
 */
package live.bunch.model

data class HighPotentialContact(val contactId: Contact.Id, val knownBunchUserCount: Int)
