package live.bunch.repository.clubs

import live.bunch.network.clubs.ClubApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, otherwise from the root scope
internal fun KoinComponent.injectClubApi(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null
): Lazy<ClubApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
        .get(ClubApi::class, qualifier, parameters)
}
