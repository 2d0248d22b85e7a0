/*
 * A singleton predicate that ignores its Unit argument and always returns true.
 */
package live.bunch.viewmodel.space

internal object JoinByPartyIdUnitToTrue : (Unit) -> Boolean by { true }
