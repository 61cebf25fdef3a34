/*
 * Receives WeChat SDK callbacks for both share results and login authorization. Each incoming
 * intent goes first to the SDK and then to handleIntent. The SDK reports share outcomes through
 * onResp. handleIntent reads the same extras as a login response and continues only for state
 * "wechat_login" with ERR_OK. In that case a background task exchanges the code for user info.
 * After a one-second delay the task marks the PlatformLoginHelper singleton's loginInfoModel as a
 * validated login and hands it to the registered listener. Every path ends in finish().
 */
package com.pelmevex.app313256.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import com.mobcent.discuz.activity.constant.FinalConstant;
import com.mobcent.discuz.application.config.LowestManager;
import com.mobcent.discuz.module.person.delegate.PlatformAuthorizationCodeResultListener;
import com.mobcent.share.action.GetSharePointTask;
import com.mobcent.share.db.ShareSharedPreferencesDB;
import com.mobcent.share.helper.PlatformLoginHelper;
import com.mobcent.share.helper.ShareWeChatHelper;
import com.mobcent.share.model.PlatformLoginInfoModel;
import com.mobcent.utils.DZProgressDialogUtils;
import com.mobcent.utils.DZResource;
import com.mobcent.utils.DZToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, FinalConstant {
	private IWXAPI mWxApi;
	private Activity activity;
	private ShareSharedPreferencesDB db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must be set before handleIntent runs, because onResp reads the saved platform type from
		// it.
		db = ShareSharedPreferencesDB.getInstance(this);

		// The same resource key is read again in the task for the code exchange, so both uses get
		// the same app id.
		String appId = DZResource.getInstance(activity).getString("mc_wechat_appid");
		mWxApi = WXAPIFactory.createWXAPI(this, appId,false);
    	mWxApi.registerApp(appId);
        mWxApi.handleIntent(getIntent(), this);
        
        handleIntent(getIntent());
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this newest response, not
        // the one the activity was created with.
        setIntent(intent);
        // 传递意图给微信处理
        mWxApi.handleIntent(intent, this);
        handleIntent(intent);
    }
    
	@SuppressLint("ShowToast")
	private void handleIntent(Intent intent) {
		if (intent==null||intent.getExtras()==null) {
			finish();
			return;
		}
        // Every intent is parsed as an auth response. A share response carries no "wechat_login"
        // state, and equals on a null state is false, so the activity finishes for it below.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
        if(resp!=null) {
        	if(!"wechat_login".equals(resp.state)) {
        		finish();
        		return ;
        	}
        	if(resp.errCode==BaseResp.ErrCode.ERR_OK) {
        		// The thread pool executor lets the task run in parallel instead of waiting behind
        		// other AsyncTasks on the default serial executor.
        		new RequstWeChatInfoTask(activity.getApplicationContext(), resp.code)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        	} else {
        		DZToastUtils.toastByResName(getApplicationContext(), "mc_forum_user_wechat_authorization_error");
        		finish();
        	}
        } else {
        	finish();
        }
    }
	
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		boolean isSucc = false;
		// A null response or any nonzero errCode counts as failure.
		if(resp!=null&&resp.errCode == BaseResp.ErrCode.ERR_OK) {
			isSucc = true;
		}
		// The share result is reported only when a lowest-level config exists. It is reported with
		// the platform type last saved in preferences.
		if(LowestManager.getInstance().getConfig() != null) {
			LowestManager.getInstance().getConfig().onJsShareResult(db.getPlatType(), isSucc);
		}
    	
		// Share points are requested only for a successful share that left a points model in the
		// static field.
		if(isSucc && ShareWeChatHelper.sharePointsModel!=null) {
    		new GetSharePointTask(ShareWeChatHelper.sharePointsModel)
            	.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    	}
	}
	
	private class RequstWeChatInfoTask extends AsyncTask<Void, Void, PlatformLoginInfoModel> {
		private Context context;
		private String code;
		private DZResource resource;

		public RequstWeChatInfoTask(Context context, String code) {
			this.code = code;
			resource = DZResource.getInstance(context);
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DZProgressDialogUtils.showProgressDialog(context,
					"mc_forum_user_wechat_authorization", this);
		}

		@Override
		protected PlatformLoginInfoModel doInBackground(Void... params) {
			// The app secret is read from resources and sent with the code. A null result or one
			// lacking an openid is treated as a failed login.
			return PlatformLoginHelper.getInstance().requestWeChatInfo(context,
					code, resource.getString("mc_wechat_appid"),
					resource.getString("mc_wechat_appsecret"));
		}

		@Override
		protected void onPostExecute(PlatformLoginInfoModel loginInfoModel) {
			super.onPostExecute(loginInfoModel);
			DZProgressDialogUtils.hideProgressDialog();
			if (loginInfoModel != null && !TextUtils.isEmpty(loginInfoModel.getOpenid())) {
				/**
				 * 微信登录
				 */
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// Updates the helper's own loginInfoModel field, not the task's result
						// object, and passes that field to the listener.
						PlatformLoginHelper.getInstance().loginInfoModel.setValidation(true);
						PlatformLoginHelper.getInstance().loginInfoModel.setAction("login");
						PlatformAuthorizationCodeResultListener.OnPlarformAuthorizationCodeResultListener codeResultListener = PlatformAuthorizationCodeResultListener
						.getInstance()
						.getOnPlarformAuthorizationCodeResultListener();
						if(codeResultListener != null){
							codeResultListener.onPlatformAuthorizationCodeResult(PlatformLoginHelper.getInstance().loginInfoModel);
						}
						WXEntryActivity.this.finish();
					}
				}, 1000);
			} else {
				DZToastUtils.toast(context, resource
						.getString("mc_forum_other_platform_wechat_login_fail"));
				// On failure the activity closes at once, with no delay.
				WXEntryActivity.this.finish();
			}
		}

	}


}
