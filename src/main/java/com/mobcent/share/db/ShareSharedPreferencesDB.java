/*
 * Wraps a Context to read the stored share platform type from the private "mc_share" preferences.
 */
package com.mobcent.share.db;

import android.content.Context;

public class ShareSharedPreferencesDB {
	private Context context;

	private ShareSharedPreferencesDB(Context context) {
		this.context = context;
	}

	public static ShareSharedPreferencesDB getInstance(Context context) {
		return new ShareSharedPreferencesDB(context);
	}

	public int getPlatType() {
		// Gives 0 when no platType has been stored.
		return context.getSharedPreferences("mc_share", Context.MODE_PRIVATE).getInt("platType", 0);
	}
}
