/*
 * Outcome of checking a numeric age against the minimum age.
 */
package live.bunch.viewmodel.onboarding.name_age

enum class AgeValidationResult {
    BELOW_RANGE,
    VALID_AGE
}
