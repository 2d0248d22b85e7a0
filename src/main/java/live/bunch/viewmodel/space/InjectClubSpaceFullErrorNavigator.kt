/*
 * Makes ClubSpaceFullErrorViewModel.Navigator available as a callable that resolves it through
 * Koin. Calls go straight to f. The secondary constructor's lambda captures the component,
 * qualifier and parameters, so resolution waits until the first and each later invocation.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectClubSpaceFullErrorNavigator(
  private val component: KoinComponent,
  private val f: () -> ClubSpaceFullErrorViewModel.Navigator
) : Function0<ClubSpaceFullErrorViewModel.Navigator> by f {
  constructor(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
  ) : this(component, {
    // Scope-aware components resolve here; plain KoinComponents use the root scope below.
    if (component is KoinScopeComponent) {
      component.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
      component.getKoin().scopeRegistry.rootScope
        .get(qualifier = qualifier, parameters = parameters)
    }
  })
}
