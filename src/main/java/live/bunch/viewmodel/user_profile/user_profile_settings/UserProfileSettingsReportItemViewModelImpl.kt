/*
 * A tap on this item passes the REPORT choice to the shared navigation result producer as the
 * outcome of the settings screen.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class UserProfileSettingsReportItemViewModelImpl(
   private val resultProducer: NavigationResultProducer<UserProfileSettingsViewModel.Choice>
) : UserProfileSettingsViewModel.ReportChoiceViewModel {

   override fun onItemTapped() {
      resultProducer.produce(UserProfileSettingsViewModel.Choice.REPORT)
   }
}
