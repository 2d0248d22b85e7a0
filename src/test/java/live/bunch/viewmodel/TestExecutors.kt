/*
 * testExecutorProvider builds the app's AsyncExecutorProviderImpl on the given scope. Errors are
 * passed to swallowAllErrors, and operation tracking ignores every start and completion.
 */
package live.bunch.viewmodel

import kotlinx.coroutines.CoroutineScope
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncExecutorProviderImpl
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.coroutines.executor.swallowAllErrors

/** The app's executor provider on a test scope, with no operation tracking. */
fun testExecutorProvider(scope: CoroutineScope): AsyncExecutorProvider =
    AsyncExecutorProviderImpl(swallowAllErrors(), object : AsyncOperationTrackingDelegate {
        // A new operation for each label; the label itself is not used.
        override fun newOperation(label: String) = object : AsyncOperationTrackingDelegate.Operation {
            override fun onStart() = Unit
            override fun onComplete(error: Throwable?) = Unit
        }
    }, scope)
