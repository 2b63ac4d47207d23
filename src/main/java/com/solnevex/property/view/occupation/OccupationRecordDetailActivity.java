/*
 * Shows the detail of one appointment record. initData reads an appointment id from the launching
 * Intent and calls postData, which requests the record from the server. The success callback
 * parses the reply into the salesItem field, and initView then fills the header, picks the
 * enterprise or personal section and builds the room and photo lists. The steps must run in that
 * order, because initEnterprise, initPersonal and bindAdapter read the salesItem field rather than
 * a parameter. The personal tag area is filled from the user stored on the device, not from the
 * record.
 */
package com.solnevex.property.view.occupation;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.adapter.TagBaseAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Label;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.property.R;
import com.solnevex.property.bean.SalesItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are written by OccupationRecordDetailActivity_ViewBinding, which finds
 * each one by its layout id; they are null before binding and again after unbind.
 */
public class OccupationRecordDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cert_no)
    TextView certNo;
    @BindView(R.id.cert_type)
    TextView certType;
    @BindView(R.id.created_time)
    TextView createdTime;
    @BindView(R.id.pre_time)
    TextView preTime;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.created_user_name)
    TextView createdUserName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.created_time_layout)
    LinearLayout createdTimeLayout;
    @BindView(R.id.e_customer_type)
    TextView eCustomerType;
    @BindView(R.id.flat_type)
    TextView flatType;
    @BindView(R.id.flat_type_layout)
    LinearLayout flatTypeLayout;
    @BindView(R.id.nature)
    TextView nature;
    @BindView(R.id.nature_layout)
    LinearLayout natureLayout;
    @BindView(R.id.credi_code)
    TextView crediCode;
    @BindView(R.id.credi_code_layout)
    LinearLayout crediCodeLayout;
    @BindView(R.id.registered)
    TextView registered;
    @BindView(R.id.busniss_term)
    TextView busnissTerm;
    @BindView(R.id.busniss_term_end)
    TextView busnissTermEnd;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.e_address)
    TextView eAddress;
    @BindView(R.id.business_scope)
    TextView businessScope;
    @BindView(R.id.staff_num)
    TextView staffNum;
    @BindView(R.id.staff_num_layout)
    LinearLayout staffNumLayout;
    @BindView(R.id.p_customer_type)
    TextView pCustomerType;
    @BindView(R.id.sex)
    TextView mSexs;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.place_of_origin)
    TextView placeOfOrigin;
    @BindView(R.id.nation)
    TextView nation;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.p_phone)
    TextView pPhone;
    @BindView(R.id.label_count)
    TextView labelCount;
    @BindView(R.id.ll_personal_label)
    LinearLayout llPersonalLabel;
    @BindView(R.id.p_address)
    TextView pAddress;
    @BindView(R.id.p_address_layout)
    LinearLayout pAddressLayout;
    @BindView(R.id.swipe_target_img_layout)
    LinearLayout swipeTargetImgLayout;
    @BindView(R.id.enterprise_layout)
    LinearLayout enterpriseLayout;
    @BindView(R.id.personal_layout)
    LinearLayout personalLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.id_photo_rv)
    RecyclerView rvIdPhoto;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;

    /**
     * Zero means no id was supplied, and postData then closes the screen without sending a
     * request.
     */
    private int appointmentId;
    /**
     * Read in initData and may be null, in which case initPersonal adds no tags.
     */
    private User mUser;
    /**
     * Set only by the success callback in postData; initEnterprise, initPersonal and bindAdapter
     * all dereference it, so none of them may run before a response arrives.
     */
    private SalesItem salesItem;
    /**
     * Backing list shared with TagBaseAdapter; addLabel appends to it and notifyDataSetChanged
     * makes the tag layout redraw it.
     */
    private List<Label> mLabels = new ArrayList<>();
    /**
     * Image paths for the horizontal photo list, followed by one empty trailing entry that
     * IdPhotoAdapter hides.
     */
    private List<String> idPhotoList = new ArrayList<>();
    /**
     * Room names shown one per row by ModelAdapter; bindAdapter clears and refills it.
     */
    private List<String> list = new ArrayList<>();


    @Override
    public void setRootView() {
        // The layout must contain every id the binding class looks up, because each of those
        // lookups is required.
        setContentView(R.layout.activity_occupation_record_detail);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.property_my_record_detail));
        // The field's current value, 0, is the fallback when the extra is absent, which makes
        // postData finish the activity.
        appointmentId = getIntent().getIntExtra("appointment_id", appointmentId);
        mUser = SharedUtils.getUser(this);
        // The request is sent last, so the title is already shown while the screen waits for the
        // network.
        postData();
    }

    /**
     * Called from the request callback with the same object that was just stored in salesItem.
     */
    private void initView(SalesItem salesItem) {
        // Both sections are hidden first so that only the one chosen below ends up visible.
        enterpriseLayout.setVisibility(View.GONE);
        personalLayout.setVisibility(View.GONE);
        // Statuses 0, 1, 2 and 9 each get their own fixed text; any other value leaves certType
        // showing whatever text it already had.
        switch (salesItem.getStatus()) {
            case 0:
                certType.setText("待处理");
                break;
            case 1:
                certType.setText("受理中");
                break;
            case 2:
                certType.setText("已受理");
                break;
            case 9:
                certType.setText("已关闭");
                break;
        }
        certNo.setText(salesItem.getCert_no());
        createTime.setText(salesItem.getApply_time());//生成单据日期
        preTime.setText(salesItem.getProcess_time());//期望到达日期:
        createdUserName.setText(salesItem.getApply_user());
        createdTime.setText(salesItem.getAppoint_time());
        phone.setText(salesItem.getContact());

        // A customer_type of 1 selects the enterprise section; every other value, including 0,
        // shows the personal section.
        if (salesItem.getCustomer_type() == 1) {
            eCustomerType.setText("企业");
            initEnterprise();
        } else {
            pCustomerType.setText("个人");
            initPersonal();
        }
        // Runs for both customer types, after the chosen section has been filled.
        bindAdapter();
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        // The base method runs first, so any shared click handling in BaseActivity still applies.
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the salesItem field, which the success callback assigns before initView runs.
     */
    private void initEnterprise() {
        enterpriseLayout.setVisibility(View.VISIBLE);
        flatType.setText(salesItem.getFlat_type());
        nature.setText(salesItem.getNature());
        crediCode.setText(salesItem.getCrediCode());
        registered.setText(salesItem.getRegistered());
        busnissTerm.setText(salesItem.getBusniss_term());
        busnissTermEnd.setText(salesItem.getBusniss_term_end());
        area.setText(salesItem.getArea());
        eAddress.setText(salesItem.getAddress());
        businessScope.setText(salesItem.getBusiness_scope());//经营范围：
        staffNum.setText(salesItem.getStaff());//员工人数：
    }


    private void initPersonal() {
        personalLayout.setVisibility(View.VISIBLE);
        mSexs.setText(salesItem.getGender());
        placeOfOrigin.setText(salesItem.getBirthplace());//籍贯：
        nation.setText(salesItem.getNation());
        position.setText(salesItem.getPosition());
        qq.setText(salesItem.getQq());//QQ：
        email.setText(salesItem.getEmail());//电子邮箱：
        pPhone.setText(salesItem.getMobile());//个人手机号：
        pAddress.setText(salesItem.getAddress());//所在地址：

        // A new adapter is bound to the tag layout before any labels are added, so the later
        // notifyDataSetChanged redraws the tags.
        mAdapter = new TagBaseAdapter(OccupationRecordDetailActivity.this, mLabels);
        mTagLayout.setAdapter(mAdapter, false);
        //为了适应设计，做了兴趣/签名 转换成 个性化标签的数据


        if (mUser != null) {
            // The hobby and description are each split on commas into tags; for example, a hobby
            // of "reading,music" and an empty description give two tags.
            addLabel(mUser.getHobby());
            addLabel(mUser.getDescription());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the room list adapter created by bindAdapter.
     */
    ModelAdapter modelAdapter;

    private void bindAdapter() {
        list.clear();
        String roomName = salesItem.getRoom_name();
        // The pattern is passed as the regular-expression escape of a pipe, so the pipe is matched
        // literally.
        List<String> strList = StringUtils.splitByComma(roomName, "\\|");
        // When the helper returns no parts, the unsplit room name is shown as the only row.
        if (strList.size() > 0) {
            for (String room : strList) {
                list.add(room);
            }
        } else {
            list.add(roomName);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelAdapter = new ModelAdapter(this, R.layout.item_property_comment_radio, list);
        swipeTarget.setAdapter(modelAdapter);


        // Photos scroll horizontally in a separate list with its own layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIdPhoto.setLayoutManager(layoutManager);

        idPhotoList.clear();
        idPhotoList.addAll(StringUtils.splitByComma(salesItem.getImage_path()));
        // The empty string is the trailing placeholder slot; with two image paths the list holds
        // three items, and only the first two show images.
        idPhotoList.add("");
        idPhotoAdapter = new IdPhotoAdapter(this, R.layout.id_photo_item, idPhotoList);
        rvIdPhoto.setAdapter(idPhotoAdapter);
    }

    /**
     * Binds each room name into the shared comment item layout and hides its radio control, since
     * the rows here are display only.
     */
    public class ModelAdapter extends CommonAdapter<String> {

        public ModelAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            holder.setVisible(R.id.item_radio, false);
            holder.setText(R.id.item_name, item);
        }
    }

    private IdPhotoAdapter idPhotoAdapter;

    private class IdPhotoAdapter extends CommonAdapter<String> {

        private IdPhotoAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String imagePath, final int imgPosition) {
            ImageView idPhoto = holder.getView(R.id.id_photo);
            ImageView imgDel = holder.getView(R.id.img_del);
            //查看详情 不允许删除 所以 隐藏 删除按钮
            imgDel.setVisibility(View.GONE);
            // mDatas is idPhotoList. Every position except the last loads its path through
            // GlideUtils.
            if (imgPosition != mDatas.size() - 1) {
                GlideUtils.loadImageRoundGray(mContext, imagePath, idPhoto);
            } else {
                // The last slot gets the upload image but is then hidden, so no upload control
                // appears on this read-only screen.
                idPhoto.setImageResource(R.mipmap.upload_id_photo);
                idPhoto.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 把输入的标签按逗号拆分后添加到队列中
     */
    private void addLabel(String personalLabel) {
        // Input that StringUtils.isEmpty rejects adds no labels.
        if (!StringUtils.isEmpty(personalLabel)) {
            // String.split drops trailing empty strings, so "a,b," gives two labels, while "a,,b"
            // gives three, the middle one empty.
            String[] split = personalLabel.split(",");
            for (String labelName : split) {
                Label label = new Label();
                label.setTag_Name(labelName);
                mLabels.add(label);
            }
        }
    }

    /**
     * Created in initPersonal, so it stays null for enterprise records.
     */
    private TagBaseAdapter mAdapter;

    //查询详情
    private void postData() {
        if (appointmentId == 0) {
            finish();
            return;
        }
        // The park id from shared storage and the appointment id are the two query parameters.
        String parkId = SharedUtils.getParkId(OccupationRecordDetailActivity.this);
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("appointment_id", appointmentId);
        NetHelper.reqGet(OccupationRecordDetailActivity.this, SolneVexConfig.getApiUrl("/api/PmsServices/GetAppointmentDetail"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson maps the repData JSON onto SalesItem. The field must be assigned before
                // initView, because the helper methods read the field.
                salesItem = JSONObject.parseObject(result.getRepData(), SalesItem.class);
                initView(salesItem);
            }

            @Override
            public void onError(NetBean error) {

            }

            @Override
            public void onNetConned(NetBean error) {

            }
        }, true);
    }
}
