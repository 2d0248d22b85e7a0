/*
 * Binds a PresenceViewModel's flows to Android views so that a friend's presence appears as
 * colored status text, a PresenceView state, a status label, lock and game icons, and a location
 * line. Each function derives flows from the view model with combine and map and passes them to
 * the binding helpers. Both binders build their own clock flow that ticks once a minute, so "last
 * seen" wording refreshes even when the view model emits nothing new. For offline friends, unread
 * messages take precedence, then new-friend status, then last-seen time.
 */
package live.bunch.app.utils

import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindProperty
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindTextColor
import live.bunch.app.bindings.bindVisible
import live.bunch.app.format.TimestampDifferenceFormatter
import live.bunch.core.core
import live.bunch.model.Presence
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceLocation
import live.bunch.palette.components.PresenceView
import live.bunch.platform.TimestampProvider
import live.bunch.unicorn.R
import live.bunch.viewmodel.presence.PresenceViewModel
import org.koin.core.component.get
import kotlin.time.Duration.Companion.seconds
import live.bunch.palette.R as PaletteR

/**
 * Sets the text from presenceText, feeding it the minute clock and an activity name, and colors
 * that text by presence.
 */
fun TextView.bindPresenceText(
    viewModel: PresenceViewModel,
    timestampDifferenceFormatter: TimestampDifferenceFormatter,
) {
    // Emits the current time once a minute.
    val timeFlow = flow<Timestamp> {
        // The loop ends only when the collecting coroutine is cancelled, since delay suspends and
        // honors cancellation. The first time value is emitted as soon as collection starts.
        while (true) {
            // The TimestampProvider is looked up from core() on every tick, not once per binding.
            val timestampProvider = core()
                .get<TimestampProvider>()
            emit(timestampProvider.getCurrentTime())
            // 60.seconds.inWholeMilliseconds is 60000, so each tick waits one minute.
            delay(60.seconds.inWholeMilliseconds)
        }
    }

    bindText(
        context.presenceText(
            locationFlow = viewModel.location,
            presenceFlow = viewModel.presence,
            currentTimeFlow = timeFlow,
            lastSeenFlow = viewModel.lastSeen,
            timeDiffFormatter = timestampDifferenceFormatter,
            activityNameFlow = combine(viewModel.gameName, viewModel.youtubeVideoName) { gameName, youtubevideo ->
                gameName ?: youtubevideo
            },
        )
    )

    // The colors are resolved once at bind time, so each presence emission only has to choose
    // among them.
    val bubblegumPinkColor: Int = ContextCompat.getColor(context, PaletteR.color.bubblegum_pink)
    val skyBlueColor: Int = ContextCompat.getColor(context, PaletteR.color.sky_blue)
    val thundercloudGreyColor: Int = ContextCompat.getColor(context, PaletteR.color.thundercloud_grey)

    // Only STILL_AROUND and OFFLINE differ from sky blue. Because this when is used as a value, it
    // must cover every Presence, so adding an enum value forces a choice here.
    bindTextColor(viewModel.presence.map {
        when (it) {
            Presence.ONLINE -> skyBlueColor
            Presence.STILL_AROUND -> bubblegumPinkColor
            Presence.OFFLINE -> thundercloudGreyColor
            Presence.IN_A_PARTY -> skyBlueColor
            Presence.IN_INTEGRATED_GAME -> skyBlueColor
            Presence.WATCHING_YOUTUBE -> skyBlueColor
        }
    })
}

fun PresenceView.bindState(state: Flow<PresenceView.State>) {
    bindProperty("state", state) { this.state = it }
}

/**
 * The formatter is optional and is only consulted for offline friends whose lastSeen is not null.
 */
