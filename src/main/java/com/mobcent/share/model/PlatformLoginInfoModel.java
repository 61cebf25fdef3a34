/*
 * Carries the openid from a platform login; validation and action can be set but have no getters
 * here.
 */
package com.mobcent.share.model;

public class PlatformLoginInfoModel {
	private String openid;
	private boolean validation;
	private String action;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setValidation(boolean validation) {
		this.validation = validation;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
