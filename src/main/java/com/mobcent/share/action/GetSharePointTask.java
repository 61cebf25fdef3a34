/*
 * Background task that opens the URL held by a SharePointsModel once, then closes the stream
 * without reading the body.
 */
package com.mobcent.share.action;

import android.os.AsyncTask;

import com.mobcent.share.model.SharePointsModel;

import java.net.URL;

public class GetSharePointTask extends AsyncTask<Void, Void, Void> {
	private SharePointsModel model;

	public GetSharePointTask(SharePointsModel model) {
		this.model = model;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Any failure, including a null model or URL, is caught here, so the task never reports an
		// error.
		try {
			new URL(model.getUrl()).openStream().close();
		} catch (Exception e) {
		}
		return null;
	}
}
