/*
 * Sends the activity's add and update requests to two model objects and turns every callback
 * string into a Message for one shared Handler. Updates go through ReToBeReleaseModel and
 * additions through ToBeReleaseModel. Both success and error callbacks wrap the string the same
 * way, so the handler tells outcomes apart only by the text, which must equal a ZLConstants value.
 * A matching success string sets a result code on the activity and finishes it. An error string
 * only shows a toast, and any other string is ignored.
 */
package com.solnevex.action.presenter.reedit;

import android.os.Handler;
import android.os.Message;

import com.solnevex.action.model.ReToBeReleaseModel;
import com.solnevex.action.model.ToBeReleaseModel;
import com.solnevex.action.view.reedit.ToBeReleaseActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

public class ReToBeReleasePresenter {

	private ToBeReleaseActivity toBeRelease;
	private ReToBeReleaseModel toBeReleaseModel;
	private ToBeReleaseModel mToBeReleaseModel;


	public ReToBeReleasePresenter(ToBeReleaseActivity toBeRelease) {
		this.toBeRelease = toBeRelease;
		toBeReleaseModel = new ReToBeReleaseModel();
        mToBeReleaseModel = new ToBeReleaseModel();
	}

	/**
	 * A Handler built with no Looper argument binds to the Looper of the thread that creates the
	 * presenter, so the toasts and finish() in handleMessage run on that thread rather than on the
	 * model's callback thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dispatch is on the message text, not msg.what; an unmatched string falls through the
			// switch with no effect.
			switch (msg.obj.toString()) {
				case ZLConstants.POST_ADD_ACTION_SUCCESS:
					ZLLogger.msg("发布成功  --> " + msg.obj.toString());
					ToastUtils.toast("发布成功");
					// Result code 22 lets the caller tell an add apart from an update, which
					// returns 21.
					toBeRelease.setResult(ACTIVITY_TOBERELEASE_ADD);
					toBeRelease.finish();
					break;
				case ZLConstants.POST_SVSE_ACTION_SUCCESS:
					ZLLogger.msg("修改成功  --> " + msg.obj.toString());
					ToastUtils.toast("修改成功");
					toBeRelease.setResult(ACTIVITY_TOBERELEASE_UPDATE);
					toBeRelease.finish();
					break;
				case ZLConstants.POST_ADD_ACTION_ERROR:
					ToastUtils.toast("发布失败");
					break;
				case ZLConstants.POST_SVSE_ACTION_ERROR:
					ToastUtils.toast("保存失败");
					break;
				case ZLConstants.POST_SVSE_ACTION_TITLE_ERROR:
					ToastUtils.toast("标题已存在");
					break;
			}
		}
	};

	/**
	 * Passed to setResult after an update succeeds, so the screen that started the activity can
	 * react to it.
	 */
	public static final int ACTIVITY_TOBERELEASE_UPDATE = 21;

	/**
	 * 修改发布
	 *
	 * @param params
	 */
	public void updateDate(ActionAddParams params) {

		// Goes through the ReToBeReleaseModel instance, the same one that updateAction uses.
		toBeReleaseModel.updateDate(toBeRelease, params, new ReToBeReleaseModel.ReToBeReleaseCallback() {
			@Override
			public void onSuccess(String result) {
				Message message = new Message();
				message.obj = result;
				handler.sendMessage(message);
			}

			@Override
			public void onError(String error) {
                Message message = new Message();
                message.obj = error;
                handler.sendMessage(message);
			}
		});
	}

	/**
	 * 修改草稿
	 *
	 * @param params
	 */
	public void updateAction(ActionAddParams params) {
		// params.toString() runs before the request, so a null params throws here and nothing is
		// sent.
		ZLLogger.msg("修改草稿 -- > " + params.toString());
		toBeReleaseModel.updateAction(toBeRelease, params, new ReToBeReleaseModel.ReToBeReleaseCallback() {
			@Override
			public void onSuccess(String result) {
                Message message = new Message();
                message.obj = result;
                handler.sendMessage(message);
			}

			@Override
			public void onError(String error) {
                Message message = new Message();
                message.obj = error;
                handler.sendMessage(message);
			}
		});
	}

	/**
	 * Passed to setResult after an add succeeds.
	 */
	public static final int ACTIVITY_TOBERELEASE_ADD = 22;

	/**
	 * 新增草稿
	 *
	 * @param params
	 */
	public void addAction(ActionAddParams params) {

		// Additions alone use the ToBeReleaseModel instance and its callback type; its results
		// still reach the same handler.
		mToBeReleaseModel.addAction(toBeRelease, params, new ToBeReleaseModel.ToBeReleaseCallback() {
			@Override
			public void onSuccess(String result) {
				Message message = new Message();
				message.obj = result;
				handler.sendMessage(message);
			}

			@Override
			public void onError(String error) {
				Message message = new Message();
				message.obj = error;
				handler.sendMessage(message);
			}
		});
	}
}
