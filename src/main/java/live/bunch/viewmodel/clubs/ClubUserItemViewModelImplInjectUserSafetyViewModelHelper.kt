/*
 * Wraps a Koin lookup of UserSafetyViewModelHelper in a zero-argument function, so the helper is
 * resolved only at invoke time.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves UserSafetyViewModelHelper from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectUserSafetyViewModelHelper(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * Each call performs a fresh lookup. Whether repeated calls return one shared instance depends
   * on the Koin definition, and a missing one makes get throw.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<UserSafetyViewModelHelper>(qualifier, parameters)
}
