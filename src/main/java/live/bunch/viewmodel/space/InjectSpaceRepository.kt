/*
 * Hands out a SpaceRepository resolved from Koin whenever the instance is invoked, by delegating
 * to f. The secondary constructor derives f from a component, an optional qualifier and optional
 * parameters.
 */
package live.bunch.viewmodel.space

import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectSpaceRepository(private val component: KoinComponent, private val f: () -> SpaceRepository) :
  Function0<SpaceRepository> by f {
  constructor(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
  ) : this(component, {
    // Scope-owning components query their own scope; other components query the root scope.
    if (component is KoinScopeComponent) {
      component.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
      component.getKoin().scopeRegistry.rootScope
        .get(qualifier = qualifier, parameters = parameters)
    }
  })
}
