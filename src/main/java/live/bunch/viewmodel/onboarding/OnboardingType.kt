/*
 * Names the kind of onboarding flow, which is passed along unchanged to the name-and-age step.
 */
package live.bunch.viewmodel.onboarding

enum class OnboardingType {
    FULL,
    EXPRESS,
    MIGRATION
}
