/*
 * Pairs the two special event kinds with their dollar-prefixed string names.
 */
package amplitude.ampli

enum class EventType(val value: String) {
    Identify("\$identify"),
    GroupIdentify("\$groupidentify")
}
