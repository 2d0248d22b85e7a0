/*
 * Looks up HomeExitOptionsViewModel.Navigator in Koin each time it is invoked, using the target's
 * scope if it has one.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * qualifier may be null to pick the default definition for the type.
 */
class HomeExitOptionsNavigatorProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<HomeExitOptionsViewModel.Navigator> {
    /**
     * Without its own scope, the target falls back to the root scope from its Koin instance.
     */
    override operator fun invoke(): HomeExitOptionsViewModel.Navigator =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<HomeExitOptionsViewModel.Navigator>(
            clazz = HomeExitOptionsViewModel.Navigator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
