/*
 * Keeps one process-wide callback that receives a PlatformLoginInfoModel once a platform login
 * yields an openid. getInstance builds a new object on each call, but all of them share the static
 * field, so the last setter wins.
 */
package com.mobcent.discuz.module.person.delegate;

import com.mobcent.share.model.PlatformLoginInfoModel;

public class PlatformAuthorizationCodeResultListener {
	private static OnPlarformAuthorizationCodeResultListener listener;

	public static PlatformAuthorizationCodeResultListener getInstance() {
		return new PlatformAuthorizationCodeResultListener();
	}

	/**
	 * Returns null until a listener has been set.
	 */
	public OnPlarformAuthorizationCodeResultListener getOnPlarformAuthorizationCodeResultListener() {
		return listener;
	}

	public void setOnPlarformAuthorizationCodeResultListener(OnPlarformAuthorizationCodeResultListener codeResultListener) {
		listener = codeResultListener;
	}

	public interface OnPlarformAuthorizationCodeResultListener {
		void onPlatformAuthorizationCodeResult(PlatformLoginInfoModel model);
	}
}
