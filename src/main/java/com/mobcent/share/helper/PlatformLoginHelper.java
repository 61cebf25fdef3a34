/*
 * Exchanges a WeChat authorization code for the user's openid through the OAuth access_token
 * endpoint. The single shared instance keeps the last successful result in loginInfoModel.
 */
package com.mobcent.share.helper;

import android.content.Context;

import com.mobcent.share.model.PlatformLoginInfoModel;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

public class PlatformLoginHelper {
	/**
	 * Public and mutable; the test points it at a local server.
	 */
	public static String weChatApiUrl = "https://api.weixin.qq.com/";
	private static PlatformLoginHelper instance = new PlatformLoginHelper();
	public PlatformLoginInfoModel loginInfoModel;

	public static PlatformLoginHelper getInstance() {
		return instance;
	}

	public PlatformLoginInfoModel requestWeChatInfo(Context context, String code, String appId, String appSecret) {
		try {
			// The \A delimiter matches only at input start, so next() returns the whole response
			// as one string; a reply without openid makes getString throw.
			String openid = new JSONObject(new Scanner(new URL(weChatApiUrl + "sns/oauth2/access_token?appid=" + appId
					+ "&secret=" + appSecret + "&code=" + code + "&grant_type=authorization_code").openStream())
					.useDelimiter("\\A").next()).getString("openid");
			loginInfoModel = new PlatformLoginInfoModel();
			loginInfoModel.setOpenid(openid);
			return loginInfoModel;
		} catch (Exception e) {
			// Network errors, bad JSON and a missing openid all give null, and loginInfoModel then
			// keeps its previous value.
			return null;
		}
	}
}
