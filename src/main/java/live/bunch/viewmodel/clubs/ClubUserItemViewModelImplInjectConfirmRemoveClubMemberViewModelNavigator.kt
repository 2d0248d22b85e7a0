/*
 * Wraps a Koin lookup of ConfirmRemoveClubMemberViewModel.Navigator in a zero-argument function,
 * so the navigator is resolved only on invoke.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves ConfirmRemoveClubMemberViewModel.Navigator from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectConfirmRemoveClubMemberViewModelNavigator(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    // A component without its own scope still needs a Koin instance. getKoin supplies it, and the
    // lookup then runs against that instance's root scope.
    component.getKoin().scopeRegistry.rootScope
  }).`get`<ConfirmRemoveClubMemberViewModel.Navigator>(qualifier, parameters)
}
