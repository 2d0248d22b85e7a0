/*
 * Wraps a Koin lookup of UserProfileViewModel.Navigator in a zero-argument function, so the
 * navigator is resolved only when invoke runs.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves UserProfileViewModel.Navigator from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectUserProfileViewModelNavigator(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The scope is chosen at call time. A KoinScopeComponent searches its own scope, otherwise the
   * root scope is used, and the untyped result needs a cast.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<UserProfileViewModel.Navigator>(qualifier, parameters)
}
