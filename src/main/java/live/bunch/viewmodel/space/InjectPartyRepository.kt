/*
 * Provides a PartyRepository through Koin only when the instance is invoked, by delegating to f.
 * The secondary constructor creates f from the component, qualifier and parameters given to it.
 */
package live.bunch.viewmodel.space

import live.bunch.repository.party.PartyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPartyRepository(private val component: KoinComponent, private val f: () -> PartyRepository) :
  Function0<PartyRepository> by f {
  constructor(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
  ) : this(component, {
    // The component type decides whether lookup uses its scope or the root scope.
    if (component is KoinScopeComponent) {
      component.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
      component.getKoin().scopeRegistry.rootScope
        .get(qualifier = qualifier, parameters = parameters)
    }
  })
}
