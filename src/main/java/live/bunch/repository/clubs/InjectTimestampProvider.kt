package live.bunch.repository.clubs

import live.bunch.platform.TimestampProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, otherwise from the root scope
internal fun KoinComponent.injectTimestampProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null
): Lazy<TimestampProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
        .get(TimestampProvider::class, qualifier, parameters)
}
