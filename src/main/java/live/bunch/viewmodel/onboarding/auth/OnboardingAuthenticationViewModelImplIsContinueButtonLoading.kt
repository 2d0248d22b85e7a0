/*
 * Pure helper with no state; the caller supplies both loading flags as plain booleans.
 */
package live.bunch.viewmodel.onboarding.auth

/**
 * Determines whether the continue button shows a loading state: it does while
 * either the third party token or the login is loading.
 */
private fun isContinueButtonLoading(
    isContinueButtonLoadingByThirdPartyToken: Boolean,
    isContinueButtonLoadingByLogin: Boolean
): Boolean {
    // Example: true and false gives true; only false and false gives false.
    return isContinueButtonLoadingByThirdPartyToken || isContinueButtonLoadingByLogin
}
