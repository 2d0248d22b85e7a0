package live.bunch.repository.utils

/**
 * Pairs a value with the one before it.
 */
data class CurrentAndPreviousTuple<T>(
    val current: T,
    val previous: T,
)
