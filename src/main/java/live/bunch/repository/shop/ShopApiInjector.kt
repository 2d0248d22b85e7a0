/*
 * Supplies a ShopApi resolved from Koin on each invoke, passing along the stored qualifier and
 * parameters.
 */
package live.bunch.repository.shop

import live.bunch.network.shop.ShopApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShopApiInjector(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> ShopApi {

  override fun invoke(): ShopApi {
    // A KoinScopeComponent resolves through its own scope; any other component uses the root scope
    // of its Koin instance.
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get(qualifier, parameters)
  }

}
