/*
 * When tapped, hands the ADD_FRIEND choice to the shared navigation result producer, so the tap
 * becomes the screen's navigation result.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class UserProfileSettingsAddFriendItemViewModelImpl(
   private val resultProducer: NavigationResultProducer<UserProfileSettingsViewModel.Choice>
) : UserProfileSettingsViewModel.AddFriendChoiceViewModel {

   override fun onItemTapped() {
      resultProducer.produce(UserProfileSettingsViewModel.Choice.ADD_FRIEND)
   }
}
