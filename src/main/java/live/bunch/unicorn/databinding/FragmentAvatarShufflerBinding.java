/*
 * Gives typed access to the avatar shuffler layout's four views. inflate builds
 * R.layout.fragment_avatar_shuffler and passes the root to bind. bind looks up the guideline,
 * loading overlay, randomize button and subtitle in that order, and throws on the first one that
 * is missing. Only a fully resolved set of views reaches the private constructor.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipLinearLayout;

/**
 * Every public field is set once and is non-null, because construction happens only after bind has
 * found each view.
 */
public final class FragmentAvatarShufflerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline25Percent;

  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * Typed as a BackgroundClipLinearLayout, not a Button, so click handling is attached to the
   * layout view itself.
   */
  @NonNull
  public final BackgroundClipLinearLayout randomizeButton;

  @NonNull
  public final TextView subtitle;

  private FragmentAvatarShufflerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline25Percent, @NonNull FrameLayout loadingOverlay,
      @NonNull BackgroundClipLinearLayout randomizeButton, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.guideline25Percent = guideline25Percent;
    this.loadingOverlay = loadingOverlay;
    this.randomizeButton = randomizeButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarShufflerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarShufflerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent;
    // attachment, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_avatar_shuffler, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarShufflerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor call, and id is left as the id of the
    // view that was not found.
    missingId: {
      id = R.id.guideline_25_percent;
      Guideline guideline25Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline25Percent == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.randomize_button;
      BackgroundClipLinearLayout randomizeButton = ViewBindings.findChildViewById(rootView, id);
      if (randomizeButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws once all four lookups have
      // passed.
      return new FragmentAvatarShufflerBinding((ConstraintLayout) rootView, guideline25Percent,
          loadingOverlay, randomizeButton, subtitle);
    }
    // For example, if subtitle alone is missing, the three earlier lookups succeed, id still holds
    // R.id.subtitle, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
