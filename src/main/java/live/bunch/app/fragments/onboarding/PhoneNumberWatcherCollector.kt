/*
 * Adapts a collector of text watchers so each emitted country code becomes a new Android phone
 * number formatter for that country.
 */
package live.bunch.app.fragments.onboarding

import android.telephony.PhoneNumberFormattingTextWatcher
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.CountryCode

internal class PhoneNumberWatcherCollector(
    private val collector: FlowCollector<PhoneNumberFormattingTextWatcher>
) : FlowCollector<CountryCode> {

    override suspend fun emit(value: CountryCode) {
        // The country's code string is passed as the country code that the formatter's constructor
        // takes.
        collector.emit(PhoneNumberFormattingTextWatcher(value.code))
    }

}
