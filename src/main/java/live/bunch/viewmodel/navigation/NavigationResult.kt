/*
 * Holds either a value or an error from navigation.
 */
package live.bunch.viewmodel.navigation

data class NavigationResult<out T>(
    val value: T?,
    val error: Throwable?,
) {
    constructor(value: T) : this(value, null)

    constructor(error: Throwable) : this(null, error)

    /**
     * The mapper runs only when the value is non-null. For example, NavigationResult(error) keeps
     * its error and has a null value.
     */
    fun <U> map(
        mapper: (T) -> U
    ): NavigationResult<U> = NavigationResult(
        value = value?.let { mapper(it) },
        error = error)
}
