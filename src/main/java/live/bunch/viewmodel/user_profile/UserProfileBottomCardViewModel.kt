/*
 * Joins the user-profile view model and the party room bottom-card contract into one type.
 */
package live.bunch.viewmodel.user_profile

import live.bunch.viewmodel.party.PartyRoomViewModel

interface UserProfileBottomCardViewModel : UserProfileViewModel, PartyRoomViewModel.BottomCardViewModel
