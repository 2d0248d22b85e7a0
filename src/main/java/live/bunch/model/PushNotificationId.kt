/*
 * Wraps one string in its own type, compared by content, so it can't be swapped for other string
 * wrappers.
 */
package live.bunch.model

data class PushNotificationId(val rawValue: String)
