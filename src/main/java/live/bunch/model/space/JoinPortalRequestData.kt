/*
 * Carries a session ID, a destination space and an account count as an immutable value whose
 * equality and hash use all three fields.
 */
package live.bunch.model.space

public class JoinPortalRequestData(public val sessionId: String, public val destinationSpaceId: SpaceId, public val numAccounts: Int) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is JoinPortalRequestData) {
      return false
    }

    if (sessionId != other.sessionId) {
      return false
    }

    if (destinationSpaceId != other.destinationSpaceId) {
      return false
    }

    if (numAccounts != other.numAccounts) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = sessionId.hashCode()

    result = 31 * result + destinationSpaceId.hashCode()
    // Field order matters here: reordering these steps would change the hashes, since each earlier
    // result is multiplied by 31 before the next field is added.
    result = 31 * result + numAccounts.hashCode()

    return result
  }

  override fun toString(): String {
    return "JoinPortalRequestData(sessionId=$sessionId, destinationSpaceId=$destinationSpaceId, numAccounts=$numAccounts)"
  }
}
