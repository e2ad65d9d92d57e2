/*
 * View binding for the activity_single layout, holding its ConstraintLayout root and the
 * fragmentContainerView child. inflate creates the layout without attaching it, adds it to the
 * parent only if asked, and then hands it to bind. bind looks up the child by id and throws
 * NullPointerException naming the id if the child is absent.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class ActivitySingleBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FragmentContainerView fragmentContainerView;

	private ActivitySingleBinding(@NonNull ConstraintLayout rootView,
			@NonNull FragmentContainerView fragmentContainerView) {
		this.rootView = rootView;
		this.fragmentContainerView = fragmentContainerView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps inflate returning the layout root rather than the parent; attaching
		// is then done by hand. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_single, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySingleBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; id then names that view.
		int id;
		missingId: {
			id = R.id.fragmentContainerView;
			FragmentContainerView fragmentContainerView = rootView.findViewById(id);
			if (fragmentContainerView == null) {
				break missingId;
			}

			// Casts the root to ConstraintLayout; a root of any other type throws
			// ClassCastException.
			return new ActivitySingleBinding((ConstraintLayout) rootView, fragmentContainerView);
		}
		// getResourceName gives the package:type/name form of the id, which is used in the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
