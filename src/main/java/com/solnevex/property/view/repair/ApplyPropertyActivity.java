/*
 * Builds a repair request screen where the user picks a room, types or dictates a description, and
 * attaches pictures, videos or voice recordings before submitting. initData starts two requests:
 * one loads the user's rooms and the other loads the service process id for the project passed in
 * the intent. Attachments from the media picker and from ApplyPropertyEvent posts pass through the
 * handler, which enforces a cap of six before adding them to the shared list. Recordings made
 * through stopVoice are added to that list directly. Submitting runs confirm. If there are
 * attachments, uploadImages sends them first, and the handler's upload-success branch then calls
 * postModel with the returned file paths; otherwise postModel is called directly with no files.
 */
package com.solnevex.property.view.repair;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ApplyPropertyEvent;
import com.solnevex.library.bean.MediaFile;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PropertyCompany;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.MultiMediaUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.property.adapter.ApplyPropertyItemAdapter;
import com.solnevex.property.bean.PropertyList;
import com.solnevex.property.bean.VoiceText;
import com.solnevex.property.callback.PropertyRecognizerListener;
import com.solnevex.property.presenter.VoiceAudioPresenter;
import com.solnevex.property.utils.XFUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 友户的报修管理
 * <p>
 * 语音识别报修图片报修
 */
