/*
 * Lets the user file a casual photo or video report. A media path and type arrive in the launching
 * intent or are picked again through a camera/gallery sheet, the user types a remark and picks one
 * category tag loaded from the park dictionary, and submit stays disabled until all three are
 * present. Submitting shows a blocking loading dialog and uploads the file as an image or video
 * according to mType. The upload helper reports back through handler, whose success message
 * carries the stored URL into createCasualPicture, which posts remark, a one-entry JSON media
 * list, the tag id and the park id, then returns RESULT_OK and closes on success.
 */
package com.solnevex.readilyphoto.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.TagLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateReadilyPhotoActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.pic_add)
    ImageView mPicAdd;
    @BindView(R.id.pic_play)
    ImageView mPicPlay;
    @BindView(R.id.pic_del)
    ImageView mPicDel;


    /**
     * The same list instance is handed to TypeAdapter, so clearing, filling or toggling check
     * flags here and then calling notifyDataSetChanged is how the tag row redraws.
     */
    private List<Dict> mDictTypes = new ArrayList<>();
    private TypeAdapter mTypeAdapter;
    private DialogLoading mDialog;
    /**
     * Index of the tag last tapped. It starts at 0, so the first tap clears item 0's flag before
     * setting the new one.
     */
    private int rPosition;

    /**
     * 1 for an image, 2 for a video. It chooses the upload call on submit, controls the play
     * overlay and is sent as the media entry's type.
     */
    private int mType;
    private String mImagePath;
    /**
     * Category id of the selected tag as a string. It stays empty until a tag is tapped, which
     * keeps submit disabled.
     */
    private String valueId = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.rp_create_readilyphoto);
    }

    @Override
    protected void initData() {
        mTitle.setText("随手拍");
        mMore.setText("提交");
        // Submit starts disabled and greyed out, and setEnableConfirm is the only place that turns
        // it back on.
        mMore.setEnabled(false);
        mMore.setTextColor(getResources().getColor(R.color.unable_blue));


        mImagePath = getIntent().getStringExtra("imagePath");
        // Type defaults to 1 (image) when the caller passes none, and only 2 shows the play
        // overlay.
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 2) {
            mPicPlay.setVisibility(View.VISIBLE);
        }

        GlideUtils.loadImageViewGray(this, mImagePath, mPicAdd);


        mTypeAdapter = new TypeAdapter(this, R.layout.tag_view, mDictTypes);
        mTagLayout.setAdapter(mTypeAdapter, true);


        // Tags load asynchronously, so until the response arrives the tag row is empty and no
        // category can be chosen.
        getParkDictValues();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Re-checked on every keystroke, so clearing the remark disables submit again.
                setEnableConfirm();
            }
        });

        mTagLayout.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                try {
                    // Unchecks the previously tapped tag before checking the new one. For example,
                    // tapping index 3 after index 1 clears item 1, sets rPosition to 3 and copies
                    // item 3's value_id into valueId. With an empty list, get throws at this first
                    // step and the catch leaves all state unchanged.
                    mDictTypes.get(rPosition).setCheck(false);
                    rPosition = position;
                    valueId = mDictTypes.get(position).getValue_id() + "";
                    mDictTypes.get(position).setCheck(true);
                    mTypeAdapter.notifyDataSetChanged();

                    setEnableConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    private void showBackDialog() {
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectTipDialog();
        dialog.setTitle("退出此次编辑？");
        dialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.pic_add, R.id.pic_del})
    public void limitClick(View view) {
        // super.limitClick runs first for every bound id, before the switch below.
        super.limitClick(view);

        switch (view.getId()) {
            case R.id.back:
                showBackDialog();
                break;
            case R.id.more:
                // The loading dialog stays up until a callback in createCasualPicture dismisses
                // it, and only an upload success message reaches that call.
                showLoadDialog();
                if (mType == 1) {
                    uploadImages();
                } else {
                    uploadVideo();
                }

                break;
            case R.id.pic_add:
                // The picker opens only when no media is set. With a file present, the user must
                // remove it through pic_del first.
                if (StringUtils.isEmpty(mImagePath)) {
                    showBottomDialog();
                }
                break;
            case R.id.pic_del:
                // Clearing the path makes setEnableConfirm disable submit. mType is left as is and
                // is set again when new media is picked.
                mImagePath = "";
                setEnableConfirm();
                mPicAdd.setImageResource(R.mipmap.feedback_add);
                mPicPlay.setVisibility(View.GONE);
                mPicDel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 展示底部弹框
     *
     */
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(CreateReadilyPhotoActivity.this);
            }
        });

        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                PermissionUtils.requestMedia(CreateReadilyPhotoActivity.this, 1, ZLConstants.REQUEST_ALBUM_OK);
            }
        });

        dialog.show();
    }

    private void uploadImages() {
        UploadHelper.reqUploadFile(this, mImagePath, handler);

    }

    private void uploadVideo() {
        UploadHelper.reqUploadVideo(this, mImagePath, handler);
    }

    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(this, R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在提交数据...");
        }

        mDialog.show();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    String url = (String) msg.obj;
                    createCasualPicture(url);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取字典
     */
    private void getParkDictValues() {

        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");

        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // type_code selects which dictionary of the current park is returned, and its entries
        // become the category tags.
        params.put("type_code", "casualpicture");


        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of Dict. Existing tags are cleared first, so a
                // reload replaces them rather than appending.
                List<Dict> dicts = JSONObject.parseArray(result.getRepData(), Dict.class);

                mDictTypes.clear();
                if (dicts != null && dicts.size() > 0) {
                    mDictTypes.addAll(dicts);
                    mTypeAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(NetBean error) {

            }

            @Override
            public void onNetConned(NetBean error) {

            }
        });
    }

    private void createCasualPicture(String imagePath) {
        String url = SolneVexConfig.getApiUrl("/api/CasualPicture/create_casualpicture");

        // Example body: remark "broken lamp", mType 2 and uploaded URL U give image_url as the
        // string [{"type":"2","url":"U"}] (key order may vary), plus type_id from valueId and
        // park_id from shared storage.
        Map<String, Object> params = new HashMap<>();
        params.put("remark", mEditName.getText().toString());
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("type", mType + "");
        map.put("url", imagePath);
        list.add(map);
        // image_url is sent as JSON text inside the JSON body, not as a nested array.
        params.put("image_url", JSONArray.toJSONString(list));
        params.put("type_id", valueId);

        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);

        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mDialog.dismiss();

                // RESULT_OK lets the launching screen react. KnowRpActivity finishes itself when
                // its request 66 comes back with it.
                setResult(RESULT_OK);

                finish();
                ToastUtils.toast("提交成功！");
            }

            @Override
            public void onError(NetBean error) {
                // On failure only the dialog closes, so the screen stays open with its inputs
                // intact for another submit.
                mDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean error) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Submit is enabled only when the remark is non-empty, a tag has been chosen and a media path
     * is set. If any one is missing, it is greyed out.
     */
    private void setEnableConfirm() {
        if (mEditName.getText().length() > 0
                && (StringUtils.isNotEmpty(valueId))
                && StringUtils.isNotEmpty(mImagePath)) {
            mMore.setEnabled(true);
            mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
        } else {
            mMore.setEnabled(false);
            mMore.setTextColor(getResources().getColor(R.color.unable_blue));
        }
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // For a gallery result, the path decides the type: 2 for a video file and 1 otherwise.
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            mImagePath = PermissionUtils.getImagePath(data, this);
            mType = 1;
            if (StringUtils.isVideoFile(mImagePath)) {
                mType = 2;
            }
            GlideUtils.loadImageViewGray(mActivity, mImagePath, mPicAdd);
            mPicPlay.setVisibility(View.GONE);
            mPicDel.setVisibility(View.VISIBLE);

            setEnableConfirm();
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == ZLConstants.REQUEST_CAMERA) {
            if (data != null) {
                MultiMedia in = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());

                if (in != null) {
                    mImagePath = in.getUrl();

                    mType = 1;
                    // Any media type other than 1 is treated as video and gets the play overlay.
                    if (in.getType() != 1) {
                        mType = 2;
                        mPicPlay.setVisibility(View.VISIBLE);
                    }
                    mPicDel.setVisibility(View.VISIBLE);

                    GlideUtils.loadImageViewGray(mActivity, mImagePath, mPicAdd);

                    setEnableConfirm();

                }
            }
        }
    }

    /**
     * Renders each dictionary entry as a tag whose colours follow its check flag, which the tag
     * click listener maintains.
     */
    private class TypeAdapter extends CommonAdapter<Dict> {

        private TypeAdapter(Context context, int layoutId, List<Dict> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Dict t, int position) {
            // A checked tag gets white text on the blue shape, and an unchecked one gets gray text
            // on the gray selector.
            if (t.isCheck()) {
                holder.setTextColor(R.id.tag, ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundRes(R.id.tag, R.drawable.blue_shape);
            } else {
                holder.setTextColor(R.id.tag, ContextCompat.getColor(mContext, R.color.gray));
                holder.setBackgroundRes(R.id.tag, R.drawable.gray_shape_selector);
            }

            holder.setText(R.id.tag, t.getValue_name());
        }
    }
}
