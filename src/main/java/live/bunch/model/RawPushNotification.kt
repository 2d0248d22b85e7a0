/*
 * Holds a map of string keys to nullable values; two instances are equal when their maps are
 * equal.
 */
package live.bunch.model

data class RawPushNotification(val data: Map<String, Any?>)
