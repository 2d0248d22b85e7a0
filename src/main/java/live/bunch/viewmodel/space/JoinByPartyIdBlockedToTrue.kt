/*
 * A singleton function that returns true whatever Boolean it receives.
 */
package live.bunch.viewmodel.space

internal object JoinByPartyIdBlockedToTrue : (Boolean) -> Boolean by { true }
