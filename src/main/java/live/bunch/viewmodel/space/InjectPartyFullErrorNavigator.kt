/*
 * Exposes a PartyFullErrorViewModel.Navigator as a function of no arguments that resolves it
 * through Koin when called. The call is delegated to f. The secondary constructor builds f from a
 * component, an optional qualifier and an optional parameters supplier.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPartyFullErrorNavigator(
  private val component: KoinComponent,
  private val f: () -> PartyFullErrorViewModel.Navigator
) : Function0<PartyFullErrorViewModel.Navigator> by f {
  constructor(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
  ) : this(component, {
    // Scoped components use their own scope; everything else goes to the global root scope.
    if (component is KoinScopeComponent) {
      component.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
      component.getKoin().scopeRegistry.rootScope
        .get(qualifier = qualifier, parameters = parameters)
    }
  })
}
