/*
 * Supplies an IAPHelper by looking it up in Koin on each call, using the given qualifier and
 * parameters.
 */
package live.bunch.repository.shop

import live.bunch.platform.IAPHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IapHelperInjector(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> IAPHelper {

  override fun invoke(): IAPHelper {
    // Scope components resolve from their own scope and all other components from the root scope.
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get(qualifier, parameters)
  }

}
