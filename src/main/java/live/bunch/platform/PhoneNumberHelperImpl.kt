/*
 * Implements PhoneNumberHelper with libphonenumber, parsing the raw value and returning false
 * whenever parsing fails.
 */
package live.bunch.platform

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale
import live.bunch.model.PhoneNumber

class PhoneNumberHelperImpl : PhoneNumberHelper {

    /**
     * Checks whether a number is valid with the proper format in the region
     * of the given number. Returns false if the format is invalid.
     */
    override fun isPhoneNumberValid(numberWithCountryCode: PhoneNumber): Boolean {
        return try {
            val instance = PhoneNumberUtil.getInstance()
            // A null region means the raw value must carry its own country code, such as a leading
            // plus. A number in local format fails to parse and gives false.
            val phoneNumber = instance.parse(numberWithCountryCode.rawValue, null)
            instance.isValidNumber(phoneNumber)
        } catch (e: NumberParseException) {
            // Parse errors count as a false value
            false
        }
    }

    override fun isServiceNumber(number: PhoneNumber): Boolean {
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val phone = Phonenumber.PhoneNumber()
            phone.setRawInput(number.rawValue)
            // Numbers without a country code are read in the region of the device's default
            // locale.
            val numberProto = phoneUtil.parse(number.rawValue, Locale.getDefault().country)
            val type = phoneUtil.getNumberType(numberProto)
            return when (type) {
                // UNKNOWN counts as a service number, so a number that parses but matches no known
                // pattern returns true. Mobile, fixed-line and the other unlisted types return
                // false.
                PhoneNumberUtil.PhoneNumberType.PREMIUM_RATE,
                PhoneNumberUtil.PhoneNumberType.TOLL_FREE,
                PhoneNumberUtil.PhoneNumberType.SHARED_COST,
                PhoneNumberUtil.PhoneNumberType.UAN,
                PhoneNumberUtil.PhoneNumberType.VOICEMAIL,
                PhoneNumberUtil.PhoneNumberType.UNKNOWN -> { true }
                else -> {
                    false
                }
            }
        } catch (e: NumberParseException) {
            // Parse errors count as a false value
            return false
        }
    }
}
