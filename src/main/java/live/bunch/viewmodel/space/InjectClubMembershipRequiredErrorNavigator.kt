/*
 * Wraps a lookup of ClubMembershipRequiredErrorViewModel.Navigator as a no-argument function, so
 * callers get the navigator only when they invoke it. The delegated function f does the work. The
 * secondary constructor turns a Koin component, an optional qualifier and optional parameters into
 * that f.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectClubMembershipRequiredErrorNavigator(
  private val component: KoinComponent,
  private val f: () -> ClubMembershipRequiredErrorViewModel.Navigator
) : Function0<ClubMembershipRequiredErrorViewModel.Navigator> by f {
  constructor(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
  ) : this(component, {
    // The check runs on every invocation, because it sits inside the lambda rather than in the
    // constructor body.
    if (component is KoinScopeComponent) {
      component.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
      component.getKoin().scopeRegistry.rootScope
        .get(qualifier = qualifier, parameters = parameters)
    }
  })
}
