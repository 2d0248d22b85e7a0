/*
 * Wraps a SpaceInstanceId as the space part of an online presence; equality, hash and toString use
 * only that id.
 */
package live.bunch.model.friend

import live.bunch.model.space.SpaceInstanceId

class SpaceInstancePresence(
    val spaceInstanceId: SpaceInstanceId,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpaceInstancePresence) return false

        if (spaceInstanceId != other.spaceInstanceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegates to the id's hash, matching equals on spaceInstanceId.
        return spaceInstanceId.hashCode()
    }

    override fun toString(): String {
        return "SpaceInstancePresence(spaceInstanceId=$spaceInstanceId)"
    }

}
