/*
 * Wraps an in-app notification id string; instances compare by value.
 */
package live.bunch.model

data class InAppNotificationId(val rawValue: String)
