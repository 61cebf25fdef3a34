/*
 * Shows one progress dialog whose message is a string resource found by name, and dismisses it
 * later.
 */
package com.mobcent.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class DZProgressDialogUtils {
	private static ProgressDialog dialog;

	public static void showProgressDialog(Context context, String resName, AsyncTask task) {
		dialog = ProgressDialog.show(context, null, DZResource.getInstance(context).getString(resName));
	}

	public static void hideProgressDialog() {
		// Must follow showProgressDialog, since dialog is null before the first show.
		dialog.dismiss();
	}
}
