/*
 * Supplies a PermissionsManager from Koin on demand, and looks it up again on each call of the
 * function rather than once at construction.
 */
package live.bunch.repository.account

import live.bunch.managers.permissions.PermissionsManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class PermissionsManagerInjector(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> PermissionsManager {
  override fun invoke(): PermissionsManager {
    // Scoped components resolve from their own scope, others from the root scope
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    // The qualifier and the parameters factory may both be null, and both are passed unchanged to
    // the scope lookup.
    return scope.get(PermissionsManager::class, qualifier, parameters)
  }
}
