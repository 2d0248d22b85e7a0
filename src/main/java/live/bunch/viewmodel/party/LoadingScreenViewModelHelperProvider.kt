/*
 * Gives access to a Koin-managed LoadingScreenViewModelHelper through Function0, doing the lookup
 * only when called.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.loading.LoadingScreenViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Creating this object only stores its arguments and touches no Koin state.
 */
class LoadingScreenViewModelHelperProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<LoadingScreenViewModelHelper> {
    /**
     * Scoped targets resolve from their own scope and others from the root scope, with the
     * qualifier and parameters forwarded.
     */
    override operator fun invoke(): LoadingScreenViewModelHelper =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<LoadingScreenViewModelHelper>(
                clazz = LoadingScreenViewModelHelper::class,
                qualifier = qualifier,
                parameters = parameters,
            )
}
