/*
 * View binding for the fragment_crop_image layout: a ConstraintLayout root with a banner
 * container, the cropper library's CropImageView, a premium image and a toolbar. inflate creates
 * the layout unattached, adds it to the parent only if asked, then calls bind. bind looks up the
 * four children in a fixed order and builds the binding from them. If any lookup returns null,
 * bind stops at that view and throws NullPointerException naming its resource id, so a returned
 * binding never has a null field.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentCropImageBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LinearLayout containerForBanner;

	@NonNull
	public final CropImageView cropImageView;

	@NonNull
	public final ImageView premiumImage;

	@NonNull
	public final Toolbar toolbarStartFragment;

	private FragmentCropImageBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout containerForBanner, @NonNull CropImageView cropImageView,
			@NonNull ImageView premiumImage, @NonNull Toolbar toolbarStartFragment) {
		this.rootView = rootView;
		this.containerForBanner = containerForBanner;
		this.cropImageView = cropImageView;
		this.premiumImage = premiumImage;
		this.toolbarStartFragment = toolbarStartFragment;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent and no attaching, the caller must add getRoot() to a view hierarchy
		// itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// A non-null parent lets the inflater build layout params from it even though attaching is
		// false. root is always the inflated layout itself.
		View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentCropImageBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; id then names that view.
		int id;
		missingId: {
			// The lookups run in this order, and the first null one decides which id the exception
			// names. For example, if both cropImageView and toolbarStartFragment are missing, the
			// message names cropImageView.
			id = R.id.containerForBanner;
			LinearLayout containerForBanner = rootView.findViewById(id);
			if (containerForBanner == null) {
				break missingId;
			}

			id = R.id.cropImageView;
			CropImageView cropImageView = rootView.findViewById(id);
			if (cropImageView == null) {
				break missingId;
			}

			id = R.id.premiumImage;
			ImageView premiumImage = rootView.findViewById(id);
			if (premiumImage == null) {
				break missingId;
			}

			id = R.id.toolbarStartFragment;
			Toolbar toolbarStartFragment = rootView.findViewById(id);
			if (toolbarStartFragment == null) {
				break missingId;
			}

			// rootView is cast to ConstraintLayout; any other root type throws ClassCastException.
			return new FragmentCropImageBinding((ConstraintLayout) rootView, containerForBanner,
					cropImageView, premiumImage, toolbarStartFragment);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
