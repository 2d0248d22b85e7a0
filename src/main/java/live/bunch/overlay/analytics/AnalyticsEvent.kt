/*
 * Builds named analytics events with property maps for overlay actions. Names come from Events,
 * and location or cause labels come from the source and cause enums. Each factory returns a plain
 * AnalyticsEvent except the chathead-position one. That one returns an AnalyticsTimedEvent whose
 * duration is written into its payload later. Booleans become On/Off or Expanded/Collapsed
 * strings, and a null game key is sent as an empty string.
 */
package live.bunch.overlay.analytics

data class AnalyticsEvent(
    val name: String,
    val payload: Map<String, Any>? = null
) {
    companion object {
        fun sessionStarted(gameKey: String? = null) = AnalyticsEvent(
            Events.SessionStarted,
            mapOf("game_key" to gameKey.orEmpty())
        )

        /**
         * Duration is sent in minutes through toFractionalMinute, so 90000 ms gives 1.5, and the
         * enum's descrition label is sent rather than its name.
         */
        fun sessionEneded(
            gameKey: String? = null,
            durationMs: Long,
            endedBy: SessionEndCause
        ) = AnalyticsEvent(
            Events.SessionEnded,
            mapOf(
                "game_key" to gameKey.orEmpty(),
                "Duration" to toFractionalMinute(durationMs),
                "Ended by" to endedBy.descrition
            )
        )

        fun overlayModeChanged(expanded: Boolean) = AnalyticsEvent(
            Events.OverlayModeChanged,
            mapOf(
                "Mode" to if (expanded) "Expanded" else "Collapsed"
            )
        )

        fun toggledMic(enabled: Boolean, source: MicChangeSource) = AnalyticsEvent(
            Events.ToggledMic,
            mapOf(
                "Changed to" to if (enabled) "On" else "Off",
                "Location" to source.descrition
            )
        )

        fun toggledCamera(enabled: Boolean, source: CameraChangeSource) = AnalyticsEvent(
            Events.ToggledCamera,
            mapOf(
                "Changed to" to if (enabled) "On" else "Off",
                "Location" to source.descrition
            )
        )

        fun toggledSound(enabled: Boolean) = AnalyticsEvent(
            Events.ToggledSound,
            mapOf("Changed to" to if (enabled) "On" else "Off")
        )

        fun intiveInitiated(source: InviteSource) = AnalyticsEvent(
            Events.InviteInitiated,
            mapOf(
                "from Overlay" to true,
                "Location" to source.descrition
            )
        )

        fun openedBunch() = AnalyticsEvent(Events.OpenedBunch)

        /**
         * Shares its event name with toggledFriendsCamera, so only the payload key, Mic or Camera,
         * tells the two apart.
         */
        fun toggledFriendsMic(enabled: Boolean) = AnalyticsEvent(
            Events.ToggledFriendControls,
            mapOf("Mic" to if (enabled) "On" else "Off")
        )

        fun toggledFriendsCamera(enabled: Boolean) = AnalyticsEvent(
            Events.ToggledFriendControls,
            mapOf("Camera" to if (enabled) "On" else "Off")
        )

        fun changedChatheadPosition(
            gameKey: String?,
            positionX: Int,
            positionY: Int,
            parenWidth: Int,
            parentHeight: Int,
            orientationLandscape: Boolean
        ): AnalyticsTimedEvent {
            // Each position becomes a fraction of the parent size, so x 300 in a width of 1200
            // gives 0.25. A zero or negative size gives 0 instead of being divided by, which
            // places the chathead in the top left.
            val percentLeft = if (parenWidth > 0) positionX.toFloat() / parenWidth else 0f
            val percentTop = if (parentHeight > 0) positionY.toFloat() / parentHeight else 0f

            return AnalyticsTimedEvent(
                name = Events.ChangedChatheadPosition,
                payload = mutableMapOf(
                    "game_key" to gameKey.orEmpty(),
                    "chatHeadPosition" to "(left=$percentLeft, top=$percentTop)",
                    "deviceOrientation" to if (orientationLandscape) "Landscape" else "Portrait",
                    "displayQuadrant" to displayQuadrant(percentLeft, percentTop)
                ),
                updatePayloadWithDuration = { payloadRef, duration ->
                    payloadRef["duration"] = toFractionalMinute(duration)
                }
            )
        }

        /**
         * Fractions below 0.5 count as top or left, so (0.25, 0.75) gives "Bottom Left", and
         * exactly 0.5 falls to the right or bottom.
         */
        private fun displayQuadrant(percentLeft: Float, percentTop: Float): String {
            val verticalPos = if (percentTop < .5) "Top" else "Bottom"
            val horizontalPos = if (percentLeft < .5) "Left" else "Right"

            return "$verticalPos $horizontalPos"
        }
    }
}
