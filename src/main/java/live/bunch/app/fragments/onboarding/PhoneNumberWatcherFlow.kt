package live.bunch.app.fragments.onboarding

import android.telephony.PhoneNumberFormattingTextWatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.CountryCode

// Maps each selected country code to a phone number formatter for that country.
internal class PhoneNumberWatcherFlow(private val upstream: Flow<CountryCode>) :
    Flow<PhoneNumberFormattingTextWatcher> {

    /**
     * Cold: each collector starts its own collection of upstream, and nothing is emitted until
     * collect is called.
     */
    override suspend fun collect(collector: FlowCollector<PhoneNumberFormattingTextWatcher>) {
        upstream.collect(PhoneNumberWatcherCollector(collector))
    }

}

internal fun Flow<CountryCode>.phoneNumberWatcherFlow() = PhoneNumberWatcherFlow(this)
