/*
 * Obtains a ProfileViewModelHelper from Koin each time it is invoked. This lets the dependency be
 * resolved lazily and handed around as a zero-argument function.
 */
package live.bunch.viewmodel.party

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
class ParticipantViewModelImplProfileViewModelHelperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): ProfileViewModelHelper {
        // If the component owns a Koin scope, lookup happens there. Otherwise it goes through the
        // root scope of the component's Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ProfileViewModelHelper::class, qualifier, parameters)
    }
}
