/*
 * Resolves a NavigationResultProducer from Koin each time it is invoked, using the component's
 * scope if it is scope-aware and the root scope if not.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectNavigationResultProducer(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<NavigationResultProducer<*>> {
    override operator fun invoke(): NavigationResultProducer<*> {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            // A definition registered only inside some other scope cannot be found from here;
            // Koin's get throws when no definition matches.
            component.getKoin().scopeRegistry.rootScope
        }.get(
            NavigationResultProducer::class,
            qualifier,
            parameters
        )
    }
}
