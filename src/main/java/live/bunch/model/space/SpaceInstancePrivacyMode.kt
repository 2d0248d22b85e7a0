/*
 * Wraps a single flag recording whether a space instance is locked.
 */
package live.bunch.model.space

public data class SpaceInstancePrivacyMode(private val locked: Boolean)
