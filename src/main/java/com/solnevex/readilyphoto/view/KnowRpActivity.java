/*
 * Shows an explanatory web page for the casual photo feature and lets the user start a report from
 * it. The page URL comes from the intent, and load progress flows from a WebChromeClient through
 * handler into the progress bar. Picking media from the camera or gallery sheet forwards its path
 * and type to CreateReadilyPhotoActivity under request 66. When that screen returns RESULT_OK,
 * this one returns RESULT_OK as well and finishes.
 */
package com.solnevex.readilyphoto.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.MultiMediaUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

public class KnowRpActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_publish_time)
    ZLWebView mWebView;
    @BindView(R.id.rl_publish_time)
    ProgressBar progressBar;


    private String mUrl;

    @Override
    public void setRootView() {
        setContentView(R.layout.know_rp);
    }

    @Override
    protected void initData() {
        // The title uses the stored module name for park_pat, falling back to the default, so with
        // the default it reads 了解随手拍.
        String title = SharedUtils.getModelTitle(this, "park_pat", "随手拍");
        mTitle.setText(String.format("了解%s", title));
        mUrl = getIntent().getStringExtra("url");

        bindWebView();
        SharedUtils.put(this, "first_rp", false);
    }

    @OnClick({R.id.back, R.id.empty_tv, R.id.more_event})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.empty_tv) {
            ZLLogger.debug("加载网页===" + mUrl);
            // Tapping empty_tv retries loading the same URL.
            mWebView.loadSolneVexUrl(mUrl);
        } else if (view.getId() == R.id.more_event) {
            showBottomDialog();
        }
    }

    private void bindWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Below that it is shown and the value travels through
                // handler as message 121, so a progress of 40 sets the bar to 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    Message message = handler.obtainMessage();
                    message.what = 121;
                    message.arg1 = newProgress;
                    handler.sendMessage(message);

                }
            }
        });

        ZLLogger.debug("加载网页===" + mUrl);
        mWebView.loadSolneVexUrl(mUrl);

    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 121:
                    progressBar.setProgress(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                PermissionUtils.requestCustomCamera(KnowRpActivity.this);
            }
        });

        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                PermissionUtils.requestMedia(KnowRpActivity.this, 1, ZLConstants.REQUEST_ALBUM_OK);

            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // For gallery media, video files are sent with type 2 and everything else with type 1.
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            String path = PermissionUtils.getImagePath(data, this);

            Intent intent = new Intent(this, CreateReadilyPhotoActivity.class);
            intent.putExtra("imagePath", path);
            if (StringUtils.isVideoFile(path)) {
                intent.putExtra("type", 2);
            } else {
                intent.putExtra("type", 1);
            }
            // Request 66 ties the create screen's result back to the branch below.
            startActivityForResult(intent, 66);

        } else if (requestCode == 66 && resultCode == RESULT_OK) {
            // The create screen returned after a successful submit, so this screen passes
            // RESULT_OK on to its own caller and closes.
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == ZLConstants.REQUEST_CAMERA) {
            if (data != null) {
                MultiMedia multiMedia = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());

                if (multiMedia != null) {
                    // Captured media is stored through MultiMediaUtil before forwarding, a step
                    // gallery picks skip.
                    MultiMediaUtil.put(this, multiMedia);
                    Intent intent = new Intent(this, CreateReadilyPhotoActivity.class);
                    intent.putExtra("imagePath", multiMedia.getUrl());
                    int type = 1;
                    // Type 1 stays an image, and any other media type is sent as video.
                    if (multiMedia.getType() != 1) {
                        type = 2;
                    }
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 66);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, removing the web view's child views before destroy releases
        // it.
        mWebView.removeAllViews();
        mWebView.destroy();

    }

}
