/*
 * Resolves a NavigationResultProducer from Koin each time it is invoked, using the qualifier and
 * parameters captured at construction.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectNavigationResultProducer(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NavigationResultProducer {

    override fun invoke(): NavigationResultProducer {
        // Scoped components resolve through their own scope; all others resolve through the Koin
        // root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.koin.scopeRegistry.rootScope
        }

        return scope.get<NavigationResultProducer>(qualifier, parameters)
    }
}
