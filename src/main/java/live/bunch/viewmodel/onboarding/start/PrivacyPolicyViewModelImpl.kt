/*
 * Builds the privacy policy URL once, at construction, from the legal config's privacy policy
 * address.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.URL
import live.bunch.network.LegalConfig

class PrivacyPolicyViewModelImpl(legalConfig: LegalConfig) : PrivacyPolicyViewModel {
    override val url: URL = URL(legalConfig.privacyPolicyUrl)
}
