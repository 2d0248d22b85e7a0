/*
 * Provides a PhoneNumberHelper on demand by resolving it from Koin each time it is invoked, rather
 * than keeping an instance.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.platform.PhoneNumberHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolvePhoneNumberHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PhoneNumberHelper {
    /**
     * Whether repeated calls return the same helper depends on how its Koin definition is
     * declared, since no result is cached here.
     */
    override fun invoke(): PhoneNumberHelper =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(PhoneNumberHelper::class, qualifier, parameters)
}
