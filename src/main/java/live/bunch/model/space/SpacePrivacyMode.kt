/*
 * Value type holding one locked flag; equality compares only that flag.
 */
package live.bunch.model.space

data class SpacePrivacyMode(val locked: Boolean)
