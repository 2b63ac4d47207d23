/*
 * Runs the settings screen: initData fills the title, the version label and an update red dot from
 * preferences, and limitClick routes each bound click to another screen, a logout confirmation, an
 * agreement page or a version check. The version check sends the installed version code to the
 * server, parses the reply into mVersion, and either reports the app as current or shows an
 * upgrade dialog. That dialog's button hands the dialog, mVersion and handler to
 * PermissionUtils.requestInstallApk. The handler animates the dialog's progress bar and installs
 * on a success message. Permission and activity results finish the install from
 * SDCardUtils.SOLNEVEX_PATH and SDCardUtils.APK_NAME.
 */
package com.solnevex.person.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.Version;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.HorizontalProgressBar;
import com.solnevex.person.utils.ZLPersonDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置界面
 */
@Route(path = "/mine_setting/mine")
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTvTitle;
    /**
     * Shows the installed version name, filled in once by initData.
     */
    @BindView(R.id.rl_attendance)
    TextView mVersionNumber;
    /**
     * Red dot on the version row; isApkUpdateRedTip and checkAppUpdate decide whether it is
     * visible.
     */
    @BindView(R.id.workshift_date)
    TextView mRedApkTip;
    /**
     * Upgrade dialog, built on the first showUpdateDialog call and reused afterwards, so its
     * title, content and upgrade type stay those of the first reply that needed it.
     */
    private ZLBaseDialog mZlDialog;
    /**
     * Last parsed version reply, null until a check succeeds or when the reply parses to null; the
     * handler and the upgrade button read it at the moment they run.
     */
    private Version mVersion;

    /**
     * Created with the no-argument constructor, so it serves the looper of the thread building the
     * activity; it is passed to PermissionUtils.requestInstallApk, which is how download messages
     * can reach it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.DOWNLOAD_APK_SUCCESS:
                    // Installs using the md5 value of mVersion, so mVersion must still hold the
                    // reply that started the download.
                    SDCardUtils.installApkFromNet(SettingActivity.this, mVersion.getMd5_apk());
                    break;
                case ZLConstants.DOWNLOAD_APK:
                    // arg1 carries the progress value animated onto the dialog's bar; the update
                    // is skipped when the dialog returns no bar.
                    HorizontalProgressBar hpBar = mZlDialog.getHpBar();
                    if (null != hpBar) {
                        hpBar.setProgressWithAnimation(msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.person.R.layout.layout_setting);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText(getResources().getString(com.solnevex.person.R.string.setting));
        String appVersionName = SystemTool.getAppVersionName(this);
        // With version name 2.1.0 the label reads 版本2.1.0.
        mVersionNumber.setText(String.format("版本%s", appVersionName));

        // The dot reflects the flag stored by an earlier check, not a fresh server query.
        isApkUpdateRedTip();

    }

    /**
     * Shows the dot only when the stored apkUpdateRedTip flag is true; a missing key falls back to
     * false, hiding it. The cast expects a Boolean to be stored under that key.
     */
    public void isApkUpdateRedTip() {
        boolean isApkUpdateRedTip = (Boolean) SharedUtils.get(this, "apkUpdateRedTip", false);
        if (isApkUpdateRedTip) {
            mRedApkTip.setVisibility(View.VISIBLE);
        } else {
            mRedApkTip.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.back, R.id.setting_account_safe,
            R.id.setting_net_cache, R.id.setting_privacy_notification,
            R.id.setting_exit_login, R.id.setting_address,
            R.id.setting_invoice, R.id.setting_version, R.id.ll_agreement, R.id.ll_privacy})
    public void limitClick(View view) {
        // Runs the base handling first, then branches on the view id; ids not matched below do
        // nothing more here.
        super.limitClick(view);
        if (view.getId() == com.solnevex.person.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.person.R.id.setting_privacy_notification) {
            startActivity(new Intent(this, PrivacyNotificationActivity.class));
        } else if (view.getId() == com.solnevex.person.R.id.setting_net_cache) {
            startActivity(new Intent(this, NetCacheActivity.class));
        } else if (view.getId() == com.solnevex.person.R.id.setting_account_safe) {
            ARouter.getInstance().build("/account/safe").navigation();
        } else if (view.getId() == com.solnevex.person.R.id.setting_exit_login) {
            // Logout only happens after confirmation; the dialog is dismissed before the gateway
            // request starts.
            ZLPersonDialog dialog = new ZLPersonDialog(this).builderExitLogin();
            dialog.setConfirm(getResources().getString(com.solnevex.person.R.string.exit_login),
                    ContextCompat.getColor(this, com.solnevex.person.R.color.bom_red), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            appLoginOutGateway();
                        }
                    });
            dialog.show();
        } else if (view.getId() == com.solnevex.person.R.id.setting_address) {
            ARouter.getInstance().build("/delivery/address").withBoolean("isShow", true).navigation();
        } else if (view.getId() == com.solnevex.person.R.id.setting_invoice) {
            ARouter.getInstance().build("/invoice/home").withBoolean("isShow", true).navigation();
        } else if (view.getId() == com.solnevex.person.R.id.setting_version) {
            checkAppVersion();
        } else if (view.getId() == com.solnevex.person.R.id.ll_privacy) {
            // Both agreement rows open the same web view and differ only in the agreement key and
            // the title.
            String url = SolneVexConfig.getAgreementUrl("privacy_policy");
            Intent mPrivacy = new Intent(this, WebViewActivity.class);
            mPrivacy.putExtra("url", url);
            mPrivacy.putExtra("title", "隐私政策");
            startActivity(mPrivacy);
        } else if (view.getId() == com.solnevex.person.R.id.ll_agreement) {
            String url = SolneVexConfig.getAgreementUrl("user_register_protocol");
            Intent mPrivacy = new Intent(this, WebViewActivity.class);
            mPrivacy.putExtra("url", url);
            mPrivacy.putExtra("title", "服务协议");
            startActivity(mPrivacy);
        }

    }

    /**
     * 网关退出登录
     */
    private void appLoginOutGateway() {
        // Posts an empty parameter map to the gateway logout path. Local cleanup happens only in
        // onSuccess, so a failed request leaves the cached user in place.
        String url = SolneVexConfig.getZLGatewayUrl("/gatewayAction/logout");
        Map<String, Object> httpParams = new HashMap<>();
        NetHelper.reqPostGateway(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // 应用内退出登录后清除相关缓存
                ZLCacheConfig.removeUserAnd(SettingActivity.this);
                // Besides the user cache, the loc_service entry is removed through
                // SharedUtils.removeWithPark.
                SharedUtils.removeWithPark(SettingActivity.this, "loc_service");
                ToastUtils.toast(getResources().getString(com.solnevex.person.R.string.exit_login_success));
                //更新界面
                setResult(ZLConstants.REQUEST_LOGIN_OUT);
                finish();
                // Opens the home tab of the main screen after this screen is finished, then signs
                // the analytics profile off.
                ARouter.getInstance().build("/main/main_home")
                        .withString("main_position", "home").navigation();
                MobclickAgent.onProfileSignOff();
            }
        }, true);
    }

    /**
     * 检测更新
     */
    private void checkAppVersion() {
        // Sends the app mode, type, installed version code, a fixed park code and the stored park
        // id as query parameters; the empty boolean arrays fill each put call's trailing varargs,
        // leaving their default behavior.
        String url = SolneVexConfig.getApiUrl("/api/ParkApp/CheckAppVer");
        HttpParams params = new HttpParams();
        params.put("app_mode", "user", new boolean[]{});
        params.put("app_type", "1", new boolean[]{});
        params.put("codenum", SystemTool.getAppVersionCode(this), new boolean[]{});
        params.put("app_park", "zhkj", new boolean[]{});
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId, new boolean[]{});
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply's repData string decides between the up-to-date dialog and the upgrade
                // dialog.
                checkAppUpdate(result.getRepData());
            }
        }, true);
    }

    /**
     * 版本检测
     */
    private void checkAppUpdate(String msg) {
        // A reply that parses to null is treated the same as an up-to-date app.
        mVersion = JSONObject.parseObject(msg, Version.class);
        if (null == mVersion) {
            //直接弹框最新版本
            showLastNewVersion();
        } else {
            // 如果是已经是最新版本的时候
            if (SystemTool.getAppVersionCode(this) >= mVersion.getVerison_code()) {
                //直接弹框最新版本
                showLastNewVersion();
                // The dot is hidden directly because showLastNewVersion refreshes the dot before
                // it removes the flag, so its own refresh would still see the old value.
                SharedUtils.remove(this, "apkUpdateRedTip");
                mRedApkTip.setVisibility(View.GONE);
            } else {
                // This static name is set before any prompt, because installs after a permission
                // or settings return rebuild the path from SDCardUtils.SOLNEVEX_PATH and APK_NAME.
                // For example, app name X gives X.apk.
                SDCardUtils.APK_NAME = mVersion.getApp_name() + ".apk";
                // 升级类型，0 完全兼容 1 用户兼容 2用户强制
                int upgradeType = mVersion.getUpgrade_type();
                // Only type 1 stores the red-dot flag; type 2 shows the dialog without it, and any
                // other type shows nothing while APK_NAME stays set.
                switch (upgradeType) {
                    case 0:
                        // 完全兼容不弹框
                        ZLLogger.debug("完全兼容不弹框");
                        // Besides the dialog, showLastNewVersion deletes any downloaded APK and
                        // clears the red-dot flag.
                        showLastNewVersion();
                        break;
                    case 1:
                        // 用户兼容
                        ZLLogger.debug("用户兼容升级中");
                        showUpdateDialog(upgradeType);
                        // The flag is stored but the dot is not shown here; it appears the next
                        // time isApkUpdateRedTip runs, for example in initData.
                        SharedUtils.put(this, "apkUpdateRedTip", true);
                        break;
                    case 2:
                        // 用户强制升级
                        ZLLogger.debug("用户强制升级中");
                        showUpdateDialog(upgradeType);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The text passed to the dialog joins version name, code and upgrade type, for example
     * 2.1.0-->13-->1, and is given with the type and the fixed argument 3 to builderApkDialog.
     */
    private void showUpdateDialog(int upgradeType) {
        final String mApkUpdate = mVersion.getVersion_num() + "-->" + mVersion.getVerison_code() + "-->"
                + mVersion.getUpgrade_type();
        // Because the dialog is kept, later checks reuse its first title, content and type; its
        // listener reads mVersion when clicked, so it uses the newest reply, while hpBar is fixed
        // at build time.
        if (null == mZlDialog) {
            mZlDialog = new ZLBaseDialog(this).builderApkDialog(3, upgradeType, mApkUpdate);
            final HorizontalProgressBar hpBar = mZlDialog.getHpBar();
            mZlDialog.setTitleAndContent("发现新版本(" + mVersion.getVersion_num() + ")", mVersion.getRemark());
            mZlDialog.setUpdateGrade(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the base limitClick directly, bypassing this activity's override and
                    // its id dispatch.
                    SettingActivity.super.limitClick(v);
                    // Taps while the bar shows nonzero progress are ignored, so a running download
                    // is not requested again.
                    if (hpBar.getProgress() == 0) {
                        PermissionUtils.requestInstallApk(SettingActivity.this, mZlDialog, mVersion, handler);
                    }
                }
            });
        }
        mZlDialog.show();
    }

    /**
     * 显示当前是最新版本
     */
    private void showLastNewVersion() {
        // Deletes any downloaded APK before showing the tip; the dot refresh runs before the flag
        // removal, so it reflects the flag as it stood.
        SDCardUtils.deleteApk();
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderTipDialog();
        dialog.setTitle("检测更新");
        dialog.setContentText("当前是最新版本" + SystemTool.getAppVersionName(this));
        dialog.show();
        isApkUpdateRedTip();
        SharedUtils.remove(this, "apkUpdateRedTip");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ZLConstants.INSTALL_APK_REQUESTCODE:
                // An empty result array, as on a cancelled request, counts as a denial and sends
                // the user to the unknown-sources settings; a grant installs the file named by
                // SOLNEVEX_PATH and APK_NAME.
                if (!(grantResults.length > 0) || grantResults[0] != PermissionChecker.PERMISSION_GRANTED) {
                    SystemTool.guideAppUnKnownAppSources(this);
                } else {
                    SystemTool.installApk(SettingActivity.this, new File(SDCardUtils.SOLNEVEX_PATH,
                            SDCardUtils.APK_NAME));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 168:
                File file = new File(SDCardUtils.SOLNEVEX_PATH, SDCardUtils.APK_NAME);
                // On Android O and later the install runs only when the app may request package
                // installs, otherwise nothing happens; earlier versions install directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean hasPer = getPackageManager().canRequestPackageInstalls();
                    if (hasPer) {
                        // 已被授权
                        SystemTool.installApk(SettingActivity.this, file);
                    }
                } else {
                    SystemTool.installApk(SettingActivity.this, file);
                }
                break;
            default:
                break;
        }
    }

}
