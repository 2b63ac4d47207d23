/*
 * Connects ToBeReleaseActivity to ToBeReleaseModel. addAction and saveAction forward the activity
 * params to the model, and the model callbacks wrap the returned string in a Message sent to the
 * handler. The handler matches that string against ZLConstants values and shows a toast. On
 * success it also sets a result code and finishes the activity; error strings only show a toast.
 */
package com.solnevex.action.presenter;

import android.os.Handler;
import android.os.Message;

import com.solnevex.action.model.ToBeReleaseModel;
import com.solnevex.action.view.ToBeReleaseActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

public class ToBeReleasePresenter {

    /**
     * The screen this presenter drives; it is also passed as the Context for network calls.
     */
    private ToBeReleaseActivity toBeRelease;
    /**
     * Result codes passed to setResult so the caller can tell a save (21) from a publish (22);
     * they match UseTemplatePresenter's, and 20 is the release screen's give-up.
     */
    public static final int ACTIVITY_TOBERELEASE_SVSE = 21;
    public static final int ACTIVITY_TOBERELEASE_ADD = 22;

    private ToBeReleaseModel toBeReleaseModel;

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the presenter, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Switches on the string value, so obj must not be null; a string that matches no case
            // is ignored.
            switch (msg.obj.toString()) {
                case ZLConstants.POST_ADD_ACTION_SUCCESS:
                    ZLLogger.msg("发布成功  --> " + msg.obj.toString());
                    ToastUtils.toast("发布成功");

                    //发布结束后返回
                    toBeRelease.setResult(ACTIVITY_TOBERELEASE_ADD);
                    // Finishing after setResult delivers the result code to the screen that
                    // started this one.
                    toBeRelease.finish();
                    break;
                case ZLConstants.POST_SVSE_ACTION_SUCCESS:
                    ZLLogger.msg("保存成功  --> " + msg.obj.toString());
                    ToastUtils.toast("保存成功");

                    //保存结束后返回
                    toBeRelease.setResult(ACTIVITY_TOBERELEASE_SVSE);
                    toBeRelease.finish();
                    break;
                // Error cases only show a toast and leave the screen open.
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
     * The model is created here, once per presenter.
     */
    public ToBeReleasePresenter(ToBeReleaseActivity toBeReleaseActivity) {

        this.toBeRelease = toBeReleaseActivity;
        this.toBeReleaseModel = new ToBeReleaseModel();
    }


    public void addAction(final ActionAddParams actionAddParams) {
        // Both callback methods post the same kind of Message; the handler tells the outcomes
        // apart by the string alone.
        toBeReleaseModel.addAction(toBeRelease, actionAddParams, new ToBeReleaseModel.ToBeReleaseCallback() {
            @Override
            public void onSuccess(String str) {
                Message msg = new Message();
                msg.obj = str;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(String error) {
                Message msg = new Message();
                msg.obj = error;
                handler.sendMessage(msg);
            }
        });
    }

    public void saveAction(final ActionAddParams actionAddParams) {
        // Same as addAction but calls svseAction, whose success constant leads to
        // ACTIVITY_TOBERELEASE_SVSE.
        toBeReleaseModel.svseAction(toBeRelease, actionAddParams, new ToBeReleaseModel.ToBeReleaseCallback() {
            @Override
            public void onSuccess(String str) {
                Message msg = new Message();
                msg.obj = str;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(String error) {
                Message msg = new Message();
                msg.obj = error;
                handler.sendMessage(msg);
            }
        });
    }

}
