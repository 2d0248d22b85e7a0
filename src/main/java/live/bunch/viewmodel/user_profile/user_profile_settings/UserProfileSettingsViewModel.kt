/*
 * Declares the contract for a profile settings screen: a stream of the shown account's display
 * name and a stream of tappable choice items. Each item kind reports one Choice when tapped. A
 * Navigator opens the screen for an account and suspends until a Choice result comes back.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.viewmodel.navigation.NavigationResult

interface UserProfileSettingsViewModel {
   val displayName: Flow<String>
   val choices: Flow<List<ChoiceItemViewModel>>

   interface ChoiceItemViewModel

   interface BlockChoiceViewModel : ChoiceItemViewModel {
      fun onItemTapped()
   }

   interface UnblockChoiceViewModel : ChoiceItemViewModel {
      fun onItemTapped()
   }

   interface AddFriendChoiceViewModel : ChoiceItemViewModel {
      fun onItemTapped()
   }

   interface UnfriendChoiceViewModel : ChoiceItemViewModel {
      fun onItemTapped()
   }

   interface ReportChoiceViewModel : ChoiceItemViewModel {
      fun onItemTapped()
   }

   interface Navigator {
      suspend fun navigateToUserProfileSettings(id: AccountId): NavigationResult<Choice>
   }

   /**
    * Each shown item implementation produces exactly one of these values.
    */
   enum class Choice { BLOCK, UNBLOCK, ADD_FRIEND, UNFRIEND, REPORT }
}
