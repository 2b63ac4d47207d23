/*
 * Previews one local image, passed in the intent as a MultiMedia, and lets the user send it or
 * discard it. Sending hands the bean to MultiMediaUtil.sendData and returns result code 1. Closing
 * asks SDCardUtils to delete the unsent file before finishing. Page start and end are reported to
 * Umeng analytics under the screen title.
 */
package com.solnevex.library.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.solnevex.apex.R;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.utils.MultiMediaUtil;
import com.solnevex.library.utils.SDCardUtils;

import java.io.File;

public class PicPreviewActivity extends Activity {
    @BindView(R.id.edit_name_tip)
    ImageView    close;
    @BindView(R.id.attendance_rv)
    ImageView    previewPic;
    @BindView(R.id.tip_title)
    TextView     senPic;
    private MultiMedia imageBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.solnevex.library.R.layout.activity_pic_preview);
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        // The bean is stored under its class simple name, and its url is treated as a local file
        // path.
        imageBean = (MultiMedia) getIntent().getSerializableExtra(MultiMedia.class.getSimpleName());
        previewPic.setImageURI(Uri.fromFile(new File(imageBean.getUrl())));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        senPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senPic();
            }
        });
    }

    private void senPic() {
        MultiMediaUtil.sendData(imageBean);
        // Result code 1 tells the caller the image was sent; a close leaves the result unset.
        setResult(1, null);
        finish();
    }

    /**
     * 退出界面，删除未发送的文件并清空数据
     */
    public void close() {
        if (imageBean == null) {
            finish();
        } else {
            // The reference is dropped only when deletion reports 1; the screen finishes either
            // way.
            if (SDCardUtils.deleteSoundFileUnSend(imageBean.getUrl()) == 1) {
                imageBean = null;
            }
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause uses the same title-plus-space name, so the start and end events pair up.
        MobclickAgent.onPageStart(getTitle() + " "); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTitle() + " ");
    }
}
