package live.bunch.repository.onboarding

import kotlinx.coroutines.flow.Flow

/**
 * Onboarding state is exposed as flows so observers react when it changes.
 */
interface OnboardingRepository {
    fun onOnboardingCompleted()
    val hasSeenOnboardingFlow: Flow<Boolean>
    val hasCompletedOnboarding: Flow<Boolean>
}
