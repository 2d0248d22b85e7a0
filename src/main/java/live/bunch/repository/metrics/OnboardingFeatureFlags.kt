package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow

/**
 * Exposed as a Flow so consumers see changes to the flag over time, not one snapshot.
 */
interface OnboardingFeatureFlags {
    /**
     * Whether Facebook authentication is disabled.
     */
    val shouldDisableFacebookAuth: Flow<Boolean>
}
