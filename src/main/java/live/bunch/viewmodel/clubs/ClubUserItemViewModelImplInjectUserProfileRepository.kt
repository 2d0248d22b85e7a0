/*
 * Wraps a Koin lookup of UserProfileRepository in a zero-argument function, so the repository is
 * fetched lazily when invoke is called.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.repository.profile.UserProfileRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves UserProfileRepository from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectUserProfileRepository(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The qualifier and the parameter factory are forwarded unchanged. Null for either means an
   * unqualified definition or no parameters respectively.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<UserProfileRepository>(qualifier, parameters)
}
