package live.bunch.model.space

import live.bunch.model.AccountId

/**
 * Represents a bunchie position.
 *
 * @property accountId The account ID.
 * @property posX The position of the x-axis.
 * @property posY The position of the y-axis.
 * @property posZ The position of the z-axis.
 */
public class BunchiePosition(
    public val accountId: AccountId,
    public val posX: Float,
    public val posY: Float,
    public val posZ: Float
) {

    /**
     * Floats are compared with compareTo rather than ==, so NaN equals NaN and 0.0f differs from
     * -0.0f, keeping equals consistent with Float.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BunchiePosition) {
            return false
        }

        if (accountId != other.accountId) {
            return false
        }

        if (posX.compareTo(other.posX) != 0) {
            return false
        }

        if (posY.compareTo(other.posY) != 0) {
            return false
        }

        if (posZ.compareTo(other.posZ) != 0) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()

        // Float.hashCode hashes the bit pattern, matching the compareTo-based equality above;
        // switching either side to == would break that agreement.
        result = 31 * result + posX.hashCode()
        result = 31 * result + posY.hashCode()
        result = 31 * result + posZ.hashCode()

        return result
    }

    override fun toString(): String {
        return "BunchiePosition(accountId=$accountId, posX=$posX, posY=$posY, posZ=$posZ)"
    }
}
