/*
 * Holds an event whose duration is filled in when endTimeMs is assigned. Set startTimeMs first,
 * because the difference is taken at that moment.
 */
package live.bunch.overlay.analytics

class AnalyticsTimedEvent(
    val name: String,
    val payload: MutableMap<String, Any>,
    val updatePayloadWithDuration: (MutableMap<String, Any>, durationMs: Long) -> Unit
) {
    var startTimeMs: Long = 0
    var endTimeMs: Long = 0
        set(value) {
            field = value
            updatePayloadWithDuration(payload, field - startTimeMs)
        }
}
