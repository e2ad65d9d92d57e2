/*
 * View binding for the fragment_mouth_stickers layout, exposing fifteen child views of its
 * ConstraintLayout root as final fields. inflate builds the layout unattached, adds it to a parent
 * only if asked, and passes it to bind. bind looks up each child by id in field order and stops at
 * the first missing one, throwing NullPointerException with that id's resource name. A returned
 * binding therefore has every field non-null, and the constructor only stores the references.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class FragmentMouthStickersBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final CoordinatorLayout bs;

	@NonNull
	public final LinearLayout containerForBanner;

	/**
	 * Guideline views only position their siblings inside the ConstraintLayout and draw nothing,
	 * but they are still required by bind.
	 */
	@NonNull
	public final Guideline guideline2;

	@NonNull
	public final Guideline guidelineEndImageView;

	@NonNull
	public final ImageView imageWithMouth;

	@NonNull
	public final ImageView mouth;

	@NonNull
	public final RelativeLayout mouthContainer;

	@NonNull
	public final ImageView ok;

	@NonNull
	public final ImageView playAnim;

	@NonNull
	public final ImageView premiumImage;

	/**
	 * Only the view itself is bound here; this class sets no adapter or layout manager on it.
	 */
	@NonNull
	public final RecyclerView recyclerViewMouth;

	@NonNull
	public final TextView seeAll;

	@NonNull
	public final Toolbar toolbarStartFragment;

	/**
	 * These fields are typed as plain View, so bind accepts any widget under the ids view and
	 * view2.
	 */
	@NonNull
	public final View view;

	@NonNull
	public final View view2;

	/**
	 * Stores the references without any checks; only bind calls this private constructor, and only
	 * after every lookup has succeeded.
	 */
	private FragmentMouthStickersBinding(@NonNull ConstraintLayout rootView,
			@NonNull CoordinatorLayout bs, @NonNull LinearLayout containerForBanner,
			@NonNull Guideline guideline2, @NonNull Guideline guidelineEndImageView,
			@NonNull ImageView imageWithMouth, @NonNull ImageView mouth,
			@NonNull RelativeLayout mouthContainer, @NonNull ImageView ok,
			@NonNull ImageView playAnim, @NonNull ImageView premiumImage,
			@NonNull RecyclerView recyclerViewMouth, @NonNull TextView seeAll,
			@NonNull Toolbar toolbarStartFragment, @NonNull View view, @NonNull View view2) {
		this.rootView = rootView;
		this.bs = bs;
		this.containerForBanner = containerForBanner;
		this.guideline2 = guideline2;
		this.guidelineEndImageView = guidelineEndImageView;
		this.imageWithMouth = imageWithMouth;
		this.mouth = mouth;
		this.mouthContainer = mouthContainer;
		this.ok = ok;
		this.playAnim = playAnim;
		this.premiumImage = premiumImage;
		this.recyclerViewMouth = recyclerViewMouth;
		this.seeAll = seeAll;
		this.toolbarStartFragment = toolbarStartFragment;
		this.view = view;
		this.view2 = view2;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentMouthStickersBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as inflate(inflater, null, false): the root is not attached and gets no layout
		// params from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentMouthStickersBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false and attaching by hand keeps root as the layout itself. The
		// parent, if given, still supplies layout params.
		View root = inflater.inflate(R.layout.fragment_mouth_stickers, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentMouthStickersBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; id then names that view.
		int id;
		// Each step assigns id before its lookup, so after a break id holds the id of the failing
		// view. For example, a layout lacking both mouth and seeAll reports mouth, since mouth is
		// checked sixth and seeAll twelfth.
		missingId: {
			id = R.id.bs;
			CoordinatorLayout bs = rootView.findViewById(id);
			if (bs == null) {
				break missingId;
			}

			id = R.id.containerForBanner;
			LinearLayout containerForBanner = rootView.findViewById(id);
			if (containerForBanner == null) {
				break missingId;
			}

			id = R.id.guideline2;
			// findViewById is generic, so each result is cast to the type of its variable. A view
			// of the wrong class under this id throws ClassCastException instead of breaking out
			// of the block.
			Guideline guideline2 = rootView.findViewById(id);
			if (guideline2 == null) {
				break missingId;
			}

			id = R.id.guidelineEndImageView;
			Guideline guidelineEndImageView = rootView.findViewById(id);
			if (guidelineEndImageView == null) {
				break missingId;
			}

			id = R.id.imageWithMouth;
			ImageView imageWithMouth = rootView.findViewById(id);
			if (imageWithMouth == null) {
				break missingId;
			}

			id = R.id.mouth;
			ImageView mouth = rootView.findViewById(id);
			if (mouth == null) {
				break missingId;
			}

			id = R.id.mouthContainer;
			RelativeLayout mouthContainer = rootView.findViewById(id);
			if (mouthContainer == null) {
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

			id = R.id.recyclerViewMouth;
			RecyclerView recyclerViewMouth = rootView.findViewById(id);
			if (recyclerViewMouth == null) {
				break missingId;
			}

			id = R.id.seeAll;
			TextView seeAll = rootView.findViewById(id);
			if (seeAll == null) {
				break missingId;
			}

			id = R.id.toolbarStartFragment;
			Toolbar toolbarStartFragment = rootView.findViewById(id);
			if (toolbarStartFragment == null) {
				break missingId;
			}

			id = R.id.view;
			View view = rootView.findViewById(id);
			if (view == null) {
				break missingId;
			}

			id = R.id.view2;
			View view2 = rootView.findViewById(id);
			if (view2 == null) {
				break missingId;
			}

			// The argument order must match the constructor's parameter order. Several parameters
			// share the type ImageView or View, so swapping two would still compile but bind the
			// wrong views.
			return new FragmentMouthStickersBinding((ConstraintLayout) rootView, bs,
					containerForBanner, guideline2, guidelineEndImageView, imageWithMouth, mouth,
					mouthContainer, ok, playAnim, premiumImage, recyclerViewMouth, seeAll,
					toolbarStartFragment, view, view2);
		}
		// getResourceName gives the full package:type/name of the id, and it throws
		// Resources.NotFoundException if the id has no name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
