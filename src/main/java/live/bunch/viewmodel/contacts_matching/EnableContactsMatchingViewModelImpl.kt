/*
 * Drives the contacts-matching opt-in screen. Each tap launches a coroutine that marks
 * feature-discovery tokens and reports a Boolean through the navigation result producer.
 * Connecting reads the current contacts permission state and either reports success, sends a
 * denied iOS user to the permission-required screen, or requests permission.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import live.bunch.core.isAndroid
import live.bunch.core.isIOS
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PermissionState
import live.bunch.network.onFailure
import live.bunch.network.onSuccess
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.core.OsContext
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class EnableContactsMatchingViewModelImpl(override val scope: Scope) : EnableContactsMatchingViewModel, KoinScopeComponent {
    private val resultProducer by inject<NavigationResultProducer<Boolean>>()
    private val coroutineScope by inject<CoroutineScope>()
    private val featureDiscoveryRepository by inject<FeatureDiscoveryRepository>()
    private val permissionsManager by inject<PermissionsManager>()
    private val contactsPermissionRequiredNavigator by inject<ContactsPermissionRequiredViewModel.Navigator>()
    private val osContext by inject<OsContext>()

    /**
     * Both discovery tokens are marked before the permission check, so they are recorded whatever
     * the user then answers.
     */
    override fun onConnectContactsTapped() {
        coroutineScope.launch {
            featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.contactsMatching)
            featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.tryContactsMatching)
            requestContactsPermission()
        }
    }

    override fun onMaybeLaterTapped() {
        coroutineScope.launch {
            // Declining reports false and marks only the contactsMatching token, leaving
            // tryContactsMatching unmarked.
            resultProducer.produce(false)
            featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.contactsMatching)

        }
    }

    private suspend fun requestContactsPermission() {
        val state = permissionsManager.contactsPermissionState.first()
        if(state == PermissionState.GRANTED) {
            resultProducer.produce(true)
            return
        } else if (state == PermissionState.DENIED && osContext.isIOS) {
            contactsPermissionRequiredNavigator.navigateToContactsPermissionRequired()
            resultProducer.produce(false)
            return
        }
        // Reached for any state that is neither granted nor an iOS denial, such as an Android
        // denial.
        permissionsManager.requestContactsPermission()
            .onSuccess {
                resultProducer.produce(true)
                return
            }
            .onFailure {
                // Only on Android does a failed request open the permission-required screen and
                // report false.
                if (osContext.isAndroid) {
                    contactsPermissionRequiredNavigator.navigateToContactsPermissionRequired()
                    resultProducer.produce(false)
                }
            }
    }


}
