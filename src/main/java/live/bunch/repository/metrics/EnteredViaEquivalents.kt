/*
 * Converts a space-entered source value into the same-named value of two other metric types: the
 * party-entered event and the space-exited event. Both extension functions are exhaustive `when`
 * expressions with one branch per constant, matched purely by name. They share no state and can be
 * called in any order.
 */
package live.bunch.repository.metrics

import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.SpacesSpaceEntered
import amplitude.ampli.SpacesSpaceEntered.EnteredVia.*
import amplitude.ampli.SpacesSpaceExited

// maps a space entry source to the matching party entered metric value
fun SpacesSpaceEntered.EnteredVia.partyEquivalent(): PartiesPartyEntered.EnteredVia =
    when (this) {
        // Bare names on the left resolve through the wildcard import of
        // SpacesSpaceEntered.EnteredVia. The right side stays fully qualified because the target
        // types have constants with the same names. There is no else branch, so adding a constant
        // to the source type stops compilation until it gets a branch here.
        FOREGROUNDED -> PartiesPartyEntered.EnteredVia.FOREGROUNDED
        DEVELOPER -> PartiesPartyEntered.EnteredVia.DEVELOPER
        DEEPLINK -> PartiesPartyEntered.EnteredVia.DEEPLINK
        PUSH_NOTIFICATION -> PartiesPartyEntered.EnteredVia.PUSH_NOTIFICATION
        ENTERED_PARTY_CODE -> PartiesPartyEntered.EnteredVia.ENTERED_PARTY_CODE
        SELECTED_GAME -> PartiesPartyEntered.EnteredVia.SELECTED_GAME
        JOIN_BUTTON -> PartiesPartyEntered.EnteredVia.JOIN_BUTTON
        TAPPED_BUNCHIE -> PartiesPartyEntered.EnteredVia.TAPPED_BUNCHIE
        EXPLORE_MODAL -> PartiesPartyEntered.EnteredVia.EXPLORE_MODAL
        SPATIAL_PARTY_VIEW -> PartiesPartyEntered.EnteredVia.SPATIAL_PARTY_VIEW
        CREATE_PARTY_BUTTON -> PartiesPartyEntered.EnteredVia.CREATE_PARTY_BUTTON
        FALLBACK_TO_HOME -> PartiesPartyEntered.EnteredVia.FALLBACK_TO_HOME
        IN_APP_NOTIFICATION -> PartiesPartyEntered.EnteredVia.IN_APP_NOTIFICATION
        // For example, WAS_KICKED yields PartiesPartyEntered.EnteredVia.WAS_KICKED, and every
        // branch keeps its name unchanged in the same way.
        WAS_KICKED -> PartiesPartyEntered.EnteredVia.WAS_KICKED
        OWNER_ENDED_PARTY -> PartiesPartyEntered.EnteredVia.OWNER_ENDED_PARTY
        HOME_BUTTON_IN_OPEN_SPACE -> PartiesPartyEntered.EnteredVia.HOME_BUTTON_IN_OPEN_SPACE
        PHOTOBOOTH -> PartiesPartyEntered.EnteredVia.PHOTOBOOTH
        PORTAL -> PartiesPartyEntered.EnteredVia.PORTAL
        CLUB_CREATION -> PartiesPartyEntered.EnteredVia.CLUB_CREATION
        CLUB_CHAT -> PartiesPartyEntered.EnteredVia.CLUB_CHAT
        FOLLOW_FRIENDS_PROMPT -> PartiesPartyEntered.EnteredVia.FOLLOW_FRIENDS_PROMPT
    }

// maps a space entry source to the matching space exited metric value
fun SpacesSpaceEntered.EnteredVia.spaceExitedEquivalent(): SpacesSpaceExited.EnteredVia =
    when (this) {
        // This is the same name-for-name mapping as partyEquivalent, kept separate because
        // SpacesSpaceExited.EnteredVia is a distinct type. A new source constant therefore needs a
        // branch in both functions.
        FOREGROUNDED -> SpacesSpaceExited.EnteredVia.FOREGROUNDED
        DEVELOPER -> SpacesSpaceExited.EnteredVia.DEVELOPER
        DEEPLINK -> SpacesSpaceExited.EnteredVia.DEEPLINK
        PUSH_NOTIFICATION -> SpacesSpaceExited.EnteredVia.PUSH_NOTIFICATION
        ENTERED_PARTY_CODE -> SpacesSpaceExited.EnteredVia.ENTERED_PARTY_CODE
        SELECTED_GAME -> SpacesSpaceExited.EnteredVia.SELECTED_GAME
        JOIN_BUTTON -> SpacesSpaceExited.EnteredVia.JOIN_BUTTON
        TAPPED_BUNCHIE -> SpacesSpaceExited.EnteredVia.TAPPED_BUNCHIE
        EXPLORE_MODAL -> SpacesSpaceExited.EnteredVia.EXPLORE_MODAL
        SPATIAL_PARTY_VIEW -> SpacesSpaceExited.EnteredVia.SPATIAL_PARTY_VIEW
        CREATE_PARTY_BUTTON -> SpacesSpaceExited.EnteredVia.CREATE_PARTY_BUTTON
        FALLBACK_TO_HOME -> SpacesSpaceExited.EnteredVia.FALLBACK_TO_HOME
        IN_APP_NOTIFICATION -> SpacesSpaceExited.EnteredVia.IN_APP_NOTIFICATION
        WAS_KICKED -> SpacesSpaceExited.EnteredVia.WAS_KICKED
        OWNER_ENDED_PARTY -> SpacesSpaceExited.EnteredVia.OWNER_ENDED_PARTY
        HOME_BUTTON_IN_OPEN_SPACE -> SpacesSpaceExited.EnteredVia.HOME_BUTTON_IN_OPEN_SPACE
        PHOTOBOOTH -> SpacesSpaceExited.EnteredVia.PHOTOBOOTH
        PORTAL -> SpacesSpaceExited.EnteredVia.PORTAL
        CLUB_CREATION -> SpacesSpaceExited.EnteredVia.CLUB_CREATION
        CLUB_CHAT -> SpacesSpaceExited.EnteredVia.CLUB_CHAT
        // If a target type lacks a constant with the same name, that branch will not compile, so
        // the two target types must keep every name the source type has.
        FOLLOW_FRIENDS_PROMPT -> SpacesSpaceExited.EnteredVia.FOLLOW_FRIENDS_PROMPT
    }
