/*
 * Wraps the participant tile layout, giving typed, final references to its root and nineteen child
 * views so callers can reach each one without repeated lookups. A binding comes from inflate,
 * which builds the layout and passes the new root to bind, or from bind called on a view that
 * already holds this layout. bind looks up every child by ID in a fixed order and builds the
 * object only if all are found. The first absent ID stops the search and is reported by name in a
 * NullPointerException. Once built, the fields never change, so the binding stays tied to that one
 * view tree.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.BackgroundClipView;
import live.bunch.app.view.PartyParticipantVideoObscuring;
import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class ViewPartyParticipantBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipView rootView;

  @NonNull
  public final ImageView badNetworkStatusIndicator;

  @NonNull
  public final ImageView downloadingArrowImage;

  @NonNull
  public final BackgroundClipImageView gameIconImageView;

  @NonNull
  public final LinearLayout gameStatusLayout;

  @NonNull
  public final TextView gameStatusText;

  @NonNull
  public final View isSpeakingOutline;

  @NonNull
  public final FrameLayout loadingSpinner;

  @NonNull
  public final ImageView lowBatteryIndicator;

  @NonNull
  public final ImageView micOffIndicator;

  @NonNull
  public final ImageView mutedIndicator;

  @NonNull
  public final ImageView noProfilePicPlaceholder;

  @NonNull
  public final TextView playerNameTextView;

  @NonNull
  public final ImageView profilePictureImageView;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final View tintOverlay;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final PartyParticipantVideoObscuring videoObscuringView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; the same holds
   * for isSpeakingOutline and tintOverlay.
   */
  @NonNull
  public final View videoTileInteractor;

  /**
   * Private, so bind is the only way to build one; it stores references that bind has already
   * checked for null.
   */
  private ViewPartyParticipantBinding(@NonNull BackgroundClipView rootView,
      @NonNull ImageView badNetworkStatusIndicator, @NonNull ImageView downloadingArrowImage,
      @NonNull BackgroundClipImageView gameIconImageView,
      @NonNull LinearLayout gameStatusLayout, @NonNull TextView gameStatusText,
      @NonNull View isSpeakingOutline, @NonNull FrameLayout loadingSpinner,
      @NonNull ImageView lowBatteryIndicator, @NonNull ImageView micOffIndicator,
      @NonNull ImageView mutedIndicator, @NonNull ImageView noProfilePicPlaceholder,
      @NonNull TextView playerNameTextView, @NonNull ImageView profilePictureImageView,
      @NonNull ImageView settingsButton, @NonNull ImageView switchCameraButton,
      @NonNull View tintOverlay, @NonNull FrameLayout videoContainer,
      @NonNull PartyParticipantVideoObscuring videoObscuringView, @NonNull View videoTileInteractor) {
    this.rootView = rootView;
    this.badNetworkStatusIndicator = badNetworkStatusIndicator;
    this.downloadingArrowImage = downloadingArrowImage;
    this.gameIconImageView = gameIconImageView;
    this.gameStatusLayout = gameStatusLayout;
    this.gameStatusText = gameStatusText;
    this.isSpeakingOutline = isSpeakingOutline;
    this.loadingSpinner = loadingSpinner;
    this.lowBatteryIndicator = lowBatteryIndicator;
    this.micOffIndicator = micOffIndicator;
    this.mutedIndicator = mutedIndicator;
    this.noProfilePicPlaceholder = noProfilePicPlaceholder;
    this.playerNameTextView = playerNameTextView;
    this.profilePictureImageView = profilePictureImageView;
    this.settingsButton = settingsButton;
    this.switchCameraButton = switchCameraButton;
    this.tintOverlay = tintOverlay;
    this.videoContainer = videoContainer;
    this.videoObscuringView = videoObscuringView;
    this.videoTileInteractor = videoTileInteractor;
  }

  @Override
  @NonNull
  public BackgroundClipView getRoot() {
    return rootView;
  }

  /**
   * Builds the layout and binds it. When attachToParent is true, parent must be non-null, because
   * addView is called on it. When it is false, parent may be null and the root is left detached
   * for the caller to add.
   */
  @NonNull
  public static ViewPartyParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself rather than the parent, and that root is
    // what bind needs. Parent is still passed so the root gets layout params that suit that
    // container.
    View root = inflater.inflate(R.layout.view_party_participant, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, has the same effect as inflating with true, while root
      // still points at the new view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Given a view that already holds this layout, finds each required child beneath it and returns
   * the binding, or throws if one is absent. A root that is not a BackgroundClipView fails with a
   * ClassCastException at the final cast, which runs only after every child is found.
   */
  @NonNull
  public static ViewPartyParticipantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the ID that was not found. Success returns from inside the block, so the code after
    // it runs only after a break.
    missingId: {
      // id is set before each lookup so that, on failure, it names exactly the missing view. For
      // example, if every view up to low_battery_indicator is found but that one is not, the break
      // leaves id equal to R.id.low_battery_indicator, the message names that resource, and the
      // remaining lookups never run.
      id = R.id.bad_network_status_indicator;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null instead of throwing when nothing matches.
      ImageView badNetworkStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (badNetworkStatusIndicator == null) {
        break missingId;
      }

      id = R.id.downloading_arrow_image;
      ImageView downloadingArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadingArrowImage == null) {
        break missingId;
      }

      id = R.id.game_icon_image_view;
      BackgroundClipImageView gameIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconImageView == null) {
        break missingId;
      }

      id = R.id.game_status_layout;
      LinearLayout gameStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameStatusLayout == null) {
        break missingId;
      }

      id = R.id.game_status_text;
      TextView gameStatusText = ViewBindings.findChildViewById(rootView, id);
      if (gameStatusText == null) {
        break missingId;
      }

      id = R.id.is_speaking_outline;
      View isSpeakingOutline = ViewBindings.findChildViewById(rootView, id);
      if (isSpeakingOutline == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      FrameLayout loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.low_battery_indicator;
      ImageView lowBatteryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryIndicator == null) {
        break missingId;
      }

      id = R.id.mic_off_indicator;
      ImageView micOffIndicator = ViewBindings.findChildViewById(rootView, id);
      if (micOffIndicator == null) {
        break missingId;
      }

      id = R.id.muted_indicator;
      ImageView mutedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mutedIndicator == null) {
        break missingId;
      }

      id = R.id.no_profile_pic_placeholder;
      ImageView noProfilePicPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noProfilePicPlaceholder == null) {
        break missingId;
      }

      id = R.id.player_name_text_view;
      TextView playerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerNameTextView == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      ImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.tint_overlay;
      View tintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tintOverlay == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_obscuring_view;
      PartyParticipantVideoObscuring videoObscuringView = ViewBindings.findChildViewById(rootView, id);
      if (videoObscuringView == null) {
        break missingId;
      }

      id = R.id.video_tile_interactor;
      View videoTileInteractor = ViewBindings.findChildViewById(rootView, id);
      if (videoTileInteractor == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The argument order must match the
      // constructor's parameter order: many parameters share a type, so a swap would still
      // compile.
      return new ViewPartyParticipantBinding((BackgroundClipView) rootView, badNetworkStatusIndicator,
          downloadingArrowImage, gameIconImageView, gameStatusLayout, gameStatusText,
          isSpeakingOutline, loadingSpinner, lowBatteryIndicator, micOffIndicator, mutedIndicator,
          noProfilePicPlaceholder, playerNameTextView, profilePictureImageView, settingsButton,
          switchCameraButton, tintOverlay, videoContainer, videoObscuringView, videoTileInteractor);
    }
    // Turns the numeric ID left in id into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type see this failure too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
