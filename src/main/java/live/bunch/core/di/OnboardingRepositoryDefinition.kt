/*
 * Supplies Koin with an OnboardingRepository built as OnboardingRepositoryImpl around the
 * ScreenLockHelper resolved from the given Scope.
 */
package live.bunch.core.di

import live.bunch.platform.ScreenLockHelper
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.onboarding.OnboardingRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingRepositoryDefinition: Function2<Scope, ParametersHolder, OnboardingRepository> {
    /**
     * The ParametersHolder is unused; only the ScreenLockHelper binding must exist for this to
     * succeed.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OnboardingRepository =
        OnboardingRepositoryImpl(
            screenLockHelper = scope.get<ScreenLockHelper>()
        )
}