fun PresenceView.bind(
    viewModel: PresenceViewModel,
    timestampDifferenceFormatter: TimestampDifferenceFormatter? = null,
) {
    // Emits the current time once a minute.
    val timeFlow = flow<Timestamp> {
        while (true) {
            val timestampProvider = core()
                .get<TimestampProvider>()
            emit(timestampProvider.getCurrentTime())
            delay(60.seconds.inWholeMilliseconds)
        }
    }

    // IN_A_PARTY collapses to ONLINE. Only OFFLINE looks at the other two flows: offline with 3
    // unread messages yields UNREAD_MESSAGES even for a new friend.
    bindState(
        combine(viewModel.isNewFriend, viewModel.presence, viewModel.unreadMessageCount) { isNewFriend, presence, unreadMessageCount ->
            when (presence) {
                Presence.ONLINE -> PresenceView.State.ONLINE
                Presence.IN_A_PARTY -> PresenceView.State.ONLINE
                Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
                Presence.IN_INTEGRATED_GAME -> PresenceView.State.PLAYING_GAME
                Presence.WATCHING_YOUTUBE -> PresenceView.State.WATCHING_YOUTUBE
                Presence.OFFLINE -> {
                    when {
                        unreadMessageCount > 0 -> PresenceView.State.UNREAD_MESSAGES
                        isNewFriend -> PresenceView.State.NEW_FRIEND
                        else -> PresenceView.State.OFFLINE
                    }
                }
            }
        }
    )

    // The pairs here and below keep the label's combine at five inputs, the largest count the
    // typed combine overloads accept.
    val timeProvideFlow = combine(timeFlow, viewModel.lastSeen) { time, lastSeen ->
        time to lastSeen
    }

    val newFriendUnreadMessagesFlow = combine(
        viewModel.isNewFriend,
        viewModel.unreadMessageCount
    ) { isNewFriend, unreadMessageCount ->
        isNewFriend to unreadMessageCount
    }

    labelTextView.bindText(
        combine(
            viewModel.presence, timeProvideFlow, viewModel.gameName, viewModel.isRoomLocked, newFriendUnreadMessagesFlow
        ) { presence, (now, lastSeen), gameName, isRoomLocked, (isNewFriend, unreadMessageCount) ->
            when (presence) {
                Presence.ONLINE -> context.getString(R.string.friends_online)
                // A locked room switches the wording to the private-party string.
                Presence.IN_A_PARTY -> context.getString(
                    if (isRoomLocked) R.string.friends_in_a_private_party else R.string.friends_in_a_party
                )

                Presence.IN_INTEGRATED_GAME -> context.getString(
                    R.string.friends_playing_game,
                    gameName ?: context.getString(R.string.common_a_game)
                )

                Presence.WATCHING_YOUTUBE -> context.getString(R.string.friends_watching_youtube)
                Presence.STILL_AROUND -> context.getString(R.string.friends_still_around)
                Presence.OFFLINE -> {
                    when {
                        // The count is passed as text, so 2 fills the placeholder as "2".
                        unreadMessageCount > 0 -> context.getString(
                            R.string.x_unread_messages, unreadMessageCount.toString()
                        )

                        isNewFriend -> context.getString(R.string.new_friend_exclamation_mark)
                        else -> when (lastSeen) {
                            null -> context.getString(R.string.friends_offline)
                            else -> {
                                // now comes from the minute clock, so this label is recomputed
                                // each minute while the friend stays offline.
                                val formatted = timestampDifferenceFormatter?.format(lastSeen, now)
                                if (formatted == null) context.getString(R.string.friends_offline)
                                else context.getString(R.string.friends_last_seen_x_ago, formatted)
                            }

                        }
                    }
                }
            }

        }
    )
    // The lock icon follows isRoomLocked whatever the presence is.
    lockIcon.bindVisible(viewModel.isRoomLocked)
    gameIconImageView.bindImageUrl(viewModel.gameIconUrl)

    locationTextView.bindText(
        viewModel.location.map { location ->
            when (location) {
                SpaceLocation.YourHome -> context.getString(
                    R.string.space_in_your_home
                )

                SpaceLocation.TheirHome -> context.getString(R.string.space_in_their_home)
                // A null location yields null text, and the view is hidden below.
                null -> null
                is SpaceLocation.UsersHome -> context.getString(
                    R.string.space_in_users_home, location.ownersName ?: context.getString(R.string.common_ellipsis)
                )

                is SpaceLocation.PublicSpace -> context.getString(R.string.space_in_public_space, location.spaceName)
                is SpaceLocation.SdkSpace -> context.getString(
                    R.string.space_in_sdk_space, location.spaceName
                )
            }
        }
    )
    // Visibility is derived from the same location flow, so text and visibility change together.
    locationTextView.bindVisible(viewModel.location.map { it != null })
}
