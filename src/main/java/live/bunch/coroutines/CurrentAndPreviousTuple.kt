/*
 * Holds one value and the value before it, as emitted by withPreviousValue.
 */
package live.bunch.coroutines

data class CurrentAndPreviousTuple<T>(val current: T, val previous: T)
