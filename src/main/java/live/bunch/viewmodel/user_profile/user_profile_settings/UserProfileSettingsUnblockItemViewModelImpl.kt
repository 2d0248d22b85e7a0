/*
 * A tap on this item sends the UNBLOCK choice through the shared navigation result producer as the
 * outcome of the settings screen.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import live.bunch.viewmodel.navigation.NavigationResultProducer

class UserProfileSettingsUnblockItemViewModelImpl(
   private val resultProducer: NavigationResultProducer<UserProfileSettingsViewModel.Choice>
) : UserProfileSettingsViewModel.UnblockChoiceViewModel {

   override fun onItemTapped() {
      resultProducer.produce(UserProfileSettingsViewModel.Choice.UNBLOCK)
   }
}
