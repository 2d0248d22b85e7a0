/*
 * Supplies an AsyncExecutorProvider by looking it up in Koin on every invoke, so it can be passed
 * wherever a lazy factory of that type is expected.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAsyncExecutorProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : (() -> AsyncExecutorProvider) {

  override fun invoke(): AsyncExecutorProvider {
    // A KoinScopeComponent resolves from its own scope; any other component falls back to the root
    // scope, with the stored qualifier and parameters.
    return with(component) {
      (if (this is KoinScopeComponent) this.scope else this.getKoin().scopeRegistry.rootScope)
        .get(
          clazz = AsyncExecutorProvider::class,
          qualifier = qualifier,
          parameters = parameters
        )
    }
  }
}
