/*
 * Joins the party modal and room bottom-card contracts, adding no members.
 */
package live.bunch.viewmodel.party

interface PartyBottomCardViewModel : PartyModalViewModel, PartyRoomViewModel.BottomCardViewModel
