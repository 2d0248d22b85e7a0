package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.ProfilePicturesGroupLayout;

/**
 * The list row of layout/binding_party_item_layout: container, imageView, participantsLayout,
     stateTextView, titleTextView.
 */
public final class BindingPartyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProfilePicturesGroupLayout imageView;

  @NonNull
  public final LinearLayout participantsLayout;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final TextView titleTextView;

  private BindingPartyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ProfilePicturesGroupLayout imageView,
      @NonNull LinearLayout participantsLayout, @NonNull TextView stateTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.participantsLayout = participantsLayout;
    this.stateTextView = stateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingPartyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingPartyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_party_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingPartyItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_view;
      ProfilePicturesGroupLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.participants_layout;
      LinearLayout participantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantsLayout == null) {
        break missingId;
      }

      id = R.id.state_text_view;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BindingPartyItemLayoutBinding((ConstraintLayout) rootView, container, imageView,
          participantsLayout, stateTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
