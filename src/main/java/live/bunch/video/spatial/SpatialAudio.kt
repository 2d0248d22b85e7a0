package live.bunch.video.spatial

import live.bunch.model.RtcUserId
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Maps participant positions to per-listener gain, and caps how many participants stay audible.
 */
class SpatialAudio {

    /**
     * Relative gain (0-100%) at which participant [userId] is heard.
     */
    data class GainMap(
        val userId: RtcUserId,
        val relativeGain: Float,
    )

    /**
     * Represents user position in space.
     *
     * @property posX X coordinate.
     * @property posY Y coordinate.
     * @property posZ Z coordinate.
     */
    data class UserPosition(
        val userId: RtcUserId,
        val posX: Float,
        val posY: Float,
        val posZ: Float,
    ) {

        /**
         * Calculates Euclidean distance between two user positions.
         *
         * @param other The other user.
         *
         * @return Euclidean distance.
         */
        fun distanceTo(other: UserPosition): Float {
            // Straight-line distance in the same units as the 2–6 m thresholds used for gain.
            return abs(
                sqrt(
                    (other.posX - this.posX).pow(2) +
                            (other.posY - this.posY).pow(2) +
                            (other.posZ - this.posZ).pow(2)
                )
            )
        }
    }

    companion object {
        /**
         * Map between Euclidean distance ranges and gain:
         * 1) 0-2m remains 100% gain,
         * 2) 2-6m linearly decreases to 0% in relation to the distance.
         *
         *      [1]      [2]
         *   ----------|-------> distance
         *   0          2       6
         *   |
         *   100%       -> gain
         *
         * @param centeredOn The center user position.
         * @param positionMap Participants position map.
         *
         * @return Gain map.
         */
        fun calculateGainMap(positionMap: List<UserPosition>, centeredOn: RtcUserId): List<GainMap> {
            // Copied so the listener can be removed without changing the caller's list.
            val mutablePositionMap = positionMap.toMutableList()
            // If the listener has no position, no gains can be computed, so the result is empty.
            val centeredOnPosition = mutablePositionMap.indexOfFirst { it.userId == centeredOn }.takeIf { it != -1 } ?: return emptyList()
            // Only the first entry for the listener is removed, so the listener never gets a gain
            // for itself; a duplicate entry would stay and get 100%.
            val centeredOnPositionObj = mutablePositionMap.removeAt(centeredOnPosition)

            return mutablePositionMap.map { userPosition ->
                val distance = centeredOnPositionObj.distanceTo(userPosition)

                GainMap(
                    userId = userPosition.userId,
                    relativeGain = distance.normalizedDistanceToGain(),
                )
            }
        }

        /**
         * Normalize farthest users in terms of audio gain. A [maxParticipantCount]-th closest users are kept in range 0-100%, remaining
         * users have gain = 0%. Closest user in tern means a user that produces the highest gain.
         * If provided gain map has less user than [maxParticipantCount] it is returned as-is.
         *
         * @param maxParticipantCount Maximum count of participants that can be heard by other participants.
         *
         * @return Normalized gain map.
         */
        fun normalizedClosestGainMap(maxParticipantCount: Int, gainMap: List<GainMap>): List<GainMap> {
            // When no trimming is needed, the input order is kept.
            if (gainMap.size <= maxParticipantCount) {
                // There are less participants than maximum.
                return gainMap
            }

            // Sort map according to gain. The highest value (closest user) we keep, the rest will be zero-ed.
            return gainMap
                .sortedByDescending { it.relativeGain }
                .mapIndexed { index, gainMap ->
                    if (index < maxParticipantCount) {
                        // Beyond the limit, the result comes back sorted by descending gain, not
                        // in input order. Equal gains keep their input order because the sort is
                        // stable, which decides who is cut at the boundary. A limit of zero or
                        // less zeroes everyone.
                        gainMap
                    } else {
                        gainMap.copy(relativeGain = 0f)
                    }
                }
        }

        /**
         * Maps between distance and gain in percentage.
         *
         * @param this@normalizedDistanceToGain Distance between two users in meters.
         *
         * @return Gain in percentage. Lower distance means higher gain.
         */
        private fun Float.normalizedDistanceToGain(): Float {
            val minDist = 2f // 0-2m remains 100% gain.
            val maxDist = 6f // 2-6m linearly decreases to 0% in relation to the distance.

            // Clamping to [2, 6] gives 100% at 2 m or closer and 0% at 6 m or farther. For
            // example, 4 m gives (4 − 6) / (2 − 6) × 100 = 50%, and 5 m gives 25%. At 6 m the raw
            // result is −0, which absoluteValue turns into 0.
            return (((this.coerceIn(minimumValue = minDist, maximumValue = maxDist) - maxDist)
                    / (minDist - maxDist) * 100).absoluteValue)
        }
    }
}
