/*
 * Carries the single required absolutePath string argument of the crop image screen, stored in a
 * raw HashMap keyed by argument name. fromBundle reads and validates the path from a navigation
 * Bundle, and toBundle writes it back under the same key. Builder either creates a fresh instance
 * or copies an existing one. Every way of creating an instance rejects a null path, so each
 * instance holds a non-null absolutePath.
 */
package com.jalvenor.makeyourpettalk.crop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CropImageFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();

	private CropImageFragmentArgs() {
	}

	private CropImageFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static CropImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
		CropImageFragmentArgs __result = new CropImageFragmentArgs();
		// Sets the class loader before any read so that parcelled values in the bundle can be
		// unmarshalled with this app's classes.
		bundle.setClassLoader(CropImageFragmentArgs.class.getClassLoader());
		// A missing key and a present key with a null value both throw IllegalArgumentException,
		// so callers never receive an instance without a path.
		if (bundle.containsKey("absolutePath")) {
			String absolutePath;
			absolutePath = bundle.getString("absolutePath");
			if (absolutePath == null) {
				throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("absolutePath", absolutePath);
		} else {
			throw new IllegalArgumentException("Required argument \"absolutePath\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getAbsolutePath() {
		return (String) arguments.get("absolutePath");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// The key is present for every instance built by fromBundle or Builder, so the bundle
		// always carries absolutePath.
		if (arguments.containsKey("absolutePath")) {
			String absolutePath = (String) arguments.get("absolutePath");
			__result.putString("absolutePath", absolutePath);
		}
		return __result;
	}

	@Override
	public boolean equals(@Nullable Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		CropImageFragmentArgs that = (CropImageFragmentArgs) object;
		// Compares key presence first, then the values with a null-safe equals. This is consistent
		// with hashCode, which hashes only the path.
		if (arguments.containsKey("absolutePath") != that.arguments.containsKey("absolutePath")) {
			return false;
		}
		if (getAbsolutePath() != null ? !getAbsolutePath().equals(that.getAbsolutePath()) : that.getAbsolutePath() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// For example, for the path "/a" the result is 31 * 1 + "/a".hashCode().
		result = 31 * result + (getAbsolutePath() != null ? getAbsolutePath().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CropImageFragmentArgs{"
				+ "absolutePath=" + getAbsolutePath()
				+ "}";
	}

	public static class Builder {
		private final HashMap arguments = new HashMap();

		public Builder(@NonNull CropImageFragmentArgs original) {
			// Copies the map, so later setAbsolutePath calls on this builder leave original
			// unchanged.
			this.arguments.putAll(original.arguments);
		}

		public Builder(@NonNull String absolutePath) {
			if (absolutePath == null) {
				throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("absolutePath", absolutePath);
		}

		@NonNull
		public CropImageFragmentArgs build() {
			// The private constructor copies this map, so the built args are not affected by later
			// changes to the builder.
			CropImageFragmentArgs result = new CropImageFragmentArgs(arguments);
			return result;
		}

		@NonNull
		public Builder setAbsolutePath(@NonNull String absolutePath) {
			if (absolutePath == null) {
				throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("absolutePath", absolutePath);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getAbsolutePath() {
			return (String) arguments.get("absolutePath");
		}
	}
}
