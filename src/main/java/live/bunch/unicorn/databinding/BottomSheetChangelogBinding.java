/*
 * Holds the views of the changelog sheet: a banner image, a spinner and title and description
 * text. inflate produces the layout and hands it to bind. bind resolves the four children in
 * order, throws on the first one missing and names it by resource name, and casts the root to
 * BottomSheetLayout. The image and spinner are separate views, so showing or hiding either is left
 * to whoever uses the binding.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetChangelogBinding implements ViewBinding {
@NonNull
private final BottomSheetLayout rootView;

@NonNull
public final BackgroundClipImageView bannerImageView;

@NonNull
public final ProgressBar bannerLoadingSpinner;

@NonNull
public final TextView descriptionText;

@NonNull
public final TextView titleText;

private BottomSheetChangelogBinding(@NonNull BottomSheetLayout rootView,
@NonNull BackgroundClipImageView bannerImageView,
@NonNull ProgressBar bannerLoadingSpinner, @NonNull TextView descriptionText,
@NonNull TextView titleText) {
        this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.bannerLoadingSpinner = bannerLoadingSpinner;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
}

@Override
@NonNull
public BottomSheetLayout getRoot() {
        return rootView;
        }

             /**
              * Shorthand with no parent and no attach; the returned root has no layout parameters
              * from a parent.
              */
             public static @NonNull BottomSheetChangelogBinding inflate(
                     @NonNull LayoutInflater inflater) {
                         return inflate(inflater, null, false);
                         }

             public static @NonNull BottomSheetChangelogBinding inflate(
                     @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                     boolean attachToParent) {
                         // Attach is false so the binding wraps the layout root; when
                         // attachToParent is true, the root is added by hand right after.
                         View root = inflater.inflate(R.layout.bottom_sheet_changelog, parent, false);
                         if (attachToParent) {
                                 parent.addView(root);
                                 }
                                         return bind(root);
                                         }

             public static @NonNull BottomSheetChangelogBinding bind(@NonNull View rootView) {
               int id;
               // Each id is stored before its lookup, so a break leaves the failing one in id. For
               // example, a missing description_text stops the search before title_text is tried.
               missingId: {
                 id = R.id.banner_image_view;
                 BackgroundClipImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
                 if (bannerImageView == null) {
                   break missingId;
                 }

                 id = R.id.banner_loading_spinner;
                 ProgressBar bannerLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
                 if (bannerLoadingSpinner == null) {
                   break missingId;
                 }

                 id = R.id.description_text;
                 TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                 if (descriptionText == null) {
                   break missingId;
                 }

                 id = R.id.title_text;
                 TextView titleText = ViewBindings.findChildViewById(rootView, id);
                 if (titleText == null) {
                   break missingId;
                 }

                 // Throws ClassCastException if the view passed in does not have a
                 // BottomSheetLayout at its top.
                 return new BottomSheetChangelogBinding((BottomSheetLayout) rootView, bannerImageView,
                     bannerLoadingSpinner, descriptionText, titleText);
               }
               // getResourceName gives the readable name of the missing id for the exception
               // message.
               String missingId = rootView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
             }
             }
