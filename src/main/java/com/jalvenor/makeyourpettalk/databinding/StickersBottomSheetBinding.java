/*
 * Binds the stickers bottom sheet layout to typed fields: a list of stickers, a close button and
 * the sheet root. Both inflate overloads end in bind. bind finds the two required children by id
 * and throws a NullPointerException naming the first one missing. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as bottomSheetStickers.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class StickersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allStickersRecycler;

  /**
   * Holds the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetStickers;

  @NonNull
  public final ImageView closeBtnStickers;

  private StickersBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allStickersRecycler,
      @NonNull ConstraintLayout bottomSheetStickers, @NonNull ImageView closeBtnStickers) {
    this.rootView = rootView;
    this.allStickersRecycler = allStickersRecycler;
    this.bottomSheetStickers = bottomSheetStickers;
    this.closeBtnStickers = closeBtnStickers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; the view is added to parent below only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.stickers_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickersBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the root is cast. A missing allStickersRecycler is therefore
      // reported before the next step can fail on a wrong root type.
      id = R.id.allStickersRecycler;
      RecyclerView allStickersRecycler = rootView.findViewById(id);
      if (allStickersRecycler == null) {
        break missingId;
      }

      // Throws a ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout bottomSheetStickers = (ConstraintLayout) rootView;

      id = R.id.closeBtnStickers;
      ImageView closeBtnStickers = rootView.findViewById(id);
      if (closeBtnStickers == null) {
        break missingId;
      }

      return new StickersBottomSheetBinding((ConstraintLayout) rootView, allStickersRecycler,
          bottomSheetStickers, closeBtnStickers);
    }
    // The id still holds the id of the view that was not found, which getResourceName turns into
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
