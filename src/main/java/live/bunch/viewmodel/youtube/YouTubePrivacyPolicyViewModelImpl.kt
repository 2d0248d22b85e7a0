/*
 * Supplies a fixed privacy policy address shared by every instance through one top-level constant.
 */
package live.bunch.viewmodel.youtube

import live.bunch.model.URL

private val PRIVACY_POLICY_URL = URL("https://policies.google.com/privacy")

internal class YouTubePrivacyPolicyViewModelImpl : YouTubePrivacyPolicyViewModel {
    override val url = PRIVACY_POLICY_URL
}
