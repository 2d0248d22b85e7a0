/*
 * Gives deferred access to a GlobalNavigationHelper. Invoking the object calls f. The secondary
 * constructor fills f with a Koin lookup that uses the captured qualifier and parameters, where
 * null means none were supplied.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.navigation.GlobalNavigationHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectGlobalNavigationHelper(private val component: KoinComponent, private val f: () -> GlobalNavigationHelper) :
  Function0<GlobalNavigationHelper> by f {
  constructor(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
  ) : this(component, {
    // The branch picks the scope to query: the component's own scope when it has one, otherwise
    // the root scope.
    if (component is KoinScopeComponent) {
      component.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
      component.getKoin().scopeRegistry.rootScope
        .get(qualifier = qualifier, parameters = parameters)
    }
  })
}
