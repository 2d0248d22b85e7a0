/*
 * Resolves ClubDetailsViewModel.Navigator from Koin on demand, using the caller's own scope when
 * it has one and the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Only stores the lookup inputs; nothing is resolved until invoke runs.
 */
class ClubDetailsNavigatorProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ClubDetailsViewModel.Navigator> {
    /**
     * Each call does a fresh lookup, and Koin throws if no matching definition exists.
     */
    override operator fun invoke(): ClubDetailsViewModel.Navigator =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<ClubDetailsViewModel.Navigator>(
            clazz = ClubDetailsViewModel.Navigator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
