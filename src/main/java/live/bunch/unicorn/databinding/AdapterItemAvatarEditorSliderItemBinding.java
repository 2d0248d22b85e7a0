/*
 * Binds the avatar editor's slider row: a ThreeColumnLayout root with a label TextView and a
 * SeekBar. inflate creates and optionally attaches the row, then bind resolves label_text_view and
 * then seek_bar, returning a binding when both exist.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemAvatarEditorSliderItemBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Private so that bind, which checks every child first, is the only way to build a binding.
   */
  private AdapterItemAvatarEditorSliderItemBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView labelTextView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAvatarEditorSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the row. When attachToParent is true the row is added
    // with addView below, which places it last among the parent's children.
    View root = inflater.inflate(R.layout.adapter_item_avatar_editor_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAvatarEditorSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new AdapterItemAvatarEditorSliderItemBinding((ThreeColumnLayout) rootView,
          labelTextView, seekBar);
    }
    // If the label is found but seek_bar is missing, id holds R.id.seek_bar here, so the message
    // names seek_bar rather than the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
