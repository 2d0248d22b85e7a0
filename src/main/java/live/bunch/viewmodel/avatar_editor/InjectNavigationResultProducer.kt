/*
 * Resolves a NavigationResultProducer from Koin on each invoke and returns it with a
 * star-projected type argument.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectNavigationResultProducer(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : (() -> NavigationResultProducer<*>) {

  /**
   * Koin keys the lookup on the raw class, so the type argument plays no part in it; scoped
   * components use their own scope and others use the root scope.
   */
  override fun invoke(): NavigationResultProducer<*> =
    with(component) {
      (if (this is KoinScopeComponent) this.scope else this.getKoin().scopeRegistry.rootScope)
        .get(clazz = NavigationResultProducer::class, qualifier, parameters)
    }
}
