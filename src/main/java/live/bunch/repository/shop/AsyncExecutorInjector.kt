/*
 * Resolves an AsyncExecutorProvider from Koin on every invoke, letting callers hold a supplier
 * rather than the instance.
 */
package live.bunch.repository.shop

import live.bunch.coroutines.executor.AsyncExecutorProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AsyncExecutorInjector(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> AsyncExecutorProvider {

  override fun invoke(): AsyncExecutorProvider {
    // A scope component resolves from its own scope; any other component falls back to the root
    // scope.
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get(qualifier, parameters)
  }

}
