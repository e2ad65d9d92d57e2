/*
 * Binds the views of the sound bottom sheet layout to typed fields: recording buttons, a progress
 * bar, a list, two separators and a text view. Both inflate overloads end in bind, and a root that
 * is already inflated can be passed to bind directly. bind finds the eight required children by id
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. The root must be a ConstraintLayout and is exposed both through getRoot and as
 * bottomSheetSound.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class SoundBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind stores the root view itself here, so this field and getRoot return the same object.
   */
  @Nullable
  public final ConstraintLayout bottomSheetSound;

  @NonNull
  public final ImageView buttonRecording;

  @NonNull
  public final ImageView buttonRecordingImage;

  @NonNull
  public final ImageView closeBtnSounds;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final RecyclerView recyclerViewSoundBottomSheet;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView textViewRecording;

  private SoundBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout bottomSheetSound, @NonNull ImageView buttonRecording,
      @NonNull ImageView buttonRecordingImage, @NonNull ImageView closeBtnSounds,
      @NonNull ProgressBar progressBarCircle,
      @NonNull RecyclerView recyclerViewSoundBottomSheet, @NonNull View separator1,
      @NonNull View separator2, @NonNull TextView textViewRecording) {
    this.rootView = rootView;
    this.bottomSheetSound = bottomSheetSound;
    this.buttonRecording = buttonRecording;
    this.buttonRecordingImage = buttonRecordingImage;
    this.closeBtnSounds = closeBtnSounds;
    this.progressBarCircle = progressBarCircle;
    this.recyclerViewSoundBottomSheet = recyclerViewSoundBottomSheet;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.textViewRecording = textViewRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is done by hand below and
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.sound_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first miss breaks out with id still holding
    // that view's id. For example, if buttonRecording and buttonRecordingImage exist but
    // closeBtnSounds does not, the error names closeBtnSounds and no later lookup runs.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException even when every child is present.
      ConstraintLayout bottomSheetSound = (ConstraintLayout) rootView;

      id = R.id.buttonRecording;
      ImageView buttonRecording = rootView.findViewById(id);
      if (buttonRecording == null) {
        break missingId;
      }

      id = R.id.buttonRecordingImage;
      ImageView buttonRecordingImage = rootView.findViewById(id);
      if (buttonRecordingImage == null) {
        break missingId;
      }

      id = R.id.closeBtnSounds;
      ImageView closeBtnSounds = rootView.findViewById(id);
      if (closeBtnSounds == null) {
        break missingId;
      }

      id = R.id.progressBarCircle;
      ProgressBar progressBarCircle = rootView.findViewById(id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.recyclerViewSoundBottomSheet;
      RecyclerView recyclerViewSoundBottomSheet = rootView.findViewById(id);
      if (recyclerViewSoundBottomSheet == null) {
        break missingId;
      }

      id = R.id.separator1;
      // The separators are typed as plain View, so any view class carrying these ids passes the
      // check.
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.textViewRecording;
      TextView textViewRecording = rootView.findViewById(id);
      if (textViewRecording == null) {
        break missingId;
      }

      return new SoundBottomSheetBinding((ConstraintLayout) rootView, bottomSheetSound,
          buttonRecording, buttonRecordingImage, closeBtnSounds, progressBarCircle,
          recyclerViewSoundBottomSheet, separator1, separator2, textViewRecording);
    }
    // getResourceName resolves the int id to its "package:type/entry" name, and the exception
    // message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
