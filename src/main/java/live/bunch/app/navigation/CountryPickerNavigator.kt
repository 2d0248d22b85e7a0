/*
 * Wraps the callback-based country picker dialog in a suspend call. It shows the dialog on the
 * current activity, suspends the caller, and resumes it with the chosen country mapped to the
 * app's Country model (code plus dial code).
 */
package live.bunch.app.navigation

import com.mukesh.countrypicker.CountryPicker
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import live.bunch.core.ActivityProvider
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Country
import live.bunch.model.CountryCode
import live.bunch.viewmodel.country.CountryPickerViewModel
import live.bunch.viewmodel.navigation.NavigationResult

class CountryPickerNavigator(
  private val activityProvider: ActivityProvider
): CountryPickerViewModel.Navigator {
  override suspend fun navigateToCountryPicker(
    preselectedCountryCode: CountryCode?
  ): NavigationResult<Country> = suspendCoroutine { continuation ->
    val activity = activityProvider.requireActivity()

    CountryPicker.Builder()
      .with(activity)
      .style(R.style.CountryPickerStyle)
      .listener { country ->
        continuation.resume(
          NavigationResult(
            Country(
              code = CountryCode(country.code),
              dialCode = country.dialCode
            )
          )
        )
      }
      .build()
      .showDialog(activity)
  }
}
