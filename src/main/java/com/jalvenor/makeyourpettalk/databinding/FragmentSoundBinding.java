/*
 * Wraps the fragment_sound layout and exposes thirty-two of its descendant views as typed,
 * non-null public fields, plus the root ConstraintLayout through getRoot. Every path to an
 * instance goes through bind. inflate creates the view tree and hands its root to bind. bind runs
 * one findViewById per field in a fixed order and passes the results, in that same order, to the
 * private constructor. If any lookup comes back null, no instance is created and a
 * NullPointerException names the id. Callers hold the returned object and use its fields; the
 * class keeps no other state.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class FragmentSoundBinding implements ViewBinding {
  /**
   * Private so callers read the root through getRoot. It is the exact view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backToGroup;

  @NonNull
  public final CoordinatorLayout bs;

  @NonNull
  public final CoordinatorLayout bsStickers;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelStcTools;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final ImageView deleteSticker;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineEndImageView;

  @NonNull
  public final ImageView imageSound;

  @NonNull
  public final ImageView max;

  @NonNull
  public final ImageView min;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final ImageView playAnim;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final RecyclerView recyclerViewStcHorizontal;

  /**
   * The field is camelCase, but the layout id is secret_button, as bind shows. Search the layout
   * for the snake_case id. The same applies to soundChooseButton, speedChangeButton and
   * tonalityChangeButton.
   */
  @NonNull
  public final ImageView secretButton;

  @NonNull
  public final TextView seeAllStcTools;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarContainer;

  @NonNull
  public final ImageView soundChooseButton;

  @NonNull
  public final ConstraintLayout soundTools;

  @NonNull
  public final ImageView speedChangeButton;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final RelativeLayout stickerContainer;

  @NonNull
  public final ConstraintLayout stickersTools;

  @NonNull
  public final ImageView tonalityChangeButton;

  @NonNull
  public final Toolbar toolbarStartFragment;

  @NonNull
  public final RelativeLayout ttsContainer;

  @NonNull
  public final EditText ttsEdit;

  @NonNull
  public final ImageView ttsStart;

  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, and every argument is already checked non-null.
   * Parameters follow the same order as the lookups in bind. Most share the ImageView type, so
   * swapping two of them still compiles and silently binds the wrong views.
   */
  private FragmentSoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backToGroup,
      @NonNull CoordinatorLayout bs, @NonNull CoordinatorLayout bsStickers,
      @NonNull TextView cancel, @NonNull TextView cancelStcTools,
      @NonNull LinearLayout containerForBanner, @NonNull ImageView deleteSticker,
      @NonNull Guideline guideline2, @NonNull Guideline guidelineEndImageView,
      @NonNull ImageView imageSound, @NonNull ImageView max, @NonNull ImageView min,
      @NonNull ImageView ok, @NonNull ImageView playAnim, @NonNull ImageView premiumImage,
      @NonNull RecyclerView recyclerViewStcHorizontal, @NonNull ImageView secretButton,
      @NonNull TextView seeAllStcTools, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekBarContainer, @NonNull ImageView soundChooseButton,
      @NonNull ConstraintLayout soundTools, @NonNull ImageView speedChangeButton,
      @NonNull ImageView sticker, @NonNull RelativeLayout stickerContainer,
      @NonNull ConstraintLayout stickersTools, @NonNull ImageView tonalityChangeButton,
      @NonNull Toolbar toolbarStartFragment, @NonNull RelativeLayout ttsContainer,
      @NonNull EditText ttsEdit, @NonNull ImageView ttsStart, @NonNull View view) {
    this.rootView = rootView;
    this.backToGroup = backToGroup;
    this.bs = bs;
    this.bsStickers = bsStickers;
    this.cancel = cancel;
    this.cancelStcTools = cancelStcTools;
    this.containerForBanner = containerForBanner;
    this.deleteSticker = deleteSticker;
    this.guideline2 = guideline2;
    this.guidelineEndImageView = guidelineEndImageView;
    this.imageSound = imageSound;
    this.max = max;
    this.min = min;
    this.ok = ok;
    this.playAnim = playAnim;
    this.premiumImage = premiumImage;
    this.recyclerViewStcHorizontal = recyclerViewStcHorizontal;
    this.secretButton = secretButton;
    this.seeAllStcTools = seeAllStcTools;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
    this.soundChooseButton = soundChooseButton;
    this.soundTools = soundTools;
    this.speedChangeButton = speedChangeButton;
    this.sticker = sticker;
    this.stickerContainer = stickerContainer;
    this.stickersTools = stickersTools;
    this.tonalityChangeButton = tonalityChangeButton;
    this.toolbarStartFragment = toolbarStartFragment;
    this.ttsContainer = ttsContainer;
    this.ttsEdit = ttsEdit;
    this.ttsStart = ttsStart;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so it is the view to add to a container or return as
    // the fragment's view.
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root, which
    // bind needs, rather than the parent. The parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    // Attaching happens here, after inflation. Passing true with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block, leaving id set to the failed lookup. Lookups run
    // top to bottom, so only the first absent view is reported. For example, if both ok and
    // seekBar are missing, the error names ok and seekBar is never checked.
    missingId: {
      id = R.id.backToGroup;
      ImageView backToGroup = rootView.findViewById(id);
      if (backToGroup == null) {
        break missingId;
      }

      id = R.id.bs;
      // findViewById takes its return type from this local. A view that has this id but is not a
      // CoordinatorLayout throws ClassCastException on this assignment and never reaches the null
      // check.
      CoordinatorLayout bs = rootView.findViewById(id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.bsStickers;
      CoordinatorLayout bsStickers = rootView.findViewById(id);
      if (bsStickers == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelStcTools;
      TextView cancelStcTools = rootView.findViewById(id);
      if (cancelStcTools == null) {
        break missingId;
      }

      id = R.id.containerForBanner;
      LinearLayout containerForBanner = rootView.findViewById(id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.deleteSticker;
      ImageView deleteSticker = rootView.findViewById(id);
      if (deleteSticker == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Guidelines are looked up like any other view. Removing either guideline from the layout
      // makes every bind call throw, even though code may never touch the field.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guidelineEndImageView;
      Guideline guidelineEndImageView = rootView.findViewById(id);
      if (guidelineEndImageView == null) {
        break missingId;
      }

      id = R.id.imageSound;
      ImageView imageSound = rootView.findViewById(id);
      if (imageSound == null) {
        break missingId;
      }

      id = R.id.max;
      ImageView max = rootView.findViewById(id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      ImageView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.playAnim;
      ImageView playAnim = rootView.findViewById(id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = rootView.findViewById(id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewStcHorizontal;
      // A RecyclerView is required here too. Its adapter and layout manager are not set by this
      // class.
      RecyclerView recyclerViewStcHorizontal = rootView.findViewById(id);
      if (recyclerViewStcHorizontal == null) {
        break missingId;
      }

      id = R.id.secret_button;
      ImageView secretButton = rootView.findViewById(id);
      if (secretButton == null) {
        break missingId;
      }

      id = R.id.seeAllStcTools;
      TextView seeAllStcTools = rootView.findViewById(id);
      if (seeAllStcTools == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarContainer;
      LinearLayout seekBarContainer = rootView.findViewById(id);
      if (seekBarContainer == null) {
        break missingId;
      }

      // Like secret_button, this snake_case id maps to a camelCase field. Renaming the id in the
      // layout must be matched here and in R.
      id = R.id.sound_choose_button;
      ImageView soundChooseButton = rootView.findViewById(id);
      if (soundChooseButton == null) {
        break missingId;
      }

      id = R.id.soundTools;
      ConstraintLayout soundTools = rootView.findViewById(id);
      if (soundTools == null) {
        break missingId;
      }

      id = R.id.speed_change_button;
      ImageView speedChangeButton = rootView.findViewById(id);
      if (speedChangeButton == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.stickerContainer;
      RelativeLayout stickerContainer = rootView.findViewById(id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.stickersTools;
      ConstraintLayout stickersTools = rootView.findViewById(id);
      if (stickersTools == null) {
        break missingId;
      }

      // The id tonality_change_button feeds tonalityChangeButton. An id that is absent from the
      // layout reports its resource name in the exception message.
      id = R.id.tonality_change_button;
      ImageView tonalityChangeButton = rootView.findViewById(id);
      if (tonalityChangeButton == null) {
        break missingId;
      }

      id = R.id.toolbarStartFragment;
      Toolbar toolbarStartFragment = rootView.findViewById(id);
      if (toolbarStartFragment == null) {
        break missingId;
      }

      id = R.id.ttsContainer;
      RelativeLayout ttsContainer = rootView.findViewById(id);
      if (ttsContainer == null) {
        break missingId;
      }

      id = R.id.ttsEdit;
      EditText ttsEdit = rootView.findViewById(id);
      if (ttsEdit == null) {
        break missingId;
      }

      id = R.id.ttsStart;
      ImageView ttsStart = rootView.findViewById(id);
      if (ttsStart == null) {
        break missingId;
      }

      // This is the last lookup; if it passes, all thirty-two views exist and the constructor
      // below is reached.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes. The argument order must match the
      // constructor's parameter list exactly, because the compiler cannot catch same-typed swaps.
      return new FragmentSoundBinding((ConstraintLayout) rootView, backToGroup, bs, bsStickers,
          cancel, cancelStcTools, containerForBanner, deleteSticker, guideline2,
          guidelineEndImageView, imageSound, max, min, ok, playAnim, premiumImage,
          recyclerViewStcHorizontal, secretButton, seeAllStcTools, seekBar, seekBarContainer,
          soundChooseButton, soundTools, speedChangeButton, sticker, stickerContainer,
          stickersTools, tonalityChangeButton, toolbarStartFragment, ttsContainer, ttsEdit, ttsStart,
          view);
    }
    // getResourceName gives the package-qualified name of the missing id, so the message
    // identifies the view even though R holds only ints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
