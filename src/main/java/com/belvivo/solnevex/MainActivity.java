/*
 * Hosts the bottom tab bar and runs the app update flow. initData registers with EventBus, swaps a
 * new AutoTokenInterceptor into OkGo's shared client, sets up the tabs and calls checkAppVersion.
 * The response goes to checkAppUpdate, which fills mVersion, sets or clears the "apkUpdateRedTip"
 * preference that onResume reads, and may open the reused update dialog. The dialog's button
 * passes the handler to PermissionUtils.requestInstallApk; the handler's messages move the
 * dialog's progress bar and start the install. Install can also start from request code 168 or
 * from the install permission result; both open the file named by SDCardUtils.APK_NAME.
 */
package com.belvivo.solnevex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.belvivo.solnevex.ui.nav.NavLinearLayout;
import com.belvivo.solnevex.utils.AutoTokenInterceptor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.MainFragmentActivity;
import com.solnevex.library.bean.Version;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.HorizontalProgressBar;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：底部五个 tab（首页、商务、生活、发现、我的）。
 * <p>
 * The extra "main_position" (home / live / find / mine) picks the tab, on start and whenever the
 * route is opened again. The app version is checked on start (mActivityType 0) and again when
 * the home update banner is tapped (HomeFragment sets mActivityType 2 first).
 */
@Route(path = "/main/main_home")
public class MainActivity extends MainFragmentActivity {

    /**
     * initData calls setup with the fragment manager and R.id.content before any select, reload or
     * red-dot call reaches the bar.
     */
    @BindView(R.id.nav_bar)
    NavLinearLayout mNavBar;

    /**
     * 版本检测来源：0 启动时自动检测，2 首页更新提示条。
     * Passed to the update dialog, which turns the home banner on only for type 0.
     */
    public int mActivityType;

    /**
     * Built on the first update prompt and reused after that; the handler reads its progress bar.
     */
    private ZLBaseDialog mZlDialog;
    /**
     * Last parsed update info, read by the handler and the update dialog.
     */
    private Version mVersion;

    /**
     * The handler is created while the activity is constructed on the main thread, so its messages
     * run there and may touch the dialog. showUpdateDialog passes it to requestInstallApk.
     * DOWNLOAD_APK carries the progress in arg1, and DOWNLOAD_APK_SUCCESS starts the install.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.DOWNLOAD_APK_SUCCESS:
                    // 下载完成，安装
                    SDCardUtils.installApkFromNet(MainActivity.this, mVersion.getMd5_apk());
                    break;
                case ZLConstants.DOWNLOAD_APK:
                    // arg1 为下载进度
                    HorizontalProgressBar hpBar = mZlDialog.getHpBar();
                    if (null != hpBar) {
                        // Once the bar is non-zero, the update button's listener stops issuing new
                        // download requests, because it checks for progress 0.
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
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws if the same subscriber registers twice, so the check protects a repeated
        // initData on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        installTokenInterceptor();

        // Setup must come first, because selectPosition below calls select on the bar.
        mNavBar.setup(this, getSupportFragmentManager(), R.id.content);
        selectPosition(getIntent());

        //检测更新
        mActivityType = 0;
        // mActivityType is set before this request because checkAppUpdate reads it only when the
        // response arrives.
        checkAppVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launch intent.
        setIntent(intent);
        selectPosition(intent);
    }

    /**
     * Without the extra the current tab stays as it is.
     */
    private void selectPosition(Intent intent) {
        String position = intent.getStringExtra("main_position");
        // Both a missing extra (null) and an empty string are skipped. For example, main_position
        // "mine" selects that tab.
        if (StringUtils.isNotEmpty(position)) {
            mNavBar.select(position);
        }
    }

