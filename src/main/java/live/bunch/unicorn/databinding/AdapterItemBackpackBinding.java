/*
 * Binds the backpack item layout: a ConstraintLayout root holding a label TextView and an
 * AppCompatImageView icon. inflate creates the view, adds it to the parent only if asked, and
 * passes it to bind. bind returns the binding or throws a NullPointerException naming the first
 * child id it could not find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemBackpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backpackItemLabel;

  @NonNull
  public final AppCompatImageView iconImageView;

  private AdapterItemBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backpackItemLabel, @NonNull AppCompatImageView iconImageView) {
    this.rootView = rootView;
    this.backpackItemLabel = backpackItemLabel;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBackpackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backpack_item_label;
      TextView backpackItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (backpackItemLabel == null) {
        break missingId;
      }

      // icon_image_view is the same id name used in the selectable item layout. Each binding
      // searches only under its own root, so the shared name does not mix views between the two
      // layouts.
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new AdapterItemBackpackBinding((ConstraintLayout) rootView, backpackItemLabel,
          iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
