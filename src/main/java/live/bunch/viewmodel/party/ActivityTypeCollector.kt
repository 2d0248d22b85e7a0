/*
 * Turns each upstream ActivityDetails value into its ActivityType and passes it to the wrapped
 * collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.activity.ActivityType

class ActivityTypeCollector<T>(
    private val collector: FlowCollector<ActivityType?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value or any other ActivityDetails subtype maps to null; a non-null value of a
        // different type fails the cast.
        val type = when (value as ActivityDetails?) {
            is ActivityDetails.Game -> ActivityType.GAME
            is ActivityDetails.YouTube -> ActivityType.YOUTUBE
            is ActivityDetails.Photobooth -> ActivityType.PHOTOBOOTH
            else -> null
        }
        collector.emit(type)
    }
}
