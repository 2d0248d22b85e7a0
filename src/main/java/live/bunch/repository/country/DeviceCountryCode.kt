package live.bunch.repository.country

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import live.bunch.core.OsContext
import live.bunch.model.CountryCode

/**
 * The device's country: the SIM's, else the mobile network's, else the default locale's.
 */
fun OsContext.getDeviceCountryCode(): CountryCode {
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val code = listOfNotNull(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
        .firstOrNull { it.isNotBlank() }
    return CountryCode(code.orEmpty().uppercase())
}
