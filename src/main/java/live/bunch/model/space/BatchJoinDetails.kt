/*
 * Holds a batch join ID and an account count as an immutable value compared field by field.
 */
package live.bunch.model.space

public class BatchJoinDetails(
    public val id: BatchJoinId,
    public val accountCount: kotlin.Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BatchJoinDetails) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (accountCount != other.accountCount) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()

        // For example, with an id hash of 7 and accountCount 3, the result is 31 * 7 + 3 = 220.
        result = 31 * result + accountCount.hashCode()

        return result
    }

    override fun toString(): String {
        return "BatchJoinDetails(id=$id, " +
            "accountCount=$accountCount)"
    }
}
