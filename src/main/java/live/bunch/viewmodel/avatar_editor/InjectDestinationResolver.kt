/*
 * Defers resolving a DestinationResolver from Koin until the function is invoked.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.managers.navigation.DestinationResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectDestinationResolver(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : (() -> DestinationResolver) {

  override fun invoke(): DestinationResolver {
    // With a null qualifier, Koin matches the unqualified definition; the scope searched is the
    // component's own when it is a KoinScopeComponent, otherwise the root scope.
    return with(component) {
      (if (this is KoinScopeComponent) this.scope else this.getKoin().scopeRegistry.rootScope)
        .get(
          clazz = DestinationResolver::class,
          qualifier = qualifier,
          parameters = parameters
        )
    }
  }
}
