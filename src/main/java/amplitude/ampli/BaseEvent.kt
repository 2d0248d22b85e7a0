/*
 * Holds an event's type name and property maps; subclasses fill eventType and eventProperties in
 * init, and equality compares the type and both maps.
 */
package amplitude.ampli

open class BaseEvent {
    open lateinit var eventType: String
    var eventProperties: MutableMap<String, Any?>? = null
    private var userProperties: Map<String, Any?>? = null

    override fun toString(): String {
        return "$eventType $userProperties $eventProperties"
    }

    override fun equals(other: Any?): Boolean {
        val event = other as? BaseEvent ?: return false
        return eventType == event.eventType && propertiesEquals(
            userProperties,
            event.userProperties
        ) && propertiesEquals(eventProperties, event.eventProperties)
    }

    private fun propertiesEquals(
        properties: Map<String, Any?>?,
        otherProperties: Map<String, Any?>?
    ): Boolean {
        // Null counts as empty; values are matched in iteration order by contentDeepEquals, so
        // arrays compare by contents, then key sets must match.
        return (properties ?: emptyMap<String, Any>()).values.toTypedArray()
            .contentDeepEquals((otherProperties ?: emptyMap<String, Any>()).values.toTypedArray()) && (properties
            ?: emptyMap<String, Any>()).keys == (otherProperties ?: emptyMap<String, Any>()).keys
    }
}
