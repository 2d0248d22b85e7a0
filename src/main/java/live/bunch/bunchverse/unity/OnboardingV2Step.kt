/*
 * Lists the onboarding v2 stages passed to Unity through setOnboardingV2Step.
 */
package live.bunch.bunchverse.unity

enum class OnboardingV2Step {
    SHUFFLER,
    EDITOR,
    COMPLETE,
}
