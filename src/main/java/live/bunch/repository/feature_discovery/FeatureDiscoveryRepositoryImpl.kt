/*
 * Records which feature tokens the user has seen by passing reads and writes straight to the
 * injected FeatureDiscoveryStorage, and exposes the counts as flows. It also listens for identity
 * changes and updates tokens in response. Those writes run in the injected coroutine scope, so
 * they finish after onIdentityChanged has returned.
 */
package live.bunch.repository.feature_discovery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.FeatureToken
import live.bunch.repository.IdentityListener
import live.bunch.storage.feature_discovery.FeatureDiscoveryStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class FeatureDiscoveryRepositoryImpl : FeatureDiscoveryRepository, KoinComponent, IdentityListener {


    private val storage: FeatureDiscoveryStorage by inject()

    private val coroutineScope: CoroutineScope by inject()

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // Launch returns at once. Inside it the writes run in sequence, so the cold-boot token is
        // always updated before the contacts tokens.
        coroutineScope.launch {

            if (!fromLocalAuth) {
                markFeatureUndiscovered(FeatureTokens.coldBootInCurrentIdentity)
            } else {
                markFeatureDiscovered(FeatureTokens.coldBootInCurrentIdentity)
            }

            // A non-null account ends here and leaves both contacts-matching tokens as they were.
            if (accountId != null) {
                return@launch
            }

            // Without an account, contacts matching has to be offered again
            markFeatureUndiscovered(FeatureTokens.tryContactsMatching)

            markFeatureUndiscovered(FeatureTokens.contactsMatching)
        }
    }

    override fun hasDiscoveredFeature(feature: FeatureToken): Flow<Boolean> {
        // A count of zero gives false, and any positive count gives true.
        return discoveredCount(feature).map { it > 0 }
    }

    override fun discoveredCount(feature: FeatureToken): Flow<Int> {
        return storage.discoveredCount(feature)
    }

    override suspend fun markFeatureDiscovered(feature: FeatureToken) {
        storage.markFeatureDiscovered(feature)
    }

    override suspend fun markFeatureUndiscovered(feature: FeatureToken) {
        storage.markFeatureUndiscovered(feature)
    }
}
