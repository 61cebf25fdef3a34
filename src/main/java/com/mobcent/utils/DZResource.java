/*
 * Looks up app string resources by their resource name at runtime.
 */
package com.mobcent.utils;

import android.content.Context;

public class DZResource {
	private Context context;

	private DZResource(Context context) {
		this.context = context;
	}

	public static DZResource getInstance(Context context) {
		return new DZResource(context);
	}

	public String getString(String name) {
		// getIdentifier returns 0 for an unknown name, and getString then throws
		// Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
