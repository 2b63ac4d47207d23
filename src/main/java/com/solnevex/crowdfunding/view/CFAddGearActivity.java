/*
 * Screen for adding a support tier to a crowdfunding project: the user enters an amount, a reward
 * text, a per-user purchase limit and one picture, then submits. Submission runs in two stages:
 * the picture is uploaded first through UploadHelper, which sends its result as a Message to
 * handler. A successful upload carries the image URL on to crowdLevelCreate, which posts the tier.
 * crowdId comes from the launching Intent, imagePath is the state every picture action reads or
 * writes, and picName links a camera launch to its later result. On success the entered amount
 * goes back to the caller and the screen closes.
 */
package com.solnevex.crowdfunding.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.fragment.EmojiFragment;
import com.solnevex.library.fragment.FastCommentFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.CleanEditText;

import java.io.File;

public class CFAddGearActivity extends BaseFragmentActivity implements
        EmojiFragment.AddEmoji, FastCommentFragment.FastComment {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.crowdfunding.R.id.bottom_toolbar)
    TextView mMore;
    @BindView(R.id.select_photo)
    CleanEditText mSupportAmount;
    @BindView(R.id.fast_comment)
    CleanEditText mReturnContent;
    @BindView(R.id.select_emoji)
    CleanEditText mEtNum;
    @BindView(R.id.comment_content)
    ImageView mAddGear;
    @BindView(com.solnevex.crowdfunding.R.id.action_comment_rv)
    ImageView mDel;

    /**
     * Project the new tier belongs to, sent as crowd_id; stays 0 when the launching Intent has no
     * "crowdId" extra.
     */
    private int crowdId;
    /**
     * File name returned by requestCamera; onActivityResult joins it to SDCardUtils.PHOTOPATH when
     * the camera returns RESULT_OK, so it must be set before that result arrives.
     */
    private String picName;
    /**
     * Path of the single chosen picture; empty or null means none, which the submit, select and
     * preview branches all test through StringUtils.
     */
    private String imagePath;
    /**
     * Progress dialog created on the first upload and reused afterwards; the upload-failure branch
     * and the create callbacks dismiss it when it exists.
     */
    private DialogLoading mLoading;
    /**
     * Passed to the gallery picker as its selection limit, matching the one-picture rule kept in
     * limitClick.
     */
    private static final int MAXIMGCOUNT = 1; //设置最大选择图片数目

    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.add_gear);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(com.solnevex.crowdfunding.R.string.submit));
        mTitle.setText(getResources().getString(com.solnevex.crowdfunding.R.string.add_gear));
        mSupportAmount.setNeedBomLine(false);
        mReturnContent.setNeedBomLine(false);
        mEtNum.setNeedBomLine(false);
        //创建档位需要上级传入的crowdId
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra falls back to 0 when the extra is absent.
            crowdId = intent.getIntExtra("crowdId", 0);
        }

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //只允许输入数字和小数点
        mSupportAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //两位小数
        mSupportAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //第一个字符是小数点时前面补0
                if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                    mSupportAmount.setText("0" + source + dest);
                    mSupportAmount.setSelection(2);
                }

                // An insertion is refused (empty string returned) only when the text already has
                // two or more digits after the point and the cursor is at most two characters from
                // the end. Trace with dest "12.34": 5 - 2 = 3 > 2, so typing at dstart 3, 4 or 5
                // is refused, while dstart 2 (before the point) gives 5 - 2 = 3, which is not < 3,
                // so it is allowed.
                if (dest.toString().indexOf(".") != -1) {
                    if (dest.length() - dest.toString().indexOf(".") > 2
                            && dest.length() - dstart < 3) {
                        return "";
                    }
                }
                // Returning null keeps the typed characters as they are.
                return null;
            }
        }});

        //回报内容为空时禁用提交按钮
        mReturnContent.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit becomes clickable with the selector colour as soon as the reward text is
                // non-empty, and is disabled with a fixed colour when the text is cleared. This
                // also fires when addEmoji or fastComment replace the text.
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().
                            getColorStateList(com.solnevex.crowdfunding.R.color.blue_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(com.solnevex.crowdfunding.R.color.unable_blue));
                }
            }
        });

    }

    @OnClick(value = {2131755279, 2131755605, 2131755303, 2131755304})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Back closes the screen and hides the keyboard attached to the reward field.
        if (v.getId() == com.solnevex.crowdfunding.R.id.back) {
            finish();
            KeyBoardUtils.closeKeybord(mReturnContent, this);
        } else if (v.getId() == com.solnevex.crowdfunding.R.id.more) {
            // Submit checks in order: login, then that amount, reward text and picture are all
            // present, then that the amount is not the exact string "0" or "0.", then that the
            // limit is not the exact string "0". The upload starts only when all of these pass.
            String amount = mSupportAmount.getText().toString();
            KeyBoardUtils.closeKeybord(mReturnContent, this);
            if (LoginUtils.isLogin(this)) {
                if (StringUtils.isEmpty(amount)
                        || StringUtils.isEmpty(mReturnContent.getText().toString())
                        || StringUtils.isEmpty(imagePath)) {
                    ToastUtils.toast("请输入支持金额，回报内容和图片！");
                } else {
                    if (amount.equals("0") || amount.equals("0.")) {
                        ToastUtils.toast("输入支持金额不能小于等于0");

                    } else {
                        if ("0".equals(mEtNum.getText().toString())) {
                            ToastUtils.toast("单用户限购数量必须为正整数！");
                        } else {
                            uploadImages(imagePath);
                        }
                    }

                }
            }


        } else if (v.getId() == com.solnevex.crowdfunding.R.id.select_photo) {
            // Only one picture is allowed, so the camera opens only while no picture is held.
            if (StringUtils.isNotEmpty(imagePath)) {
                ToastUtils.toast("最多只能选择1张照片");
            } else {
                requestCamera();
            }

        } else if (v.getId() == com.solnevex.crowdfunding.R.id.add_gear) {
            // With a picture held, tapping it opens PicController on that one path; without one,
            // it offers the camera or gallery choice.
            if (StringUtils.isNotEmpty(imagePath)) {
                PicController p = new PicController(this);
                p.addImageUrl(imagePath);
                p.start();
            } else {
                showDialog();
            }

        } else if (v.getId() == com.solnevex.crowdfunding.R.id.del) {
            // Deleting resets the path to empty, so the checks above treat the tier as having no
            // picture. It also restores the placeholder and hides the delete button.
            imagePath = "";
            mAddGear.setImageResource(com.solnevex.crowdfunding.R.mipmap.feedback_add);
            mDel.setVisibility(View.GONE);
        }
    }

    /**
     * 选择照片
     */
    private void showDialog() {
        // Two-choice sheet: the head item launches the camera through requestCamera, and the foot
        // item opens the gallery with REQUEST_CODE_CHOOSE, which onActivityResult later matches.
        // Each item dismisses the sheet first.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.crowdfunding.R.string.take_photo), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestCamera();
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.crowdfunding.R.string.gallery), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PermissionUtils.requestImage(CFAddGearActivity.this, MAXIMGCOUNT, ZLConstants.REQUEST_CODE_CHOOSE);
            }
        });
        dialog.show();
    }

    /**
     * Starts the upload of the picture, whose result is posted to handler, then shows the loading
     * dialog, creating it only on first use.
     */
    private void uploadImages(String imagePath) {

        UploadHelper.reqUploadFile(this, imagePath, handler);

        if (mLoading == null) {
            mLoading = new DialogLoading(this);
        }
        mLoading.show();

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                //图片上传成功
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    String url = (String) msg.obj;
                    crowdLevelCreate(url);
                    break;

                default:
                    if (mLoading != null)
                        mLoading.dismiss();
                    break;
            }
        }
    };

    /**
     * Appends the chosen emoji to the end of the reward text and moves the cursor to the end;
     * setting the text also fires the submit-button watcher.
     */
    @Override
    public void addEmoji(String emoji) {
        //追加表情
        String text = mReturnContent.getText().toString();
        text += emoji;
        mReturnContent.setText(text);
        mReturnContent.setSelection(mReturnContent.length());
    }

    /**
     * Same append-at-end behaviour as addEmoji, applied to a quick-reply phrase.
     */
    @Override
    public void fastComment(String s) {
        //追加快捷编辑
        String text = mReturnContent.getText().toString();
        text += s;
        mReturnContent.setText(text);
        mReturnContent.setSelection(mReturnContent.length());
    }

    /**
     * 创建档位接口
     *
     * @param resultPaths
     */
    private void crowdLevelCreate(String resultPaths) {
        //调用接口之前先判断是否已登录
        final User user = SharedUtils.getUser(this);
        // Without a stored user, no request is sent.
        if (user == null) {
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdLevelCreate");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        // park_id comes from shared preferences. The amount, reward text and limit are read from
        // the fields when the request is posted, and level_img is the URL delivered by the upload.
        params.put("park_id", park_id);
        params.put("level_amount", mSupportAmount.getText().toString());
        params.put("level_remark", mReturnContent.getText().toString());
        params.put("crowd_id", crowdId);
        params.put("max_num", mEtNum.getText().toString());
        params.put("level_img", resultPaths);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the amount text is returned under "amount" with RESULT_OK before the
                // screen closes.
                if (mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.toast(getResources().getString(com.solnevex.crowdfunding.R.string.add_gear_success));
                Intent intent = new Intent();
                intent.putExtra("amount", mSupportAmount.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNetConned(NetBean error) {
                // Both failure paths keep the base HttpCallback handling and only add dismissing
                // the loading dialog, so the form stays filled in for another try.
                super.onNetConned(error);
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }


    /**
     * Records the picture path for either source, loads it into the add button with GlideUtils and
     * shows the delete button. Results with other request codes, or without RESULT_OK, change
     * nothing. Any exception is printed and swallowed; if getImagePath throws, imagePath keeps its
     * earlier value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {


                //获取选择照片的路径
                imagePath = PermissionUtils.getImagePath(data, mActivity);
                GlideUtils.loadImageViewGray(this, imagePath, mAddGear);
                mDel.setVisibility(View.VISIBLE);

            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == RESULT_OK) {
                // The camera path is rebuilt from picName, which requestCamera stored when it
                // launched the camera.
                imagePath = SDCardUtils.PHOTOPATH + File.separator + picName;
                GlideUtils.loadImageViewGray(this, imagePath, mAddGear);
                mDel.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用摄像头
     */
    private void requestCamera() {
        KeyBoardUtils.closeKeybord(mReturnContent, this);
        // The returned file name is kept so the camera result can be found when it comes back.
        picName = PermissionUtils.requestCamera(CFAddGearActivity.this, "add_gear");

    }
}
