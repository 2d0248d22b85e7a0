/*
 * Looks up a MetricsTracker in Koin every time it is invoked, with the qualifier and parameters
 * fixed at construction.
 */
package live.bunch.repository.shop

import live.bunch.metrics.MetricsTracker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MetricsTrackerInjector(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> MetricsTracker {

  override fun invoke(): MetricsTracker {
    // Scope components search their own scope; plain components search the root scope.
    val scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get(qualifier, parameters)
  }

}
