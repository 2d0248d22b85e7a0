/*
 * Acts as a deferred provider of OnboardingInvalidPhoneErrorViewModel.Navigator, running a Koin
 * lookup on each call instead of holding an instance resolved at construction.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveOnboardingInvalidPhoneErrorNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OnboardingInvalidPhoneErrorViewModel.Navigator {
    /**
     * Scoped components look in their own scope first; plain components use the root scope. The
     * parameters lambda is handed to Koin unevaluated, so Koin builds the holder itself when
     * needed.
     */
    override fun invoke(): OnboardingInvalidPhoneErrorViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(OnboardingInvalidPhoneErrorViewModel.Navigator::class, qualifier, parameters)
}
