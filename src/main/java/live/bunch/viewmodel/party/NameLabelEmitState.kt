/*
 * Turns each space-details value into a display label and forwards it to the wrapped collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceType

class NameLabelEmitState(private val collector: FlowCollector<String?>) :
    FlowCollector<SpaceDetails?> {
    override suspend fun emit(value: SpaceDetails?) {
        // Public space names are shown in full; others are cut to 10 characters.
        val name: String? = if (value?.spaceType === SpaceType.PUBLIC) {
            // Matching PUBLIC proves the value is non-null, so no safe call is needed here.
            value.name.rawValue
        } else {
            // A 12-character name becomes its first 10 characters plus an ellipsis, while exactly
            // 10 characters pass unchanged. A null input emits null.
            value?.name?.rawValue
                ?.let { if (it.length > 10) "${it.take(10)}…" else it }
        }
        collector.emit(name)
    }
}
