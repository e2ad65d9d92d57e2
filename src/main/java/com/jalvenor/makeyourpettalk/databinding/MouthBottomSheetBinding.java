/*
 * Binds the views of the mouth bottom sheet layout to typed fields, so callers reach the close
 * button and the list without repeated lookups. Both inflate overloads end in bind, and a root
 * that is already inflated can be passed to bind directly. bind looks up each required child by id
 * and throws a NullPointerException that names the first one it cannot find. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as bottomSheetMouth.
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

public final class MouthBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout bottomSheetMouth;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recyclerViewMouthBottomSheet;

  private MouthBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout bottomSheetMouth, @NonNull ImageView closeBtn,
      @NonNull RecyclerView recyclerViewMouthBottomSheet) {
    this.rootView = rootView;
    this.bottomSheetMouth = bottomSheetMouth;
    this.closeBtn = closeBtn;
    this.recyclerViewMouthBottomSheet = recyclerViewMouthBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MouthBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MouthBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // and leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.mouth_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MouthBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id, so
    // the message below names that view.
    missingId: {
      // This cast throws a ClassCastException when the root is not a ConstraintLayout, before any
      // child lookup runs.
      ConstraintLayout bottomSheetMouth = (ConstraintLayout) rootView;

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recyclerViewMouthBottomSheet;
      RecyclerView recyclerViewMouthBottomSheet = rootView.findViewById(id);
      if (recyclerViewMouthBottomSheet == null) {
        break missingId;
      }

      return new MouthBottomSheetBinding((ConstraintLayout) rootView, bottomSheetMouth, closeBtn,
          recyclerViewMouthBottomSheet);
    }
    // getResourceName turns the int id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
