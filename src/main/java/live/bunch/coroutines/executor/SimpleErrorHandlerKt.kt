@file:JvmName("SimpleErrorHandlerKt")

package live.bunch.coroutines.executor

/**
 * Always declines, so the provider's default handler takes the error.
 */
fun fallbackToDefaultErrorHandler(): SimpleErrorHandler {
    return SimpleErrorHandler { false }
}

/**
 * Always claims the error, so the default handler never runs.
 */
fun swallowAllErrors(): SimpleErrorHandler {
    return SimpleErrorHandler { true }
}

/**
 * A SimpleErrorHandler body that claims errors of type T and passes every other error on.
 */
inline fun <reified T : Throwable> swallowErrorsOfType(): suspend (Throwable) -> Boolean = { it is T }
