package live.bunch.repository.utils

/**
 * Pairs a value with the one before it; previous is null when there was none.
 */
data class CurrentAndPreviousTuple<T>(
    val current: T,
    val previous: T?,
)