    /**
     * 拦截器  静默自动刷新token：装到 OkGo 的 OkHttpClient 上。
     * A recreated MainActivity replaces the interceptor of the previous instance, so the client
     * holds exactly one.
     */
    private void installTokenInterceptor() {
        // OkHttpClient cannot be changed in place. The shared client is copied into a builder,
        // edited and set back, and clients handed out earlier keep their old interceptors.
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        // The iterator's remove is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<Interceptor> iterator = builder.interceptors().iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof AutoTokenInterceptor) {
                iterator.remove();
            }
        }
        // The interceptor is built with this activity, so the shared client refers to it until a
        // later MainActivity replaces the interceptor.
        builder.addInterceptor(new AutoTokenInterceptor(this));
        OkGo.getInstance().setOkHttpClient(builder.build());
    }

    /**
     * 更新底部导航图标（HomeFragment 保存 main_service 后调用）
     */
    public void updateIcon() {
        mNavBar.reSetNavBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 有新版本时"我的"显示红点（与我的页面设置图标的红点相同）
        boolean isApkUpdateRedTip = (Boolean) SharedUtils.get(this, "apkUpdateRedTip", false);
        mNavBar.showRedDot(isApkUpdateRedTip ? -1 : 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData, so the bus no longer delivers events to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        // 84: 登录成功，重新加载"我的"
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_UP_FINGERAUTH) {
            mNavBar.reLoadMineFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The result is forwarded only for RESULT_OK, and every non-null fragment in the
            // manager receives the same requestCode, resultCode and data.
            case 66:
                // 切换园区（我的页面以 Activity 发起）：交给各 Fragment 处理
                if (resultCode == Activity.RESULT_OK) {
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            fragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
                break;
            // resultCode is compared with the same constant as requestCode. The settings page must
            // finish with REQUEST_LOGIN_OUT as its result for the tabs to reload.
            case ZLConstants.REQUEST_LOGIN_OUT:
                // 设置页退出登录：清除各 tab，回到首页
                if (resultCode == ZLConstants.REQUEST_LOGIN_OUT) {
                    mNavBar.reLoadFragment();
                }
                break;
            // resultCode is not checked here. The file is the one under SOLNEVEX_PATH with the
            // APK_NAME that checkAppUpdate set from the server's app_name.
            case 168:
                File file = new File(SDCardUtils.SOLNEVEX_PATH, SDCardUtils.APK_NAME);
                // From Android 8.0 (API 26), installing needs the per-app unknown-sources grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // If the grant is still missing on API 26 and above, nothing is installed and
                    // no prompt follows from here.
                    if (getPackageManager().canRequestPackageInstalls()) {
                        SystemTool.installApk(MainActivity.this, file);
                    }
                } else {
                    SystemTool.installApk(MainActivity.this, file);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ZLConstants.INSTALL_APK_REQUESTCODE) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as refused and leads to the unknown-sources guide.
            if (!(grantResults.length > 0) || grantResults[0] != PermissionChecker.PERMISSION_GRANTED) {
                SystemTool.guideAppUnKnownAppSources(this);
            } else {
                SystemTool.installApk(MainActivity.this, new File(SDCardUtils.SOLNEVEX_PATH, SDCardUtils.APK_NAME));
            }
        }
    }

    /**
     * 检测更新
     */
    public void checkAppVersion() {
        // The query sends app_mode, app_type and app_park as fixed values, together with the
        // installed version code and the stored park id.
        String url = SolneVexConfig.getApiUrl("/api/ParkApp/CheckAppVer");
        HttpParams params = new HttpParams();
        params.put("app_mode", "user", new boolean[]{});
        params.put("app_type", "1", new boolean[]{});
        params.put("codenum", SystemTool.getAppVersionCode(this), new boolean[]{});
        params.put("app_park", "zhkj", new boolean[]{});
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId, new boolean[]{});
        // Only onSuccess is overridden, so on failure this class changes neither mVersion, the red
        // dot nor any dialog.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                checkAppUpdate(result.getRepData());
            }
        }, false);
    }

    /**
     * 版本检测
     * The automatic check stays quiet when the app is current. A user-compatible update (type 1)
     * that the user already closed ("apkUpdate" holds that version) is not offered again by the
     * automatic check; the home banner offers it instead. A forced update (type 2) always shows.
     */
    private void checkAppUpdate(String msg) {
        // A null parse result is handled like an up-to-date app. For example, installed code 12
        // against verison_code 12 counts as current, while 11 against 12 takes the update branch.
        mVersion = JSONObject.parseObject(msg, Version.class);
        if (null == mVersion || SystemTool.getAppVersionCode(this) >= mVersion.getVerison_code()) {
            // 已经是最新版本
            SharedUtils.remove(this, "apkUpdateRedTip");
            // showLastNewVersion also calls SDCardUtils.deleteApk before it shows the tip.
            if (mActivityType == 2) {
                showLastNewVersion();
            }
        } else {
            // APK_NAME is a static field shared with SDCardUtils. Setting it here decides which
            // file the install paths in onActivityResult and onRequestPermissionsResult open; for
            // example, app_name "park" gives "park.apk".
            SDCardUtils.APK_NAME = mVersion.getApp_name() + ".apk";
            String apkUpdate = getApkUpdate();
            // 升级类型，0 完全兼容 1 用户兼容 2用户强制
            int upgradeType = mVersion.getUpgrade_type();
            switch (upgradeType) {
                case 0:
                    ZLLogger.debug("完全兼容不弹框");
                    break;
                case 1:
                    ZLLogger.debug("用户兼容升级中");
                    SharedUtils.put(this, "apkUpdateRedTip", true);
                    mNavBar.showRedDot(-1);
                    String closed = (String) SharedUtils.get(this, "apkUpdate", "");
                    // Suppose the user closed version 2.1, code 21, type 1, so "apkUpdate" holds
                    // "2.1-->21-->1". The start check (mActivityType 0) matches that string and
                    // shows nothing, while the banner check (mActivityType 2) still shows the
                    // dialog. A newer server version changes the string, so the start check
                    // prompts again. The red dot is set in both cases.
                    if (mActivityType != 0 || !apkUpdate.equals(closed)) {
                        showUpdateDialog(upgradeType, apkUpdate);
                    }
                    break;
                case 2:
                    ZLLogger.debug("用户强制升级中");
                    showUpdateDialog(upgradeType, apkUpdate);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same form as the value the update dialog stores under "apkUpdate" when it is closed.
     */
    private String getApkUpdate() {
        // The result is compared with the stored "apkUpdate" value as a whole string, so a change
        // in name, code or type makes the two differ.
        return mVersion.getVersion_num() + "-->" + mVersion.getVerison_code() + "-->" + mVersion.getUpgrade_type();
    }

    private void showUpdateDialog(int upgradeType, String apkUpdate) {
        // Only the first call builds the dialog. The mActivityType, upgradeType, apkUpdate, title
        // and remark stay those of the first prompt, and later calls just show the same dialog
        // again.
        if (null == mZlDialog) {
            mZlDialog = new ZLBaseDialog(this).builderApkDialog(mActivityType, upgradeType, apkUpdate);
            // The bar is captured once; the listener below reads it to tell whether a download has
            // already started.
            final HorizontalProgressBar hpBar = mZlDialog.getHpBar();
            mZlDialog.setTitleAndContent("发现新版本(" + mVersion.getVersion_num() + ")", mVersion.getRemark());
            mZlDialog.setUpdateGrade(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    limitClick(v);
                    // Progress 0 means no download has started yet.
                    if (hpBar.getProgress() == 0) {
                        // The request receives this dialog, mVersion and the handler defined
                        // above, whose DOWNLOAD_APK and DOWNLOAD_APK_SUCCESS cases update this
                        // dialog's bar and install the file.
                        PermissionUtils.requestInstallApk(MainActivity.this, mZlDialog, mVersion, handler);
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
        SDCardUtils.deleteApk();
        // A new tip dialog is built on every call, unlike the update dialog, which is kept in
        // mMZlDialog and reused.
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderTipDialog();
        dialog.setTitle("检测更新");
        dialog.setContentText("当前是最新版本" + SystemTool.getAppVersionName(this));
        dialog.show();
    }
}
