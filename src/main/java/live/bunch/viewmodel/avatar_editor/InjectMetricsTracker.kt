/*
 * Supplies a MetricsTracker by looking it up in Koin whenever the object is called as a function.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.metrics.MetricsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectMetricsTracker(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : (() -> MetricsTracker) {

  override fun invoke(): MetricsTracker {
    // The scope is chosen at call time, either the KoinScopeComponent's own scope or the root
    // scope, and is queried with the stored qualifier and parameter factory.
    return with(component) {
      (if (this is KoinScopeComponent) this.scope else this.getKoin().scopeRegistry.rootScope)
        .get(
          clazz = MetricsTracker::class,
          qualifier = qualifier,
          parameters = parameters
        )
    }
  }
}
