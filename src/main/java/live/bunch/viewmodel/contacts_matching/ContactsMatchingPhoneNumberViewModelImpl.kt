/*
 * Collects a phone number and country for contacts matching, submits the number to the account
 * repository and reports the outcome as a string through the navigation result producer. Typed
 * input lives in a state flow that drives the Next button, while the country starts from the
 * device country and is replaced by the country picker's choice. Submission runs on an async
 * executor whose loading flag is exposed and whose error handler turns two known exceptions into
 * navigation or a result.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.PhoneNumber
import live.bunch.network.account.AccountHasPhoneNumberException
import live.bunch.network.account.PhoneNumberTakenException
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.country.CountryRepository
import live.bunch.viewmodel.country.CountryPickerViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ContactsMatchingPhoneNumberViewModelImpl(
    override val scope: Scope
) : ContactsMatchingPhoneNumberViewModel, KoinScopeComponent {
    private val resultProducer: NavigationResultProducer<String> by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val countryPickerNavigator: CountryPickerViewModel.Navigator by inject()
    private val phoneNumberTakenErrorNavigator: PhoneNumberTakenErrorViewModel.Navigator by inject()
    private val countryRepository: CountryRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val accountRepository: AccountRepository by inject()

    private val phoneNumberInput = MutableStateFlow("")

    /**
     * Only length counts, not digits: "123" keeps Next disabled, "12a4" enables it; repeated equal
     * values are dropped.
     */
    override val isNextEnabled = phoneNumberInput.map {
        it.length >= 4
    }.distinctUntilChanged()

    private val sendPhoneNumberExecutor = asyncExecutorProvider.newExecutor(
        ContactsMatchingPhoneNumberViewModelImpl::class.simpleName.toString(),
        // Returns true when the error has been handled here
        SimpleErrorHandler {
            when (it) {
                is PhoneNumberTakenException -> {
                    // Passes the raw typed input, without the country dial code.
                    phoneNumberTakenErrorNavigator.navigateToPhoneNumberTakenError(phoneNumberInput.value)
                    true
                }
                is AccountHasPhoneNumberException -> {
                    // Receivers see the exception's simple class name as the result string.
                    resultProducer.produce(AccountHasPhoneNumberException::class.simpleName.toString())
                    true
                }
                else -> false
            }
        }
    )

    /**
     * Read once, when the view model is constructed.
     */
    private val country = MutableStateFlow(countryRepository.deviceCountry())

    override val countryCode = country.map { it.code }
    override val countryDialCode = country.map { it.dialCode }
    override val isLoading = sendPhoneNumberExecutor.isLoading

    override fun onCountryCodeButtonTapped() {
        coroutineScope.launch {
            // The picker gets the current code; a null result leaves the country unchanged.
            val newCountry = countryPickerNavigator.navigateToCountryPicker(country.value.code).value
                ?: return@launch
            country.emit(newCountry)
        }
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        phoneNumberInput.value = phoneNumber
    }

    override fun onNextTapped() {
        sendPhoneNumberExecutor.executeAsync {
            // first() reads the current dial code, since the country flow always holds a value.
            val fullPhoneNumber =
                PhoneNumber.fromUserInput(countryDialCode.first(), phoneNumberInput.value)

            // requireSuccess throws on failure, so the number is produced only on success and
            // errors reach the handler above.
            accountRepository.submitPhoneNumber(fullPhoneNumber).requireSuccess()
            resultProducer.produce(fullPhoneNumber.rawValue)
        }
    }

    override fun onCancelTapped() {
        // Cancelling produces an empty string as the result.
        resultProducer.produce("")
    }
}
