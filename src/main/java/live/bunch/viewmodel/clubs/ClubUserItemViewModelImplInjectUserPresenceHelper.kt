/*
 * Wraps a Koin lookup of UserPresenceHelper in a zero-argument function, so the helper is resolved
 * only when invoke runs.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.presence.UserPresenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves UserPresenceHelper from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectUserPresenceHelper(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The component's type decides the search start. A KoinScopeComponent uses its own scope, and
   * anything else falls through to the root scope below.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<UserPresenceHelper>(qualifier, parameters)
}
