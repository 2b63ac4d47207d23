/*
 * Static helpers that put device actions behind Android runtime permissions. Each request method
 * builds a PermissionsRequest with a permission array and a short label, attaches a callback, and
 * calls reqActivity. The action (dialing, opening a camera, a Matisse picker, a crop screen or a
 * file chooser) therefore runs at once when the permissions are already held, or later when the
 * user grants them. Screens that return data report under a request code to the caller's own
 * onActivityResult, where getImagePath, getImagePathList, getPushImagePathList or onActivityResult
 * here read the outcome. hasPermission is the shared check that PermissionsRequest uses to decide
 * whether a system prompt is needed at all.
 */
package com.solnevex.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.solnevex.library.R;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.bean.Version;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.camera.CustomCameraActivity;
import com.solnevex.library.camera.FaceCaptureActivity;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.UploadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * 请求打电话权限
     * @param context
     * @param reqTel
     */
    public static void requestCallBase(final Activity context, final String reqTel){
        // Returns before any prompt when there is no Activity or StringUtils reports the number
        // empty.
        if(context == null || StringUtils.isEmpty(reqTel))
            return;
        if(StringUtils.isNotEmpty(reqTel)){
            String[] perms = new String[]{Manifest.permission.CALL_PHONE};
            PermissionsRequest requestVoice = new PermissionsRequest(context);
            // The second argument is only a label stored as the request's message text; the
            // permission array alone decides what is checked and asked for.
            requestVoice.setValue(perms,"电话");
            // If CALL_PHONE is already held, reqActivity runs this callback synchronously before
            // returning; otherwise it runs after the user grants it. Only onSuccess is overridden,
            // so a denial goes to whatever PermissionsResultImpl.onError does.
            requestVoice.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    callTel(context,reqTel);
                }
            });
            requestVoice.reqActivity();
        }else
            ToastUtils.toast("暂无联系方式");
    }

    /**
     * 请求打电话权限
     * @param context
     * @param reqTel
     */
    public static void requestCall(final Activity context, final String reqTel){
        if(context == null || StringUtils.isEmpty(reqTel))
            return;
        if(StringUtils.isNotEmpty(reqTel)){
            // Unlike requestCallBase, nothing is asked until the user confirms in a dialog; the
            // permission request is started from the confirm button.
            final ZLBaseDialog tipDialog = new ZLBaseDialog(context).builderSelectTipDialog();
            // The formatted number is only shown as the title; the raw reqTel is what callTel
            // dials.
            String user_tel = StringUtils.fomatTel(reqTel);
            tipDialog.setTitle(user_tel);
            tipDialog.setConfirm(context.getResources().getString(R.string.call), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the permission request starts, so the dialog is gone
                    // whether or not the call goes through.
                    tipDialog.dismiss();
                    String[] perms = new String[]{Manifest.permission.CALL_PHONE};
                    PermissionsRequest requestVoice = new PermissionsRequest(context);
                    requestVoice.setValue(perms,"电话");
                    requestVoice.setResult(new PermissionsResultImpl() {
                        @Override
                        public void onSuccess() {
                            callTel(context,reqTel);
                        }
                    });
                    requestVoice.reqActivity();
                }
            });
            tipDialog.show();
        }else
            ToastUtils.toast("暂无联系方式");
    }

    /**
     * 请求相机权限
     * @param activity
     * @param permissionsResultImpl
     */
    public static void requestCamera(final Activity activity, PermissionsResultImpl permissionsResultImpl){
        // This overload starts nothing itself; the caller's callback receives the grant or the
        // denial and decides what to do.
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.CAMERA};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"相机");
            reqPermission.setResult(permissionsResultImpl);
            reqPermission.reqActivity();
        }
    }


    /**
     * 请求相机权限
     * @param activity
     */
    public static String requestCamera(final Activity activity, final String title){
        if (activity == null)
            return "";
        // The name is built and returned before the grant is known. For example, title "avatar"
        // with System.currentTimeMillis() returning 12345 gives "avatar12345.png". It is returned
        // even if the user later denies, so it only names a real capture once a REQUEST_CAMERA
        // result comes back.
        final String capturedName = title + System.currentTimeMillis() + ".png";
        String[] perms = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsRequest reqPermission = new PermissionsRequest(activity);
        reqPermission.setValue(perms,"拍照");
        reqPermission.setResult(new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                SystemTool.openCamera(activity,capturedName,ZLConstants.REQUEST_CAMERA);
            }
        });
        reqPermission.reqActivity();
        return capturedName;
    }

    /**
     * 请求相机权限
     * @param activity
     */
    public static String requestCamera(final Activity activity, final String title, final int requestCode){
        if (activity == null)
            return "";
        // Same as the overload above, except that the camera result comes back under the caller's
        // requestCode instead of ZLConstants.REQUEST_CAMERA.
        final String capturedName = title + System.currentTimeMillis() + ".png";
        String[] perms = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsRequest reqPermission = new PermissionsRequest(activity);
        reqPermission.setValue(perms,"拍照");
        reqPermission.setResult(new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                SystemTool.openCamera(activity,capturedName,requestCode);
            }
        });
        reqPermission.reqActivity();
        return capturedName;
    }

    /**
     * 请求相机权限并录像
     * @param activity
     */
    public static String requestVideo(final Activity activity, final String title, final int requestCode){
        if (activity == null)
            return "";
        // Builds an .mp4 name the same way, e.g. "clip" at 12345 gives "clip12345.mp4"; the label
        // reuses the photo-taking text of the camera requests.
        final String vcName = title + System.currentTimeMillis() + ".mp4";
        String[] perms = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsRequest reqPermission = new PermissionsRequest(activity);
        reqPermission.setValue(perms,"拍照");
        reqPermission.setResult(new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                SystemTool.openVideo(activity,vcName,requestCode);
            }
        });
        reqPermission.reqActivity();
        return vcName;
    }

    /**
     * @param activity
     */
    public static void requestCustomCamera(final Activity activity){
        if (activity != null){
            // RECORD_AUDIO is added to the camera and storage pair here, and all three must be
            // granted before CustomCameraActivity starts.
            String[] perms = new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"拍照");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent=new Intent(activity, CustomCameraActivity.class);
                    // Uses the same REQUEST_CAMERA code as requestCamera(Activity, String) and
                    // requestFaceCamera, so a result handler cannot tell these screens apart by
                    // request code alone.
                    activity.startActivityForResult(intent,ZLConstants.REQUEST_CAMERA);
                }
            });
            reqPermission.reqActivity();
        }
    }

    /**
     * @param activity
     */
    public static void requestFaceCamera(final Activity activity){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"拍照");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent=new Intent(activity, FaceCaptureActivity.class);
                    activity.startActivityForResult(intent,ZLConstants.REQUEST_CAMERA);
                }
            });
            reqPermission.reqActivity();
        }
    }

    /**
     * 请求从图库选择图片
     * @param activity
     * @param maxSelectable
     */
    public static void requestImage(final Activity activity, final int maxSelectable){
        // Delegates with ZLConstants.REQUEST_ALBUM_OK, so the results of this overload are read
        // under that code.
        requestImage(activity,maxSelectable,ZLConstants.REQUEST_ALBUM_OK);
    }

    /**
     * 请求图库权限后裁剪图片
     * @param activity
     */
    public static void requestGallery(final Activity activity, final Uri uri, final String fileName){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"图库访问");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    // UCrop crops the source uri to a square no larger than getCropPhotoPx pixels
                    // per side and writes it to fileName. start(activity) returns the result to
                    // that activity under UCrop's own request code rather than one from
                    // ZLConstants.
                    UCrop.of(uri, Uri.fromFile(new File(fileName)))
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(DensityUtils.getCropPhotoPx(activity), DensityUtils.getCropPhotoPx(activity))
                            .start(activity);
                }
            });
            reqPermission.reqActivity();
        }
    }

    /**
     * 请求从图库选择图片
     * @param activity
     * @param maxSelectable
     */
    public static void requestImage(final Activity activity, final int maxSelectable, final int requestCode){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"图库访问");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    // The FileProvider authority used for capturing inside the picker is the
                    // package name plus ".fileprovider", so it has to match a provider declared
                    // for this app.
                    String packageName = activity.getApplication().getPackageName();
                    // Images only, with selection order numbers shown, at most maxSelectable items
                    // and a 120 dp cell size converted to pixels; the chosen paths come back
                    // through forResult(requestCode) for getImagePath or getImagePathList.
                    Matisse.from(activity)
                            .choose(MimeType.ofImage(), true)
                            .showSingleMediaType(true)
                            .countable(true)
                            .captureStrategy(
                                    new CaptureStrategy(true, packageName+".fileprovider"))
                            .maxSelectable(maxSelectable)
                            .gridExpectedSize(DensityUtils.dp2px(activity,120))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .theme(R.style.Matisse_Dracula)
                            .forResult(requestCode);
                }
            });
            reqPermission.reqActivity();
        }
    }

    /**
     * 请求从图库选择图片或视频
     * @param activity
     * @param maxSelectable
     */
    public static void requestMedia(final Activity activity, final int maxSelectable, final int requestCode){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"图库访问");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    String packageName = activity.getApplication().getPackageName();
                    // Same picker as requestImage but offering all media types, with the exclusive
                    // flag false so images and videos can be picked together in one selection.
                    Matisse.from(activity)
                            .choose(MimeType.ofAll(),false)
                            .countable(true)
                            .maxSelectable(maxSelectable)
                            .gridExpectedSize(DensityUtils.dp2px(activity,120))
                            .captureStrategy(
                                    new CaptureStrategy(true, packageName +".fileprovider"))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .theme(R.style.Matisse_Dracula)
                            .forResult(requestCode);
                }
            });
            reqPermission.reqActivity();
        }
    }

    /**
     * 返回第一张选择的图片路径
     * @param data
     * @return
     */
    public static String getImagePath(Intent data,Activity activity){
        if (activity == null)
            return "";
        if (data == null) {
            ZLLogger.debug("返回数据为空");
            return "";
        }
        // Only the first selected path is kept; a null or empty Matisse result also yields "", the
        // same value returned for null inputs above.
        List<String> pathList = Matisse.obtainPathResult(data);
        String resultData = "";
        if(pathList!=null&&pathList.size()>0)
            resultData = pathList.get(0);
        return resultData;
    }

    /**
     * 返回选择的一组图片路径
     * @param data
     * @return
     */
    public static List<String> getImagePathList(Intent data){
        List<String> pathList = new ArrayList<>();
        if (data == null) {
            ZLLogger.debug("返回数据为空");
            return pathList;
        }
        // The empty list built above is replaced by whatever Matisse returns, so only the
        // null-data path is sure to yield that fresh list.
        pathList = Matisse.obtainPathResult(data);
        return pathList;
    }

    /**
     * 返回选择的一组图片路径
     * @param data
     * @return
     */
    public static List<PushImage> getPushImagePathList(Intent data, Activity activity){
        List<PushImage> imageRightList = new ArrayList<>();
        if (data == null) {
            ZLLogger.debug("返回数据为空");
            return imageRightList;
        }
        // Each path keeps its selection order and is wrapped as PushImage(0, path), with 0 as the
        // first argument for every entry.
        List<String> pathList = Matisse.obtainPathResult(data);
        if(pathList!=null&&pathList.size()>0){
            for(String path : pathList){
                imageRightList.add(new PushImage(0,path));
            }
        }
        return imageRightList;
    }

    /**
     * 系统裁剪
     * @param activity
     * @param uri
     * @param fileName
     */
    public static void doCropPhoto(Activity activity, Uri uri, String fileName) {
        if(activity == null)
            return;
        try {
            // Hands the image to whichever installed app answers the crop action, with a 1:1 crop
            // box; the result arrives under REQUEST_PICK_IMG.
            Intent intent = new Intent("com.android.camera.action.CROP"); // 系统裁剪图片
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);// 裁剪框比例
            intent.putExtra("aspectY", 1);
            // The output is square, getCropPhotoPx pixels per side, matching the 1:1 aspect above.
            intent.putExtra("outputX", DensityUtils.getCropPhotoPx(activity));// 输出图片大小
            intent.putExtra("outputY", DensityUtils.getCropPhotoPx(activity));
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            // With return-data false the cropped image is not carried back in the result Intent;
            // it is written to the EXTRA_OUTPUT file built from fileName.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileName)));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 图片格式
            activity.startActivityForResult(intent, ZLConstants.REQUEST_PICK_IMG);

        } catch (Exception e) {
            // A failure to start, such as ActivityNotFoundException when no app handles the crop
            // action, is only printed, so the caller receives no result at all.
            e.printStackTrace();
        }
    }

    /**
     * 判断指纹功能
     * @param mContext
     * @param REQUEST_FINGER_CODE
     */
    public static boolean reqFingerPermission(Activity mContext, int REQUEST_FINGER_CODE){
        if(mContext == null)
            return false;
        // Returns true below Android M, where runtime permissions do not exist, or when
        // USE_FINGERPRINT is already granted. Otherwise it starts the system request and returns
        // false at once. The answer then reaches the activity's onRequestPermissionsResult under
        // REQUEST_FINGER_CODE, not through PermissionsRequest.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) !=
                        PackageManager.PERMISSION_GRANTED){
            String[] permissions = new String[]{Manifest.permission.USE_FINGERPRINT};
            ActivityCompat.requestPermissions(mContext, permissions, REQUEST_FINGER_CODE);
            return false;
        }

        return true;
    }

    /**
     * 请求安装应用
     * @param activity
     * @param dialog
     * @param version
     * @param handler
     */
    public static void requestInstallApk(final Activity activity, final ZLBaseDialog dialog,final Version version,final Handler handler){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest request = new PermissionsRequest(activity);
            request.setValue(perms,"存储");
            request.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    // Runs only after storage is granted; the dialog, version and handler are
                    // passed unchanged to SDCardUtils.selectApkNetOrLoc.
                    SDCardUtils.selectApkNetOrLoc(activity,dialog,version,handler);
                }
            });
            request.reqActivity();
        }
    }

    /**
     * 请求定位
     * @param activity
     * @param permissionsResultImpl
     */
    public static void requestLocation(final Activity activity, PermissionsResultImpl permissionsResultImpl){
        if (activity != null){
            // READ_PHONE_STATE is bundled with both location permissions, so the already-granted
            // shortcut in PermissionsRequest needs all three.
            String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_PHONE_STATE};
            PermissionsRequest request = new PermissionsRequest(activity);
            request.setValue(perms,"位置信息");
            request.setResult(permissionsResultImpl);
            request.reqActivity();
        }
    }

    /**
     * Dials at once with ACTION_CALL; any confirmation has to happen before this is reached, as
     * requestCall does with its dialog.
     */
    private static void callTel(Context context, String reqTel){
        if(context == null)
            return;
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+reqTel));
        // Checked again just before starting because starting ACTION_CALL without CALL_PHONE
        // throws SecurityException; when the permission is missing the method returns silently.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED)
            return;
        context.startActivity(intent);
    }

    public static void requestSDCard(final Activity activity, PermissionsResultImpl permissionsResultImpl){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"存储");
            reqPermission.setResult(permissionsResultImpl);
            reqPermission.reqActivity();
        }
    }

    public static void requestSDCardEmpty(final Activity activity, PermissionsResultImpl permissionsResultImpl){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"存储");
            reqPermission.setResult(permissionsResultImpl);
            // Same as requestSDCard, except that it goes through reqEmptyActivity, which follows
            // the same grant and denial flow without reqActivity's debug log lines.
            reqPermission.reqEmptyActivity();
        }
    }

    public static void requestAudio(final Activity activity, final PermissionsResultImpl permissionsResultImpl){
        if (activity != null){
            // Recording needs both microphone and storage; the caller's callback receives the
            // combined outcome.
            String[] perms = new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"录音");
            reqPermission.setResult(permissionsResultImpl);
            reqPermission.reqActivity();
        }
    }

    public static void requestSMS(final Activity activity, PermissionsResultImpl permissionsResultImpl){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.SEND_SMS};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"短信");
            reqPermission.setResult(permissionsResultImpl);
            reqPermission.reqActivity();
        }
    }

    public static void requestFile(final Activity activity){
        if (activity != null){
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(perms,"存储");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.startActivityForResult(intent, ZLConstants.REQUEST_UPLOAD_FILE);
                }
            });
            reqPermission.reqActivity();
        }
    }

    /**
     * Has to be forwarded from the host Activity's onActivityResult to finish the requestFile
     * flow. No resultCode is taken, so a cancelled pick is recognised only by null data or a null
     * Uri.
     */
    public static void onActivityResult(Activity activity,int requestCode,Intent data){
        switch (requestCode){
            case ZLConstants.REQUEST_UPLOAD_FILE:
                if (data == null || data.getData() == null)
                    return;
                // The content Uri is resolved to a file system path with Matisse's PathUtils
                // before the upload is requested.
                String path = PathUtils.getPath(activity, data.getData());
                //上传文件
                UploadHelper.reqUploadOssFile(path);
                break;
            default:
                // Other request codes are left to the caller's own handling.
                break;
        }
    }

    /**
     * 判断是否有权限
     * @param activity
     * @param perms
     * @return
     */
    public static boolean hasPermission(Context activity, String[] perms){
        if(activity == null)
            return false;
        // Every permission must pass ActivityCompat.checkSelfPermission; the loop keeps going
        // after a miss, but the flag can never turn true again. Only then is
        // AndPermission.hasPermission asked as a second check, and both must agree for true.
        // PermissionsRequest relies on this result to skip the system prompt and call onSuccess
        // directly.
        boolean checkSelfPermission = true;
        for(String perm : perms){
            if(ActivityCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED)
                checkSelfPermission = false;
        }
        if(checkSelfPermission){
            if(AndPermission.hasPermission(activity,perms))
                return true;
        }
        return false;
    }

}
