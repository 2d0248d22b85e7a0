/*
 * Value types for an account's presence: a versioned record whose Status is either Online,
 * carrying a start time plus optional party, game and space presences, or Offline, carrying an
 * optional last-seen time. Equality, hashing and toString are all written by hand, so comparing
 * two records checks account and version, then defers to the Status subclass, which in turn defers
 * to each nested presence's own equals.
 */
package live.bunch.model.friend

import live.bunch.model.AccountId
import live.bunch.model.Timestamp

class AccountPresenceStatus(
    val accountId: AccountId,
    val version: Int,
    val status: Status,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountPresenceStatus) return false

        if (accountId != other.accountId) return false
        if (version != other.version) return false
        // Status declares no equals itself, so this uses the Online or Offline override; an Online
        // never equals an Offline because each checks its own class.
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        // Standard 31-multiplier combination; version is already an Int, so it is added directly.
        result = 31 * result + version
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountPresenceStatus(accountId=$accountId, version=$version, status=$status)"
    }

    sealed class Status {
        class Online(
            val onlineSince: Timestamp,
            val partyPresence: PartyPresence?,
            val integratedGamePresence: IntegratedGamePresence?,
            val spaceInstancePresence: SpaceInstancePresence?,
        ) : Status() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Online) return false

                if (onlineSince != other.onlineSince) return false
                if (partyPresence != other.partyPresence) return false
                if (integratedGamePresence != other.integratedGamePresence) return false
                if (spaceInstancePresence != other.spaceInstancePresence) return false

                return true
            }

            override fun hashCode(): Int {
                var result = onlineSince.hashCode()
                // A missing presence hashes to 0, so two Online values with equal onlineSince and
                // all three presences null get the same hash, matching equals.
                result = 31 * result + (partyPresence?.hashCode() ?: 0)
                result = 31 * result + (integratedGamePresence?.hashCode() ?: 0)
                result = 31 * result + (spaceInstancePresence?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Online(onlineSince=$onlineSince, partyPresence=$partyPresence, integratedGamePresence=$integratedGamePresence, spaceInstancePresence=$spaceInstancePresence)"
            }
        }

        class Offline(val lastSeen: Timestamp?) : Status() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Offline) return false

                if (lastSeen != other.lastSeen) return false

                return true
            }

            override fun hashCode(): Int {
                // A null lastSeen hashes to 0, consistent with equals treating two null lastSeen
                // values as equal.
                return lastSeen?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "Offline(lastSeen=$lastSeen)"
            }
        }
    }

}
