package live.bunch.viewmodel.avatar_editor

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin resolution of UnityNavigationCoordinator with an optional qualifier and parameters.
 */
class InjectUnityNavigationCoordinator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> UnityNavigationCoordinator) {

    /**
     * Each call resolves again, so a factory binding yields a new coordinator every time;
     * non-scoped components fall back to the root scope.
     */
    override fun invoke(): UnityNavigationCoordinator =
        with(component) {
            (if (this is KoinScopeComponent) this.scope else this.getKoin().scopeRegistry.rootScope)
                .get(clazz = UnityNavigationCoordinator::class, qualifier, parameters)
        }
}
