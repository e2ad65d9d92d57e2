/*
 * Builds the navigation action from the crop image screen to the lips stickers screen. The static
 * factory wraps the required absolutePath in an action object. Its getArguments bundle uses the
 * same "absolutePath" key that CropImageFragmentArgs.fromBundle reads, and getActionId returns the
 * action resource id. Objects like this are what NavController.navigate takes as NavDirections.
 */
package com.jalvenor.makeyourpettalk.crop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalvenor.makeyourpettalk.R;

import java.util.HashMap;

public class CropImageFragmentDirections {
	/**
	 * The constructor is private, so only the static factory is used to build actions.
	 */
	private CropImageFragmentDirections() {
	}

	@NonNull
	public static ActionCropImageFragmentToLipsStickersFragment actionCropImageFragmentToLipsStickersFragment(
			@NonNull String absolutePath) {
		return new ActionCropImageFragmentToLipsStickersFragment(absolutePath);
	}

	public static class ActionCropImageFragmentToLipsStickersFragment implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionCropImageFragmentToLipsStickersFragment(
				@NonNull String absolutePath) {
			// Null is rejected here and in setAbsolutePath, so the map always holds a non-null
			// path.
			if (absolutePath == null) {
				throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("absolutePath", absolutePath);
		}

		@NonNull
		public ActionCropImageFragmentToLipsStickersFragment setAbsolutePath(@NonNull String absolutePath) {
			if (absolutePath == null) {
				throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("absolutePath", absolutePath);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Writes the path under the key that the destination's args class reads back.
			if (arguments.containsKey("absolutePath")) {
				String absolutePath = (String) arguments.get("absolutePath");
				__result.putString("absolutePath", absolutePath);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			// Identifies the action in the navigation graph; equals and hashCode both include this
			// id.
			return R.id.action_cropImageFragment_to_lipsStickersFragment;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getAbsolutePath() {
			return (String) arguments.get("absolutePath");
		}

		@Override
		public boolean equals(@Nullable Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionCropImageFragmentToLipsStickersFragment that = (ActionCropImageFragmentToLipsStickersFragment) object;
			if (arguments.containsKey("absolutePath") != that.arguments.containsKey("absolutePath")) {
				return false;
			}
			if (getAbsolutePath() != null ? !getAbsolutePath().equals(that.getAbsolutePath()) : that.getAbsolutePath() != null) {
				return false;
			}
			// Two actions are equal only when both the path and the action id match.
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getAbsolutePath() != null ? getAbsolutePath().hashCode() : 0);
			// For example, the path "/a" gives (31 + "/a".hashCode()) * 31 + the action id, with
			// int overflow wrapping silently.
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionCropImageFragmentToLipsStickersFragment(actionId=" + getActionId() + "){"
					+ "absolutePath=" + getAbsolutePath()
					+ "}";
		}
	}
}
