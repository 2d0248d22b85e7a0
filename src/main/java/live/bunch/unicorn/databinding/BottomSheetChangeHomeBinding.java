/*
 * Binds an already inflated change-home sheet, whose root must be a BottomSheetLayout, to typed
 * fields for its item list and save button. bind is the only way to build it, so the caller
 * inflates the layout first. bind fails with a NullPointerException naming the first of the two
 * ids it cannot find.
 */
package live.bunch.unicorn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;

public final class BottomSheetChangeHomeBinding implements ViewBinding {
@NonNull
private final BottomSheetLayout rootView;

@NonNull
public final RecyclerView itemsRecyclerView;

@NonNull
public final LoadingButton saveButton;

private BottomSheetChangeHomeBinding(@NonNull BottomSheetLayout rootView,
@NonNull RecyclerView itemsRecyclerView, @NonNull LoadingButton saveButton) {
        this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.saveButton = saveButton;
}

@Override
@NonNull
public BottomSheetLayout getRoot() {
        return rootView;
        }

             /**
              * Lookups run items_recycler_view, then save_button. If both are absent, the message
              * names items_recycler_view, because the first break wins.
              */
             public static @NonNull BottomSheetChangeHomeBinding bind(@NonNull View rootView) {
               int id;
               missingId: {
                 id = R.id.items_recycler_view;
                 RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                 if (itemsRecyclerView == null) {
                   break missingId;
                 }

                 id = R.id.save_button;
                 LoadingButton saveButton = ViewBindings.findChildViewById(rootView, id);
                 if (saveButton == null) {
                   break missingId;
                 }

                 return new BottomSheetChangeHomeBinding((BottomSheetLayout) rootView,
                     itemsRecyclerView, saveButton);
               }
               // Reached only through a break, with id still holding the id that was not found.
               String missingId = rootView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
             }
             }
