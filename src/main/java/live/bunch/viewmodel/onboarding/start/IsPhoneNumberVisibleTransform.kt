/*
 * Returns true exactly when first is false and second true.
 */
package live.bunch.viewmodel.onboarding.start

private suspend fun isPhoneNumberVisibleTransform(
    first: Boolean,
    second: Boolean,
): Boolean {
    return !first && second
}