@Route(path = "/property_apply/repairs")
public class ApplyPropertyActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    /**
     * The submit button. initData sets its label and disables it, and doEmpty enables it only
     * while both the description and the location are non-empty.
     */
    @BindView(R.id.item_add_car)
    TextView more;
    @BindView(R.id.ll_account_password)
    TextView tvnotice;
    /**
     * Exposed through getImageView for callers outside this activity.
     */
    @BindView(R.id.pwd_more)
    ImageView chatRecord;
    @BindView(R.id.ll_account_real_name)
    TextView userPhone;
    @BindView(R.id.ll_account_phone)
    TextView senTxt;
    /**
     * Recording progress bar. initWidget sets its maximum to 16, and setSeekBarProgress and
     * audioReset drive it.
     */
    @BindView(R.id.account_phone)
    SeekBar seekBar;
    @BindView(R.id.account_bind_email)
    TextView userName;
    @BindView(R.id.phone_more)
    TextView senTime;
    /**
     * Shows the selected room name. doEmpty and confirm both require it to be non-empty, so an
     * empty label blocks submission.
     */
    @BindView(R.id.real_name_more)
    TextView location;

    @BindView(R.id.text)
    EditText mEditText;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Shown by audioDown while recording and hidden again by audioReset.
     */
    @BindView(R.id.safe_level)
    LinearLayout statusMessageBar;
    /**
     * The voice panel. openVoice shows it and hide collapses it.
     */
    @BindView(R.id.provided_level)
    LinearLayout statusContentBar;
    /**
     * Hidden during recording together with tvnotice and restored by audioReset.
     */
    @BindView(com.solnevex.property.R.id.search_go_btn)
    LinearLayout statusBar;

    @BindView(com.solnevex.property.R.id.message)
    TextView usePhoto;
    @BindView(com.solnevex.property.R.id.select_dialog_listview)
    TextView usePicture;
    @BindView(com.solnevex.property.R.id.search_voice_btn)
    TextView useVoice;
    @BindView(R.id.account_level)
    TextView useText;

    /**
     * Receives the shared recognizer in initData and the grid adapter in bindItemAdapter.
     */
    private VoiceAudioPresenter presenter;
    /**
     * These three colours are resolved once in initWidget so that setTextStyle can swap text
     * colours without further resource lookups.
     */
    private int txtHint;
    private int txtDrakOrange;
    private int txtBlue;
    /**
     * Created once in initData. startVoice and startRecordVoice reuse it with different
     * parameters, and stopVoice stops it.
     */
    private SpeechRecognizer mIat;

    Drawable voiceDrawable;
    Drawable voiceNotDrawable;
    Drawable pictureDrawable;
    Drawable photoDrawable;
    Drawable textDrawable;
    Drawable textNotDrawable;

    private DialogLoading mDialog;
    /**
     * The room the request is filed against. It is set either by the automatic pick in getDataAll
     * or by the PropertySwitchActivity result. postModel reads its owner and room fields and
     * tolerates it being null.
     */
    private PropertyCompany mPropertyCompany;
    /**
     * Filled from the room request. Only its first entry is examined, when getDataAll decides
     * whether to pick a room automatically.
     */
    private List<PropertyCompany> pcList = new ArrayList<>();

    private User user;
    private ApplyPropertyItemAdapter adapter;
    /**
     * Holds the file_path/file_type maps built after a successful upload. uploadImages clears it
     * first, so a second submit attempt does not carry over the entries from the previous one.
     */
    List<Map<String, String>> postlist = new ArrayList<>();
    /**
     * Backs the grid adapter, which holds the same list. Every mutation is followed by
     * notifyDataSetChanged, and confirm uploads the list whenever it is non-empty.
     */
    private List<MultiMedia> list = new ArrayList<>();

    /*标记最后选择显示的是语音还是文本输入*/
    private boolean showVoice = false;
    /**
     * setShowBom flips this flag; a voice click resets it to false, so the next text click opens
     * the keyboard instead of closing it.
     */
    private boolean showText = false;

    /**
     * Stays "" until GetServicesProjectDetail succeeds. confirm rejects both "" and "0", and
     * postModel refetches the id instead of posting while it is still "".
     */
    private String processId = "";
    private String projectId = "";
    private String inst_type;

    /**
     * The path of the current WAV recording. It is "" in dictation mode, and stopVoice saves an
     * attachment only when the path is non-empty.
     */
    private String mFilePath;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_apply_property);
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Uses the module title stored for pms_repairs, falling back to the built-in
        // property_apply string.
        String title = SharedUtils.getModelTitle(this, "pms_repairs", getString(com.solnevex.property.R.string.property_apply));
        mTitle.setText(title);
        more.setText(getResources().getString(com.solnevex.property.R.string.submit));
        more.setTextColor(ContextCompat.getColor(this, com.solnevex.property.R.color.text_hint_gray));
        more.setEnabled(false);

        // Different projects map to different service processes, so this id is sent to
        // getProcessId.
        projectId = getIntent().getStringExtra("project_id");

        presenter = new VoiceAudioPresenter(this);
        user = SharedUtils.getUser(this);

        // The recognizer is created only once and shared with the presenter, which needs it before
        // any recording starts.
        if(mIat == null) {
            mIat = SpeechRecognizer.createRecognizer(this, null);
            presenter.setSpeech(mIat);
        }

        // Both requests pass false for isCached and run independently; neither waits for the
        // other.
        getDataAll(false);
        getProcessId(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Collapses the voice panel if it was open when the screen was left. showVoice itself
        // stays true, so the next voice click runs openVoice's closing branch.
        if (showVoice) {
            hide();
        }
    }

    @Override
    protected void initWidget() {

        // initLayout must run before lastText, because lastText and hide use the drawables it
        // loads.
        initLayout();
        addLayoutListener();

        lastText();
        bindItemAdapter();

        // SeekBar clamps any progress above its maximum, so a value of 20 passed to
        // setSeekBarProgress would draw as 16 while the label still reads 20.
        seekBar.setMax(16);
        txtHint = getResources().getColor(com.solnevex.property.R.color.text_hint_gray);
        txtDrakOrange = getResources().getColor(com.solnevex.property.R.color.new_dark_orange);
        txtBlue = getResources().getColor(com.solnevex.property.R.color.blue);
        // Uses the same label format that setSeekBarProgress and audioReset write.
        senTime.setText("（0\"）");
        seekBar.setPadding(0, 0, 0, 0);
        if (user != null) {
            userName.setText(user.getUser_name());
            userPhone.setText(user.getUser_account());
        }
        // Each edit re-evaluates whether submit is allowed.
        mEditText.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doEmpty();
            }
        });
    }

    /**
     * Enables submit only when both fields have text. For example, typed text with an empty
     * location keeps the button grey and disabled; picking a room then calls this method again and
     * enables it.
     */
    private void doEmpty() {
        if (mEditText.getText().length() > 0 && location.getText().length() > 0) {
            more.setTextColor(ContextCompat.getColorStateList(this, com.solnevex.property.R.color.light_black_text_selector));
            more.setEnabled(true);
        } else {
            more.setTextColor(ContextCompat.getColor(this, com.solnevex.property.R.color.text_hint_gray));
            more.setEnabled(false);
        }
    }

    /*设置底部语音、图片、拍照、文字按钮的图标*/
    private void initLayout() {

        // setCompoundDrawables draws using the drawables' existing bounds, so each icon is sized
        // here to a 25dp square first.
        int unit = DensityUtils.dp2px(this, 25.0F);
        voiceDrawable = getResources().getDrawable(com.solnevex.property.R.mipmap.voice_click);
        voiceNotDrawable = getResources().getDrawable(com.solnevex.property.R.mipmap.voice_not_click);
        pictureDrawable = getResources().getDrawable(com.solnevex.property.R.mipmap.picture_click);
        photoDrawable = getResources().getDrawable(com.solnevex.property.R.mipmap.photo_click);
        textDrawable = getResources().getDrawable(com.solnevex.property.R.mipmap.text_click);
        textNotDrawable = getResources().getDrawable(com.solnevex.property.R.mipmap.text_not_click);

        voiceDrawable.setBounds(0, 0, unit, unit);
        voiceNotDrawable.setBounds(0, 0, unit, unit);
        pictureDrawable.setBounds(0, 0, unit, unit);
        photoDrawable.setBounds(0, 0, unit, unit);
        textDrawable.setBounds(0, 0, unit, unit);
        textNotDrawable.setBounds(0, 0, unit, unit);

        // Voice and text start in their inactive icons, while picture and photo have a single icon
        // each.
        useVoice.setCompoundDrawables(null, voiceNotDrawable, null, null);
        usePicture.setCompoundDrawables(null, pictureDrawable, null, null);
        usePhoto.setCompoundDrawables(null, photoDrawable, null, null);
        useText.setCompoundDrawables(null, textNotDrawable, null, null);
    }

    /**
     * 获取流程id、type，projectId不同，流程不同
     */
    private void getProcessId(final boolean isCached) {
        String parkId = SharedUtils.getParkId(this);
        String api = SolneVexConfig.getApiUrl("/api/PmsServices/GetServicesProjectDetail");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("project_id", projectId);
        NetHelper.reqGet(this, api, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null parse result leaves processId and inst_type unchanged.
                PropertyList item = JSONObject.parseObject(result.getRepData(), PropertyList.class);
                if (item != null) {
                    processId = item.getProcess_id() + "";
                    inst_type = item.getProcess_type() + "";
                }
            }

            @Override
            public void onError(NetBean result) {
            }
        }, isCached);
    }


    /**
     * 绑定 RecyclerView的 adapter
     * 用于加载图片、声音、视频列表数据
     */
    private void bindItemAdapter() {

        // Attachments are shown three per row, so the cap of six fills at most two rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter receives the activity's list itself, which is why later add and addAll calls
        // only need notifyDataSetChanged.
        adapter = new ApplyPropertyItemAdapter(this, com.solnevex.property.R.layout.item_apply_property, list);
        swipeTarget.setAdapter(adapter);
        presenter.setCanRecord(adapter);
    }


    /**
     * Calls hide first, so every click collapses the voice panel and resets the voice and text
     * icons before its own action runs.
     */
    @OnClick({R.id.back, R.id.user_select_rel, R.id.use_voice, R.id.use_picture, R.id.use_photo, R.id.use_text, R.id.more})
    @Override
    public void limitClick(View v) {
        hide();
        if (v.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.property.R.id.user_select_rel) {
            Intent login = new Intent(this, PropertySwitchActivity.class);
            login.putExtra("propertyCompany", mPropertyCompany);
            // The chosen room comes back under request code 81 in onActivityResult.
            startActivityForResult(login, 81);
        } else if (v.getId() == com.solnevex.property.R.id.use_voice) {
            // Resetting showText means the next text click opens the keyboard.
            showText = false;
            requestVoice();
        } else if (v.getId() == com.solnevex.property.R.id.use_picture) {
            // Asks the picker only for the remaining slots; for example, with 4 attachments the
            // picker may return at most 2.
            if (adapter.getItemCount() >= 6) ToastUtils.toast("内容不能再多了哦");
            else PermissionUtils.requestMedia(this, 6 - list.size(), ZLConstants.REQUEST_CODE_CHOOSE);
        } else if (v.getId() == com.solnevex.property.R.id.use_photo) {
            if (adapter.getItemCount() >= 6) {
                ToastUtils.toast("内容不能再多了哦");
            } else {
                PermissionUtils.requestCustomCamera(this);
            }
        } else if (v.getId() == com.solnevex.property.R.id.use_text) {
            // Resetting showVoice means the next voice click opens the panel.
            showVoice = false;
            setShowBom();
        } else if (v.getId() == com.solnevex.property.R.id.more) {
            confirm();
        }
    }


    /**
     * The checks run in order and stop at the first failure: process configured, user name
     * present, location chosen, then either attachments or text present. A missing name opens the
     * name dialog instead of a toast.
     */
    private void confirm() {
        if ("".equals(processId) || "0".equals(processId)) {
            ToastUtils.toast("服务流程未配置，请联系园区管理员");
        } else if (StringUtils.isEmpty(user.getUser_name())) {
            showNameDialog();
        } else if (list == null || location.getText().toString().equals("")) {
            ToastUtils.toast("请选择报修地点");
        } else if (adapter.getItemCount() <= 0 && mEditText.getText().toString().equals("")) {
            ToastUtils.toast("报修内容不能为空");
        } else {
            showLoadDialog();
            // With attachments, posting waits for the handler's upload-success message; without
            // attachments, files is sent as null.
            if (list.size() > 0) {
                uploadImages(list);
            } else {
                postModel(null);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback, as the note in startVoice also describes, so sound does not continue
        // while the screen is paused.
        adapter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the MultiMediaUtil.put calls made when attachments are added in the handler.
        MultiMediaUtil.del(this);

        KeyBoardUtils.closeKeybord(mEditText, this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public ImageView getImageView() {
        return chatRecord;
    }

    /**
     * 语音、键盘不显示
     */
    private void hide() {
        useVoice.setCompoundDrawables(null, voiceNotDrawable, null, null);
        useText.setCompoundDrawables(null, textNotDrawable, null, null);
        statusContentBar.setVisibility(View.GONE);
    }

    /**
     * 修改最后一次输入框内容
     */
    private void lastText() {
        useText.setCompoundDrawables(null, textDrawable, null, null);
        String lastText = mEditText.getText().toString();
        if (!"".equals(lastText)) {
            mEditText.setText(lastText);
            mEditText.setSelection(lastText.length());
        }
    }

    /**
     * 显示键盘输入
     */
    private void setShowBom() {
        // Each call toggles the keyboard. Two text clicks in a row open it and then close it.
        showText = !showText;
        if (showText) {
            lastText();
            KeyBoardUtils.openKeybord(mEditText, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditText, this);
        }
    }

    /**
     * 显示录音
     */
    public void audioDown() {
        tvnotice.setVisibility(View.GONE);
        statusBar.setVisibility(View.GONE);
        statusMessageBar.setVisibility(View.VISIBLE);
    }

    /**
     * 默认录音界面显示
     */
    public void audioReset() {
        tvnotice.setVisibility(View.VISIBLE);
        statusBar.setVisibility(View.VISIBLE);
        statusMessageBar.setVisibility(View.GONE);

        senTime.setText("（0\"）");
        seekBar.setProgress(0);
    }

    /**
     * 根据手指在屏幕的位置，设置文本状态及颜色
     */
    public void setTextStyle(int index) {
        if (index == 0) {
            senTxt.setText("上滑取消");
            senTxt.setTextColor(txtHint);
            senTime.setTextColor(txtBlue);
        } else {
            senTxt.setText("松开取消");
            senTxt.setTextColor(txtDrakOrange);
            senTime.setTextColor(txtDrakOrange);
        }
    }

    /**
     * 录音进度控制
     */
    public void setSeekBarProgress(int value) {
        senTime.setText("（" + value + "\"）");
        seekBar.setProgress(value);
    }

    /**
     * 获取后台保存的总户数
     */
    private void getDataAll(final boolean isCached) {
        String parkId = SharedUtils.getParkId(this);
        String api = SolneVexConfig.getApiUrl("/api/PmsServices/GetPropertyRooms");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("ralated_type", "0");
        params.put("owner_type", "0");
        params.put("status", "1");
        NetHelper.reqGet(this, api, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<PropertyCompany> repData = JSONObject.parseArray(result.getRepData(), PropertyCompany.class);

                if (repData == null) {
                    ToastUtils.toast("数据请求失败");
                    return;
                }

                // A later successful response replaces the list rather than appending to it.
                pcList.clear();
                if (repData.size() > 0) {
                    pcList.addAll(repData);
                    PropertyCompany propertyCompany = pcList.get(0);

                    List<PropertyCompany> rooms = propertyCompany.getRooms();
                    if (rooms != null && rooms.size() > 0) {
                        // A room is picked automatically only when there is exactly one company
                        // with exactly one room. For example, one company with three rooms leaves
                        // the location blank so the user must choose.
                        if (repData.size() == 1 && propertyCompany.getRooms().size() == 1) {
                            mPropertyCompany = rooms.get(0);
                            location.setText(mPropertyCompany.getRoom_name());
                        } else {
                            location.setText("");
                        }
                    } else {
                        location.setText("");
                    }
                } else {
                    // Without any rooms, a repair cannot be filed, and the dialog's button
                    // finishes the activity.
                    showEmptyCompanyDialog();
                }
            }
        }, isCached);
    }

    /**
     * 昵称弹框
     */
    private void showNameDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("您的姓名未填写");
        dialog.setConfirm("去填写", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                ARouter.getInstance().build("/edit/name")
                        .withInt("type", 2)
                        .withString("name", user == null ? "" : user.getUser_name())
                        .navigation(mActivity, 66);
            }
        });
        dialog.show();
    }


    /**
     * Acknowledging the dialog closes the screen, because there is no room to file against.
     */
    private void showEmptyCompanyDialog() {
        final ZLBaseDialog dialogMsg = new ZLBaseDialog(this);
        dialogMsg.builderSelectTipDialog(getString(com.solnevex.property.R.string.property_dialog_add_rooms_msg), "我知道了", new OnClickDoubleEvent() {
            @Override
            public void singleClick(View v) {
                dialogMsg.dismiss();
                finish();
            }
        });
        dialogMsg.show();
    }

    /**
     * Delivered on the main thread and forwarded as message 123, so the single item goes through
     * the same cap-of-six check as picker results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ApplyPropertyEvent event) {
        Message msg = new Message();
        msg.what = 123;
        msg.obj = event.getMultiMedia();
        handler.sendMessage(msg);
        ZLLogger.debug("收到消息" + event.getMultiMedia().toString());
    }

    /**
     * 请求录音权限
     */
    private void requestVoice() {
        // The panel opens only after the audio permission is granted.
        PermissionUtils.requestAudio(this, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                openVoice();
            }
        });
    }

    /**
     * 打开语音、录音按钮
     */
    private void openVoice() {
        // Acts as a toggle. If the panel is flagged as shown, only the flag is cleared, because
        // limitClick has already called hide; otherwise the panel opens with the active voice
        // icon.
        KeyBoardUtils.closeKeybord(mEditText, this);
        if (showVoice) {
            showVoice = false;
        } else {
            statusContentBar.setVisibility(View.VISIBLE);
            useVoice.setCompoundDrawables(null, voiceDrawable, null, null);
            showVoice = true;
        }
    }

    /**
     * Handles the media picker, the name editor (66) and the room switcher (81). Any exception is
     * caught and printed, so a bad result never crashes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                List<String> paths = PermissionUtils.getImagePathList(data);
                List<MultiMedia> mms = new ArrayList<>();
                for (int j = 0; j < paths.size(); j++) {
                    String pirPath = paths.get(j);
                    MultiMedia multiMedia = new MultiMedia();
                    multiMedia.setIndex(0);
                    // Video files become type 3, with a duration in milliseconds from
                    // MediaPlayer.getDuration when MediaPlayer.create manages to open the file.
                    // All other files become type 1.
                    if (StringUtils.isVideoFile(pirPath)) {
                        MediaPlayer player = MediaPlayer.create(this, Uri.fromFile(new File(pirPath)));
                        if (player != null) {
                            int nDur = player.getDuration();
                            multiMedia.setTime(nDur);
                        }
                        multiMedia.setType(3);
                    } else {
                        multiMedia.setType(1);
                    }
                    multiMedia.setName(pirPath);
                    multiMedia.setStatus(false);
                    multiMedia.setUrl(pirPath);
                    mms.add(multiMedia);
                }
                // The batch is routed through message 123 rather than added here, so the cap check
                // in the handler applies to it.
                Message msg = new Message();
                msg.obj = mms;
                msg.what = 123;
                handler.sendMessage(msg);
            } else if (requestCode == 66 && resultCode == RESULT_OK) {
                // Reloads the stored user, because the name was edited on another screen.
                user = SharedUtils.getUser(mActivity);
                if (user != null) {
                    userName.setText(user.getUser_name());
                }
            } else if (requestCode == 81 && resultCode == RESULT_OK && data != null) {
                mPropertyCompany = (PropertyCompany) data.getSerializableExtra("propertyCompany");
                location.setText(mPropertyCompany.getRoom_name());
                // The new room may now satisfy doEmpty's location condition.
                doEmpty();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交数据进度对话框
     */
    private void showLoadDialog() {
        // The dialog is created once and reused for every later submit.
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.property.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在提交数据...");
        }
        mDialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADERROR:
                    ToastUtils.toast("文件上传失败，请检查文件地址是否正确！");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    // Each uploaded file becomes one map. For example, two uploads produce two
                    // entries, each with a file_path taken from the MediaFile URL and a file_type
                    // such as "1".
                    List<MediaFile> lists = (List<MediaFile>) msg.obj;
                    for (int i = 0; i < lists.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("file_path", lists.get(i).getUrl());
                        map.put("file_type", lists.get(i).getType() + "");
                        postlist.add(map);
                    }

                    postModel(postlist);
                    break;
                case ZLConstants.REQUEST_UPLOADCANCEL:
                    ToastUtils.toast("文件上传已取消！");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case 123:
                    // When six or more items are already present, the whole batch is dropped with
                    // a toast.
                    if (adapter.getItemCount() >= 6) {
                        ToastUtils.toast("内容不能再多了哦");
                    } else {
                        if (msg.obj instanceof List) {
                            List<MultiMedia> obj = (List<MultiMedia>) msg.obj;
                            MultiMediaUtil.put(ApplyPropertyActivity.this, obj);
                            list.addAll(obj);
                        } else if (msg.obj instanceof MultiMedia) {
                            MultiMedia multiMedia = (MultiMedia) msg.obj;
                            MultiMediaUtil.put(ApplyPropertyActivity.this, multiMedia);
                            list.add(multiMedia);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Clears postlist before uploading. Results arrive later as handler messages, not as a return
     * value.
     */
    private void uploadImages(List<MultiMedia> multiMedia) {
        postlist.clear();
        UploadHelper.reqUploadFileMultiMedia(this, multiMedia, handler);
    }

    /**
     * If processId is still "", this only starts a new fetch and posts nothing. Otherwise it sends
     * the repair with the user's contact details, the optional room and company, the description
     * and the file list.
     */
    public void postModel(List<Map<String, String>> list) {
        if ("".equals(processId)) {
            getProcessId(false);
        } else {

            String parkId = SharedUtils.getParkId(this);
            String api = SolneVexConfig.getApiUrl("/api/PmsServices/ApplyRepair");
            Map<String, Object> params = new HashMap<>();
            params.put("park_id", parkId);
            params.put("process_id", processId);
            params.put("apply_user_mobile", user.getUser_account());
            params.put("apply_user_name", user.getUser_name());

            // Company fields are filled only when the room's owner_type is 1; in every other case
            // company_id is "0" and company_name is empty.
            if (mPropertyCompany != null && mPropertyCompany.getOwner_type() == 1) {
                params.put("company_id", mPropertyCompany.getOwner_id());
                params.put("company_name", mPropertyCompany.getOwner_name());
            } else {
                params.put("company_id", "0");
                params.put("company_name", "");
            }

            // Without a selected room, room_id and room_name are left out of the request entirely.
            if (mPropertyCompany != null) {
                params.put("room_id", mPropertyCompany.getRoom_id());
                params.put("room_name", mPropertyCompany.getRoom_name());
            }

            params.put("repair_content", mEditText.getText().toString());
            params.put("files", list);
            params.put("approach", "4");
            NetHelper.reqPostJson(this, api, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // On success, the stored media is cleared, the record list is opened and this
                    // screen finishes.
                    ApplyPropertyActivity.this.mDialog.dismiss();
                    MultiMediaUtil.del(ApplyPropertyActivity.this);
                    Intent intent = new Intent(ApplyPropertyActivity.this, PropertyRecordActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(NetBean result) {
                    super.onError(result);
                    ApplyPropertyActivity.this.mDialog.dismiss();
                }

                @Override
                public void onNetConned(NetBean result) {
                    super.onNetConned(result);
                    ApplyPropertyActivity.this.mDialog.dismiss();
                }
            }, false, 0);
        }
    }


    /*****************************************************
     * 语音识别
     **************************************************/
    /**
     * 开始编辑文本
     */
    public void startVoice() {
        // Dictation mode: clearing mFilePath means stopVoice will not save an attachment, and
        // recognized words are appended to the text field by mRecognizerListener.
        mFilePath = "";
        XFUtils.setXFParam(mIat);
        if (!mIat.isListening()) {
            mIat.startListening(mRecognizerListener);
        }
        //停止播放声音
        adapter.stop();
    }

    /**
     * 取消编辑文本
     */
    public void cancelVoice() {
        // Removes a recording that was started but then cancelled, and clears the path.
        SDCardUtils.deleteFile(new File(mFilePath));
        mFilePath = "";
    }

    /**
     * 开始录音
     */
    public void startRecordVoice() {
        // Recording mode: each recording gets a unique WAV file under the voice directory, and
        // XFUtils.setRecordParam receives that path.
        mFilePath = SDCardUtils.PROPERTY_VOICE + File.separator + "property_" + SDCardUtils.getRandomFileName() + ".wav";
        XFUtils.setRecordParam(mIat, mFilePath);
        if (!mIat.isListening()) {
            mIat.startListening(mRecognizerListener);
        }
        //停止播放声音
        adapter.stop();
    }

    /**
     * 结束录音
     */
    public void stopVoice(int time) {
        // A time of 0 is ignored entirely. A saved recording is added as type 2 with the given
        // time, without going through the handler's cap check.
        if (time > 0) {
            //停止录音
            if (mIat.isListening()) {
                mIat.stopListening();
            }
            if (StringUtils.isNotEmpty(mFilePath)) {
                ZLLogger.debug("保存录音文件---------");
                MultiMedia multiMedia = new MultiMedia();
                multiMedia.setUrl(mFilePath);
                multiMedia.setType(2);
                multiMedia.setTime(time);
                list.add(multiMedia);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Parses each result's words and appends them to the text field, keeping the cursor at the
     * end, so partial results build up as they arrive. Malformed JSON is caught and printed.
     */
    private PropertyRecognizerListener mRecognizerListener = new PropertyRecognizerListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            ZLLogger.debug("isLast=" + isLast + ";result=" + results.getResultString());
            try {
                VoiceText json = JSONObject.parseObject(results.getResultString(), VoiceText.class);

                if (json != null) {
                    List<VoiceText.Voice> ws = json.getWs();
                    for (VoiceText.Voice voice : ws) {
                        List<VoiceText.VoiceContent> cws = voice.getCw();
                        for (VoiceText.VoiceContent voiceContent : cws) {
                            mEditText.append(voiceContent.getW());
                            mEditText.setSelection(mEditText.length());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * 触摸输入框时隐藏语音面板
     */
    @SuppressLint("ClickableViewAccessibility")
    public void addLayoutListener() {
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ZLLogger.debug("键盘弹起");
                showVoice = false;
                hide();
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });
    }
}
