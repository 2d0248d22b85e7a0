/*
 * Runs the contacts-matching sequence of screens. A collector started at construction starts the
 * flow for each non-null matched-friends request from the coordinator. If matching is already
 * enabled, the flow shows matched friends. Otherwise it walks the user through an enable prompt,
 * optional phone-number entry and code confirmation before turning matching on. A boolean guard
 * stops a second run from starting while one is in progress. willShowContactsMatchingFlow
 * separately reports whether the flow applies, from the feature flag, the account setting and
 * feature-discovery state.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.model.InAppNotificationEvent
import live.bunch.network.account.AccountHasPhoneNumberException
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ContactsMatchingUserFlow(override val scope: Scope) : KoinScopeComponent {

    private val enableContactsMatchingNavigator: EnableContactsMatchingViewModel.Navigator by inject()
    private val contactsMatchingPhoneNumberNavigator: ContactsMatchingPhoneNumberViewModel.Navigator by inject()
    private val contactsMatchingConfirmCodeNavigator: ContactsMatchingConfirmCodeViewModel.Navigator by inject()
    private val matchedFriendsNavigator: MatchedFriendsViewModel.Navigator by inject()

    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val featureFlags: FeatureFlags by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val contactMatchingCoordinator: ContactMatchingCoordinator by inject()

    /**
     * Set at the start of startContactsMatchingFlow and cleared in its finally block, so an
     * exception from a navigator cannot leave it stuck at true.
     */
    private var isShowingContactsMatchingFlow: Boolean = false

    init {
        // Start the flow each time the coordinator requests matched friends to be shown
        coroutineScope.launch {
            contactMatchingCoordinator.matchedFriendsRequest
                .filterNotNull()
                .collect {
                    startContactsMatchingFlow()
                }
        }
    }

    suspend fun startContactsMatchingFlow() {
        // A call made while the flow is already showing returns at once instead of waiting for the
        // current run.
        if (isShowingContactsMatchingFlow) return
        isShowingContactsMatchingFlow = true
        try {

        if (accountRepository.isContactMatchingEnabled.first()) {
            matchedFriendsNavigator.navigateToMatchedFriends()
            // Friends are marked as shown only after the matched-friends navigation call returns.
            contactMatchingCoordinator.markMatchedFriendsAsShown()
        } else {
            val enableContactsMatchingResultBundle = enableContactsMatchingNavigator.navigateToEnableContactsMatching()
            // Any result other than an explicit true, including null, ends the flow without
            // changing the setting.
            if (enableContactsMatchingResultBundle.value != true) {
                isShowingContactsMatchingFlow = false
                return
            }

            // An account that already has a phone number skips phone entry and code confirmation.
            if (accountRepository.accountHasPhoneNumber.first()) {
                enableMatchingAndShowFindingFriends()
                isShowingContactsMatchingFlow = false
                return
            }

            val phoneNumberResultBundle = contactsMatchingPhoneNumberNavigator.navigateToContactsMatchingPhoneNumber()
            val directChallengeCode = phoneNumberResultBundle.value
            // A non-String result from the phone screen ends the flow without enabling matching.
            if (directChallengeCode is String) {
                // The simple class name of AccountHasPhoneNumberException marks a number already
                // on the account, so matching is enabled without a confirmation step.
                if (directChallengeCode == AccountHasPhoneNumberException::class.simpleName) {
                    enableMatchingAndShowFindingFriends()
                    isShowingContactsMatchingFlow = false
                    return
                }

                // An empty string ends the flow. Otherwise matching is enabled only if the
                // confirmation screen returns true.
                if (directChallengeCode.isNotEmpty()) {
                    val confirmCodeResultBundle = contactsMatchingConfirmCodeNavigator.navigateToContactsMatchingConfirmCode(directChallengeCode)
                    if (confirmCodeResultBundle.value == true) {
                        enableMatchingAndShowFindingFriends()
                    }
                }
            }

        }
        } finally {
            isShowingContactsMatchingFlow = false
        }
    }

    /**
     * Stores the enabled setting before sending the FindingFriends notification.
     */
    private suspend fun enableMatchingAndShowFindingFriends() {
        accountRepository.setContactMatchingEnabled(true)
        inAppNotificationHandler.send(InAppNotificationEvent.FindingFriends)
    }

    /**
     * Always false when the feature flag is off. If matching is enabled, the result is whether
     * matched friends are waiting. Otherwise it stays true until the contactsMatching feature
     * token has been discovered.
     */
    suspend fun willShowContactsMatchingFlow(): Boolean {
        if (!featureFlags.isContactsMatchingEnabled) {
            return false
        }

        if (accountRepository.isContactMatchingEnabled.first()) {
            return contactMatchingCoordinator.haveMatchedFriendsToShow()
        } else {
            val hasShownContactsMatchingInlineHeader = featureDiscoveryRepository.hasDiscoveredFeature(
                FeatureTokens.contactsMatching).first()
            return !hasShownContactsMatchingInlineHeader
        }
    }
}
