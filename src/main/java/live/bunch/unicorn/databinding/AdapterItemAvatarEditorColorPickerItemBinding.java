/*
 * Binds the avatar editor's color picker row: a ThreeColumnLayout root holding a label TextView
 * and a RecyclerView of colors. inflate creates the row without attaching it, optionally adds it
 * to the parent, then calls bind. bind resolves both children by id and returns the binding or
 * throws.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemAvatarEditorColorPickerItemBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final RecyclerView colorsRecyclerview;

  @NonNull
  public final TextView labelTextView;

  private AdapterItemAvatarEditorColorPickerItemBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull RecyclerView colorsRecyclerview, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.colorsRecyclerview = colorsRecyclerview;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAvatarEditorColorPickerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_avatar_editor_color_picker_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAvatarEditorColorPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view being
    // sought, so the thrown message names the first missing child. For example, if
    // colors_recyclerview is found but label_text_view is not, the message names label_text_view.
    missingId: {
      id = R.id.colors_recyclerview;
      RecyclerView colorsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerview == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ThreeColumnLayout; any other root type makes this throw
      // ClassCastException rather than the missing-view error.
      return new AdapterItemAvatarEditorColorPickerItemBinding((ThreeColumnLayout) rootView,
          colorsRecyclerview, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
