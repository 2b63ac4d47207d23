/*
 * Wraps the platform FingerprintManager for one screen at a time. getInstance keeps a single
 * static instance tied to the calling Activity, startFingerAuth runs one scan once
 * checkFingerEnable passes, and the system callbacks go to the FingerAuthListener set by
 * setAuthListener. mCancellationSignal is non-null while a scan runs: success, error and
 * cancelFingerAuth clear it, while help and a non-matching finger leave it set because scanning
 * continues. destroyFingerAuth must be called when the screen ends so the static field stops
 * holding the Activity.
 */
package com.solnevex.login.utlis;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;

import com.solnevex.library.utils.ZLLogger;

/**
 * 指纹识别控制（Android 6.0 之后的 FingerprintManager）
 * 一个界面一个实例：getInstance 传入的界面变了就换一个新的实例；destroyFingerAuth 之后释放。
 */
public class FingerprintController {

    /**
     * 指纹识别的结果回调
     */
    public interface FingerAuthListener {
        //识别成功
        void success();

        //识别出错（errMsgId 为系统的错误码，如 7 = 尝试次数过多被锁定），之后本次识别结束
        void error(int errMsgId, String error);

        //识别过程中的提示
        void help(String msg);

        //识别被取消
        void cancel();

        //指纹不匹配，识别继续
        void failure();
    }

    private static FingerprintController mInstance;

    private Activity mActivity;
    private FingerprintManager mFingerprintManager;
    private CancellationSignal mCancellationSignal;
    private FingerAuthListener mAuthListener;

    /**
     * Below API 23 the manager stays null, so checkFingerEnable returns 1 and no scan starts.
     */
    private FingerprintController(Activity activity) {
        mActivity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    public static FingerprintController getInstance(Activity activity) {
        // Activities are compared by reference: the same Activity gets back its instance, with its
        // listener and any running scan, and any other Activity gets a fresh instance with no
        // listener.
        if (mInstance == null || mInstance.mActivity != activity) {
            if (mInstance != null) {
                //上一个界面的识别不再需要
                mInstance.cancelFingerAuth();
            }
            mInstance = new FingerprintController(activity);
        }
        return mInstance;
    }

    public void setAuthListener(FingerAuthListener listener) {
        this.mAuthListener = listener;
    }

    /**
     * 检查能否使用指纹识别
     *
     * @return 0-可以启动指纹识别 1-该设备不支持指纹识别 2-当前应用没有指纹识别权限 4-当前设备没有录入指纹
     */
    public int checkFingerEnable() {
        if (mFingerprintManager == null || !mFingerprintManager.isHardwareDetected()) {
            return 1;
        }
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return 2;
        }
        if (!mFingerprintManager.hasEnrolledFingerprints()) {
            return 4;
        }
        return 0;
    }

    /**
     * 开始指纹识别；不能识别或正在识别时不做处理
     */
    public void startFingerAuth() {
        int code = checkFingerEnable();
        if (code != 0) {
            ZLLogger.debug("不能启动指纹识别：" + code);
            return;
        }
        if (mCancellationSignal != null) {
            return;
        }
        // The signal is kept final so each callback can check that it still owns
        // mCancellationSignal. For example, after a cancel and an immediate restart, the first
        // scan's late CANCELED error leaves the second scan's signal in place.
        final CancellationSignal signal = new CancellationSignal();
        mCancellationSignal = signal;
        mFingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                //本次识别已结束
                if (mCancellationSignal == signal) {
                    mCancellationSignal = null;
                }
                if (mAuthListener == null) {
                    return;
                }
                // The two cancellation codes go to cancel(); every other code, lockout included,
                // goes to error() with the system's text.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                    mAuthListener.cancel();
                } else {
                    mAuthListener.error(errorCode, String.valueOf(errString));
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (mAuthListener != null) {
                    mAuthListener.help(String.valueOf(helpString));
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (mCancellationSignal == signal) {
                    mCancellationSignal = null;
                }
                if (mAuthListener != null) {
                    mAuthListener.success();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (mAuthListener != null) {
                    mAuthListener.failure();
                }
            }
        }, null);
    }

    /**
     * 取消指纹识别
     */
    public void cancelFingerAuth() {
        if (mCancellationSignal != null) {
            CancellationSignal signal = mCancellationSignal;
            // Clearing the field before cancel() lets startFingerAuth begin a new scan at once,
            // and the old scan's callbacks then fail the identity check.
            mCancellationSignal = null;
            signal.cancel();
        }
    }

    /**
     * 界面销毁：取消识别并释放实例
     */
    public void destroyFingerAuth() {
        cancelFingerAuth();
        // Any callback arriving after this finds no listener and is dropped by the null checks.
        mAuthListener = null;
        // Leaves the static slot alone if another screen has already taken it.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
