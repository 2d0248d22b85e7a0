/*
 * Provides helpers for building interface implementations in tests. fake answers any interface
 * through a dynamic proxy that calls a lambda. executors builds the app's
 * AsyncExecutorProviderImpl on a given scope, with an error handler that returns false and
 * operation tracking that does nothing.
 */
package live.bunch.viewmodel

import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import live.bunch.coroutines.executor.AsyncExecutorProviderImpl
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.coroutines.executor.SimpleErrorHandler

/** An interface answered by [answer] (method name, arguments without the continuation). */
inline fun <reified T : Any> fake(noinline answer: (String, List<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val plain = args.orEmpty().filterNot { it is Continuation<*> }
        // Object methods are answered here, so printing, hashing or comparing a proxy never
        // reaches answer. equals is false even against itself, and every proxy hashes to 0. For a
        // suspend function the Continuation is filtered out above, and whatever answer returns
        // becomes its result without suspending.
        when (method.name) {
            "toString" -> T::class.simpleName
            "hashCode" -> 0
            "equals" -> false
            else -> answer(method.name, plain)
        }
    } as T

/** Executors that run in [scope] and leave every error unhandled. */
fun executors(scope: CoroutineScope) = AsyncExecutorProviderImpl(
    SimpleErrorHandler { false },
    object : AsyncOperationTrackingDelegate {
        // Each label gets a new operation whose start and completion hooks do nothing.
        override fun newOperation(label: String) = object : AsyncOperationTrackingDelegate.Operation {
            override fun onStart() = Unit
            override fun onComplete(error: Throwable?) = Unit
        }
    },
    scope,
)
