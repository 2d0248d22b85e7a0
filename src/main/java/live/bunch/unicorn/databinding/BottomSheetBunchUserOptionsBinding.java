/*
 * Wraps the user-options bottom sheet, a LinearLayout holding a title and five text views used as
 * actions, in typed fields. The one-argument inflate delegates with no parent and no attach. The
 * three-argument form inflates, optionally adds the root to parent, then calls bind. bind resolves
 * each child by id in the order the fields are declared and throws a NullPointerException naming
 * the first id it cannot find, so a binding object exists only when all six views are present.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class BottomSheetBunchUserOptionsBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView blockButton;

@NonNull
public final TextView kickButton;

@NonNull
public final TextView removeFromClubButton;

@NonNull
public final TextView reportButton;

@NonNull
public final TextView showProfileButton;

@NonNull
public final TextView title;

private BottomSheetBunchUserOptionsBinding(@NonNull LinearLayout rootView,
@NonNull TextView blockButton, @NonNull TextView kickButton,
@NonNull TextView removeFromClubButton, @NonNull TextView reportButton,
@NonNull TextView showProfileButton, @NonNull TextView title) {
        this.rootView = rootView;
    this.blockButton = blockButton;
    this.kickButton = kickButton;
    this.removeFromClubButton = removeFromClubButton;
    this.reportButton = reportButton;
    this.showProfileButton = showProfileButton;
    this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
        return rootView;
        }

             /**
              * Passing a null parent means the inflated root gets no layout parameters from a
              * parent until it is added somewhere.
              */
             public static @NonNull BottomSheetBunchUserOptionsBinding inflate(
                     @NonNull LayoutInflater inflater) {
                         return inflate(inflater, null, false);
                         }

             public static @NonNull BottomSheetBunchUserOptionsBinding inflate(
                     @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                     boolean attachToParent) {
                         // Attach is false here even when attachToParent is true; the root is
                         // added by addView instead. That way the method still returns a binding
                         // around the inflated root rather than around parent.
                         View root = inflater.inflate(R.layout.bottom_sheet_bunch_user_options, parent, false);
                         if (attachToParent) {
                                 parent.addView(root);
                                 }
                                         return bind(root);
                                         }

             public static @NonNull BottomSheetBunchUserOptionsBinding bind(@NonNull View rootView) {
               int id;
               // Each step stores its id before searching, so a break leaves the failing id in id
               // for the message below.
               missingId: {
                 id = R.id.block_button;
                 TextView blockButton = ViewBindings.findChildViewById(rootView, id);
                 if (blockButton == null) {
                   break missingId;
                 }

                 id = R.id.kick_button;
                 TextView kickButton = ViewBindings.findChildViewById(rootView, id);
                 if (kickButton == null) {
                   break missingId;
                 }

                 id = R.id.remove_from_club_button;
                 TextView removeFromClubButton = ViewBindings.findChildViewById(rootView, id);
                 if (removeFromClubButton == null) {
                   break missingId;
                 }

                 id = R.id.report_button;
                 TextView reportButton = ViewBindings.findChildViewById(rootView, id);
                 if (reportButton == null) {
                   break missingId;
                 }

                 id = R.id.show_profile_button;
                 TextView showProfileButton = ViewBindings.findChildViewById(rootView, id);
                 if (showProfileButton == null) {
                   break missingId;
                 }

                 id = com.karumi.dexter.R.id.title;
                 TextView title = ViewBindings.findChildViewById(rootView, id);
                 if (title == null) {
                   break missingId;
                 }

                 // The cast to LinearLayout requires the layout's top view to be a LinearLayout.
                 return new BottomSheetBunchUserOptionsBinding((LinearLayout) rootView, blockButton,
                     kickButton, removeFromClubButton, reportButton, showProfileButton, title);
               }
               // Only a break reaches here. For example, when remove_from_club_button is the first
               // absent view, the exception message names it.
               String missingId = rootView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
             }
             }
