/*
 * Wraps a Koin lookup of AsyncExecutorProvider in a zero-argument function, so nothing is resolved
 * until invoke runs and the scope is picked at that moment.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves AsyncExecutorProvider from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectAsyncExecutorProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The result is typed Any?, so the caller must cast it. If no matching definition exists, Koin's
   * get throws rather than returning null.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<AsyncExecutorProvider>(qualifier, parameters)
}
