/*
 * Wraps an app id string; instances are equal when strings match.
 */
package live.bunch.model

data class AgoraAppId(val id: String)
