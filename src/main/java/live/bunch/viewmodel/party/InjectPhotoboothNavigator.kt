/*
 * Fetches a PhotoboothViewModel.Navigator from Koin on each call, using the component's scope when
 * it has one and the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The stored qualifier and parameter factory may be null and are forwarded to Koin untouched.
 */
class InjectPhotoboothNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PhotoboothViewModel.Navigator {

    override fun invoke(): PhotoboothViewModel.Navigator {
        // Scope is chosen per call: the component's own for a KoinScopeComponent, otherwise the
        // root.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(PhotoboothViewModel.Navigator::class, qualifier, parameters)
    }
}
