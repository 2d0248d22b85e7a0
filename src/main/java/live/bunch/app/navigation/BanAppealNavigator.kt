/*
 * Opens the ban appeal form with an ACTION_VIEW intent from the current activity, putting the
 * hidden fields, as produced by toEncodedUrlFields, in the URI fragment after the hash sign.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.net.Uri

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.safety.BanAppealViewModel
import live.bunch.viewmodel.util.TypeformHiddenFields

class BanAppealNavigator(
    private val activityProvider: ActivityProvider
) : BanAppealViewModel.Navigator {
    override fun navigateToBanAppeal(typeformHiddenFields: TypeformHiddenFields) {
        val uri = Uri.parse("https://forms.example/to/ban-appeal#${typeformHiddenFields.toEncodedUrlFields()}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activityProvider.requireActivity().startActivity(intent)
    }
}
