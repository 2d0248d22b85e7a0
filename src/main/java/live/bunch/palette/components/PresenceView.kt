/*
 * Shows a person's presence as a row holding a game icon, a coloured status dot, a label, a lock
 * icon and optional location text, all inflated from a binding. Assigning state is the one place
 * that switches the icon and dot visibility, picks the dot drawable and colours the label, so
 * callers only set state. XML attributes supply the starting text, location, lock and state when
 * the view is inflated.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewPresenceBinding

class PresenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Theme_Bunch_PresenceView
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Inflated with this view as parent, so the layout's views are attached here; declared before
   * the init block, which needs them.
   */
  private val binding = ViewPresenceBinding.inflate(LayoutInflater.from(context), this)
  val gameIconImageView = binding.gameIconImageView
  val onlineDot = binding.onlineDot
  val labelTextView = binding.labelTextView
  val lockIcon = binding.lockIcon
  val locationTextView = binding.locationTextView

  enum class State {
    ONLINE, STILL_AROUND, PLAYING_GAME, OFFLINE, NEW_FRIEND, UNREAD_MESSAGES, WATCHING_YOUTUBE
  }

  /**
   * The starting ONLINE value does not run the setter; visuals are applied only when state is
   * assigned, as the init block does.
   */
  var state: State = State.ONLINE
    set(value) {
      field = value

      gameIconImageView.isVisible = when (field) {
        State.PLAYING_GAME -> true

        State.ONLINE,
        State.STILL_AROUND,
        State.WATCHING_YOUTUBE,

        State.OFFLINE,

        State.UNREAD_MESSAGES,
        State.NEW_FRIEND -> false
      }

      onlineDot.isVisible = when (field) {
        State.ONLINE,
        State.STILL_AROUND,
        State.WATCHING_YOUTUBE -> true

        State.OFFLINE,

        State.UNREAD_MESSAGES,
        State.NEW_FRIEND,
        State.PLAYING_GAME -> false
      }
      // The value 0 for states without a dot clears the image; the step above also hides the dot
      // for those states.
      onlineDot.setImageResource(
          when (field) {
            State.ONLINE, State.WATCHING_YOUTUBE ->
                R.drawable.party_item_online_status_dot_green

            State.STILL_AROUND ->
                R.drawable.party_item_online_status_dot_yellow

            State.PLAYING_GAME,

            State.OFFLINE,
            State.UNREAD_MESSAGES,
            State.NEW_FRIEND -> 0
          })

      labelTextView.setTextColor(
          ContextCompat.getColor(
              context,
              when (field) {
                State.ONLINE,
                State.STILL_AROUND,
                State.WATCHING_YOUTUBE,

                State.PLAYING_GAME,
                State.OFFLINE -> R.color.thundercloud_grey

                State.UNREAD_MESSAGES,
                State.NEW_FRIEND -> R.color.bunch_purple
              }))
    }

  init {
    val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PresenceView)
    labelTextView.text = styledAttrs.getString(R.styleable.PresenceView_android_text)
    locationTextView.text = styledAttrs.getString(R.styleable.PresenceView_location_text)
    // Hidden when the attribute is absent or holds only whitespace.
    locationTextView.isVisible = locationTextView.text.isNotBlank()
    // The attribute's integers do not follow the enum's declaration order (4 is NEW_FRIEND, 5 is
    // UNREAD_MESSAGES), so the mapping is explicit; a missing attribute gives 0, which is ONLINE,
    // and any other value throws.
    state = when (val stateValue = styledAttrs.getInt(R.styleable.PresenceView_state, 0)) {
      0 -> State.ONLINE
      1 -> State.STILL_AROUND
      2 -> State.PLAYING_GAME
      3 -> State.OFFLINE
      4 -> State.NEW_FRIEND
      5 -> State.UNREAD_MESSAGES
      6 -> State.WATCHING_YOUTUBE
      else -> throw IllegalArgumentException("Unexpected state enum value: $stateValue")
    }
    lockIcon.isVisible = styledAttrs.getBoolean(R.styleable.PresenceView_locked, false)
    // Returns the TypedArray once all attributes are read.
    styledAttrs.recycle()
  }
}
