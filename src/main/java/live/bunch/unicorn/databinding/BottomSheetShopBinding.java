/*
 * Binds the shop bottom sheet: a BottomSheetLayout root with a RecyclerView of items, a main
 * content LinearLayout and a nested token balance view. inflate creates the layout and routes its
 * root into bind. bind finds each child in order, wraps the token balance view in
 * TokenBalanceViewBinding, and builds the binding, or throws naming the first view it could not
 * find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetShopBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * Holds a nested binding rather than the view, so the balance view's own children are reached
   * through it.
   */
  @NonNull
  public final TokenBalanceViewBinding tokenBalance;

  private BottomSheetShopBinding(@NonNull BottomSheetLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull LinearLayout mainContent,
      @NonNull TokenBalanceViewBinding tokenBalance) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.mainContent = mainContent;
    this.tokenBalance = tokenBalance;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params. The add
    // below happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.token_balance;
      View tokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tokenBalance == null) {
        break missingId;
      }
      // Delegates the nested layout's lookups to its own binding; this runs only after
      // token_balance itself was found.
      TokenBalanceViewBinding bindingTokenBalance = TokenBalanceViewBinding.bind(tokenBalance);

      return new BottomSheetShopBinding((BottomSheetLayout) rootView, itemsRecyclerView,
          mainContent, bindingTokenBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
