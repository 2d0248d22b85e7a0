/*
 * Wraps a Koin lookup of ProfileViewModelHelper in a zero-argument function, so the helper is
 * resolved lazily at invoke time.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves ProfileViewModelHelper from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectProfileViewModelHelper(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * A null qualifier resolves the unqualified ProfileViewModelHelper definition. A non-null
   * qualifier picks the definition registered under that name.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<ProfileViewModelHelper>(qualifier, parameters)
}
