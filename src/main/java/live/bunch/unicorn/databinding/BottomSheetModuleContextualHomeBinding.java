/*
 * Binds the contextual home bottom sheet: a BottomSheetLayout root with a top LinearLayout
 * section, title and code TextViews, lock and share icons, a customize LoadingButton and a
 * RecyclerView of items. The inflate overloads create the layout and pass its root to bind. bind
 * looks up the seven children by id and either returns a binding with every field set or throws,
 * naming the first id that could not be found.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;

public final class BottomSheetModuleContextualHomeBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LoadingButton customizeButton;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView spaceCode;

  @NonNull
  public final TextView spaceTitle;

  @NonNull
  public final LinearLayout topSection;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private BottomSheetModuleContextualHomeBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LoadingButton customizeButton, @NonNull RecyclerView itemsRecyclerView,
      @NonNull AppCompatImageView lockIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull TextView spaceCode, @NonNull TextView spaceTitle, @NonNull LinearLayout topSection) {
    this.rootView = rootView;
    this.customizeButton = customizeButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.lockIcon = lockIcon;
    this.shareIcon = shareIcon;
    this.spaceCode = spaceCode;
    this.spaceTitle = spaceTitle;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetModuleContextualHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetModuleContextualHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attaching is always refused
    // here; bind therefore receives the layout's own root. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_module_contextual_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetModuleContextualHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; the first null breaks out with id still holding that view's id,
    // skipping the constructor.
    missingId: {
      id = R.id.customize_button;
      LoadingButton customizeButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeButton == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      // The result is checked as AppCompatImageView on assignment, so a view of another type under
      // lock_icon throws ClassCastException instead of breaking out.
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.space_code;
      TextView spaceCode = ViewBindings.findChildViewById(rootView, id);
      if (spaceCode == null) {
        break missingId;
      }

      id = R.id.space_title;
      TextView spaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitle == null) {
        break missingId;
      }

      // top_section is the last lookup; a binding exists only if this and all earlier ones
      // succeeded.
      id = R.id.top_section;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      return new BottomSheetModuleContextualHomeBinding((BottomSheetLayout) rootView,
          customizeButton, itemsRecyclerView, lockIcon, shareIcon, spaceCode, spaceTitle,
          topSection);
    }
    // getResourceName gives the full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
