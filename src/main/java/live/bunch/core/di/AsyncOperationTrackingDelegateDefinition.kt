/*
 * Tells Koin how to build the AsyncOperationTrackingDelegate: a
 * FirebaseTraceAsyncOperationTrackingDelegate given the firebasePerformanceTraceTracker resolved
 * from the same scope, with the parameters argument left unused.
 */
package live.bunch.core.di

import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.metrics.FirebaseTraceAsyncOperationTrackingDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AsyncOperationTrackingDelegateDefinition :
    Function2<Scope, ParametersHolder, AsyncOperationTrackingDelegate> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AsyncOperationTrackingDelegate {
        return FirebaseTraceAsyncOperationTrackingDelegate(
            firebasePerformanceTraceTracker = scope.get(),
        )
    }

}
