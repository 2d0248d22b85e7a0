/*
 * Wraps a GameKey so game presence compares, hashes and prints by that key alone.
 */
package live.bunch.model.friend

import live.bunch.model.GameKey

class IntegratedGamePresence(
    val gameKey: GameKey,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegratedGamePresence) return false

        if (gameKey != other.gameKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Key's own hash, consistent with equals comparing only gameKey.
        return gameKey.hashCode()
    }

    override fun toString(): String {
        return "IntegratedGamePresence(gameKey=$gameKey)"
    }

}
