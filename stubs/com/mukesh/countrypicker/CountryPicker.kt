// Stand-in for the country picker library (com.mukesh.countrypicker), which the registry does not
// serve: a small working dialog listing every ISO country with its dialling code, with only the
// members the app calls.
package com.mukesh.countrypicker

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class Country(val code: String, val name: String, val dialCode: String)

fun interface OnCountryPickerListener {
  fun onSelectCountry(country: Country)
}

class CountryPicker private constructor(
  private val context: Context,
  @StyleRes private val style: Int,
  private val listener: OnCountryPickerListener?,
) {
  /** Countries sorted by their name in the default locale; regions without a dialling code are left out. */
  val countries: List<Country> by lazy {
    val phoneNumbers = PhoneNumberUtil.getInstance()
    Locale.getISOCountries()
      .mapNotNull { code ->
        val dial = phoneNumbers.getCountryCodeForRegion(code)
        if (dial == 0) null else Country(code, Locale("", code).displayCountry, "+$dial")
      }
      .sortedBy { it.name }
  }

  fun showDialog(activity: AppCompatActivity) {
    val list = countries
    AlertDialog.Builder(activity, style)
      .setItems(list.map { "${it.name} (${it.dialCode})" }.toTypedArray()) { dialog, which ->
        dialog.dismiss()
        listener?.onSelectCountry(list[which])
      }
      .show()
  }

  class Builder {
    private var context: Context? = null
    private var style: Int = 0
    private var listener: OnCountryPickerListener? = null

    fun with(context: Context) = apply { this.context = context }

    fun style(@StyleRes style: Int) = apply { this.style = style }

    fun listener(listener: OnCountryPickerListener) = apply { this.listener = listener }

    fun build(): CountryPicker =
      CountryPicker(checkNotNull(context) { "CountryPicker.Builder needs with(context)" }, style, listener)
  }
}
