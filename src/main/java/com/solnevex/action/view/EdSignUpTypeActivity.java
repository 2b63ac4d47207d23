/*
 * Lets the user choose which sign-up fields an event form collects, shown as a three-column grid
 * of tags whose last tile opens CustomFieldActivity to add a field. The list is loaded from
 * per-user shared storage under "signUpList", or seeded with defaults and saved there, and the
 * selection passed in as a JSON extra is then laid over it. Tapping a tag opens a bottom dialog
 * whose options change that entry's select, required and revise flags, after which setCheckList
 * refreshes the grid and the summary line. Edits, additions and deletions are written back to
 * storage, and the selected entries go back to the caller as a JSON array with result code
 * ACTIVITY_EDSIGNUPTYPE.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.solnevex.action.R;
import com.solnevex.action.bean.ActionSignUp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/************
 *
 * 报名类型页面
 *
 *************/
public class EdSignUpTypeActivity extends BaseActivity {

    /**
     * 返回结果码
     */
    public static final int ACTIVITY_EDSIGNUPTYPE = 0x0010;
    @BindView(com.solnevex.apex.R.id.end_time)
    ImageView mIvBack;
    @BindView(com.solnevex.apex.R.id.logistics_str_id)
    TextView mTvBack;
    @BindView(com.solnevex.apex.R.id.tv_add)
    TextView mMore;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.apex.R.id.action_rv)
    RecyclerView mRvType;
    /**
     * Backing list shared by the adapter and every handler; its last element is treated as the
     * add-field tile, so new entries are inserted just before it.
     */
    private List<ActionSignUp> mActionSignUps = new ArrayList<>();
    private CommonAdapter adapter;
    @BindView(com.solnevex.apex.R.id.action_fabulous_txt)
    TextView mTvSelect;
    /**
     * Set only by the dialog's edit and delete actions; when true, cancel and the system back key
     * also return the current selection instead of leaving without a result.
     */
    private boolean mUpdate;
    @Override
    public void setRootView() {
        setContentView(R.layout.action_field_type);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        mTitle.setText(getResources().getString(R.string.action_sign_up_type));
        // initRv must run before initSignUpList, because initSignUpList ends in
        // notifyDataSetChanged on the adapter that initRv creates.
        initRv();
        initSignUpList();
    }
    private void initRv() {
        /**
         * 使用表格布局
         */
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRvType.setLayoutManager(manager);
        adapter = new CommonAdapter<ActionSignUp>(this, R.layout.action_ed_template_type_item, mActionSignUps) {

            @Override
            protected void convert(ViewHolder viewHolder, ActionSignUp item, final int position) {
                TextView tvTag = (TextView) viewHolder.getView(R.id.tag);
                viewHolder.setTextColor(R.id.tag, mContext.getResources().getColor(R.color.gray));
                final String tagName = item.getAction_type_name();
                viewHolder.setText(R.id.tag, tagName);
                // The last position is styled as the add-field button whatever its flags; other
                // tags show blue when selected and gray otherwise.
                if (position == mActionSignUps.size() - 1) {
                    tvTag.setBackgroundResource(R.drawable.dark_blue_frame_selector);
                    tvTag.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    if (item.isSelect()) {
                        tvTag.setBackgroundResource(R.drawable.blue_small_shape);
                        tvTag.setTextColor(getResources().getColor(R.color.light_white));
                    } else {
                        tvTag.setBackgroundResource(R.drawable.light_gray_shape);
                        tvTag.setTextColor(getResources().getColor(R.color.gray));
                    }
                }
            }
        };
        mRvType.setAdapter(adapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Relies on the adapter created in initRv from initData; the listener cannot be attached
        // while it is still null.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The last position opens the custom field page with request code 66; a new field
                // comes back through onActivityResult with result code 66.
                if (position == mActionSignUps.size() - 1) {
                    //进入自定义字段页面
                    startActivityForResult(new Intent(mActivity, CustomFieldActivity.class), 66);
                } else {
                    if (position >= 0 && position < mActionSignUps.size()) {
                        ActionSignUp actionSignUp = mActionSignUps.get(position);
                        showBottomDialog(actionSignUp);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back only reports the selection when an edit or delete has already changed the stored
        // list.
        if(mUpdate){
            setResult();
        }
        super.onBackPressed();
    }

    @OnClick({R.id.back,R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            //取消，直接退出当前页面
            if(mUpdate){
                setResult();
            }
            finish();
        } else if (view.getId() == R.id.more) {
            //保存，退出当前页面
            setResult();
            finish();
        }
    }
    /**
     * Builds the result from the selected entries only, in list order, serialised with fastjson;
     * if just the phone and name entries are selected the extra holds a two-element JSON array.
     * The key is the simple class name, the same key initSignUpList reads, so the caller can pass
     * the value back unchanged next time.
     */
    private void setResult(){
        List<ActionSignUp> list=new ArrayList<>();
        for(ActionSignUp actionSignUp:mActionSignUps){
            if(actionSignUp.isSelect()){
                list.add(actionSignUp);
            }
        }
        String s = String.valueOf(JSONArray.toJSON(list));
        Intent intent = new Intent();
        intent.putExtra(EdSignUpTypeActivity.class.getSimpleName(),"" + s);
        setResult(ACTIVITY_EDSIGNUPTYPE,intent);
    }
    /**
     * 显示底部弹出框
     *
     * @param actionSignUp
     */
    private void showBottomDialog(final ActionSignUp actionSignUp) {
        // The flags are captured when the dialog is built, so each option's label and effect
        // follow the state at opening time, not at click time.
        final boolean select = actionSignUp.isSelect();
        final int required = actionSignUp.getRequired();
        final int revise = actionSignUp.getRevise();
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        // With revise 0 the label is "允许修改" and a click sets revise to 1; with revise 1 it is
        // "不允许修改" and a click sets it back to 0.
        final String reviseStr=revise==0?"允许修改":"不允许修改";
        // The "手机号码" entry offers only the revise toggle, so it cannot be deselected, edited or
        // deleted from this dialog.
        if("手机号码".equals(actionSignUp.getAction_type_name())){
            dialog.addBottomMsg(reviseStr, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if(revise==0){
                        //不可修改，变为可修改，必选，勾选
                        actionSignUp.setRevise(1);
                    }else{
                        //可修改，变为不可修改
                        actionSignUp.setRevise(0);
                    }
                    // Toggling revise in either direction also forces the entry to be selected and
                    // required.
                    actionSignUp.setRequired(1);
                    actionSignUp.setSelect(true);
                    setCheckList();
                }
            });
        }else if("姓名".equals(actionSignUp.getAction_type_name())||"公司名称".equals(actionSignUp.getAction_type_name())){
            // "姓名" and "公司名称" get the select options plus the revise toggle, but no edit or
            // delete.
            addNormal(actionSignUp, select, required, revise, dialog);
            dialog.addBottomMsgFoot(reviseStr, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if(revise==0){
                        //不可修改，变为可修改，必选，勾选
                        actionSignUp.setRevise(1);
                    }else{
                        //可修改，变为不可修改
                        actionSignUp.setRevise(0);
                    }
                    actionSignUp.setRequired(1);
                    actionSignUp.setSelect(true);
                    setCheckList();
                }
            });
        }else{
            //其它
            addNormal(actionSignUp, select, required, revise, dialog);
             //编辑
            dialog.addBottomMsgMid("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is sent under "sign_up"; the edited copy is matched back by id in
                    // onActivityResult.
                    mUpdate = true;
                    dialog.dismiss();
                    Intent intent =new Intent(mActivity,CustomFieldActivity.class);
                    intent.putExtra("sign_up",actionSignUp);
                    startActivityForResult(intent, 66);
                }
            });
            //删除
            dialog.addBottomMsgFoot("删除", ContextCompat.getColor(this,R.color.red_1), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mUpdate = true;
                    dialog.dismiss();
                    mActionSignUps.remove(actionSignUp);
                    setCheckList();
                    // The shortened list is saved at once, so the deletion persists even if the
                    // user then cancels.
                    SharedUtils.putObjectWithUser(mActivity,mActionSignUps,"signUpList");
                }
            });
        }
        dialog.show();
    }

    /**
     * Head option: a selected entry shows "不选" and becomes unselected and optional; an unselected
     * one shows "作为必填项" and becomes selected and required.
     */
    private void addNormal(final ActionSignUp actionSignUp, final boolean select, final int required, final int revise, final ZLBaseDialog dialog) {
        //不选，作为必填项
        dialog.addBottomMsgHead(select ? "不选" : "作为必填项", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (select) {
                    //不选
                    actionSignUp.setSelect(false);
                    actionSignUp.setRequired(0);
                } else {
                    actionSignUp.setSelect(true);
                    actionSignUp.setRequired(1);
                }
                setCheckList();
            }
        });
        // The middle option appears only when revise is 1. For example, revise 1, selected and
        // required 0 gives "作为必填项", which sets required to 1; revise 1 and unselected, or selected
        // and already required, gives "作为选填项", which sets required to 0. Either way the entry ends
        // up selected. With revise 0 the string is empty and no option is added.
        String notReviseStr=revise==1?(select && required==0? "作为必填项":"作为选填项"):"";
        if(!"".equals(notReviseStr)){
            //是否必填
            dialog.addBottomMsgMid(notReviseStr, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (select && required==0) {
                        actionSignUp.setRequired(1);
                    } else {
                        actionSignUp.setRequired(0);
                    }
                    actionSignUp.setSelect(true);
                    setCheckList();
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    public void initSignUpList() {
        // If nothing usable is stored, five default fields plus the trailing add tile with id 0
        // are created and saved, so later sessions start from the same list.
        List<ActionSignUp> signUpType = (List<ActionSignUp>) SharedUtils.getObjectWithUser(this,
                "signUpList");
        if (signUpType != null && signUpType.size() > 0) {
            mActionSignUps.addAll(signUpType);
        } else {
            mActionSignUps.add(new ActionSignUp(
                    1, "field_num", "数字",
                    "手机号码",true,1,0));
            mActionSignUps.add(new ActionSignUp(
                    2, "field_single_text", "单行文本",
                     "姓名",false,1,0));
            mActionSignUps.add(new ActionSignUp(
                    3, "field_single_text", "单行文本",
                    "公司名称", false,1,0));
            mActionSignUps.add(new ActionSignUp(
                    4, "field_single_text", "单行文本",
                    "职位", false,1,1));
            mActionSignUps.add(new ActionSignUp(
                    5, "field_single_text", "单行文本",
                    "行业", false,1,1));
            mActionSignUps.add(new ActionSignUp(0, "add_customer", "","添加自定义"));
            SharedUtils.putObjectWithUser(this,mActionSignUps,"signUpList");
        }
        StringBuilder builder = new StringBuilder();
        // The caller's previous selection arrives as a JSON array under the simple class name, in
        // the same form setResult produces.
        String jsonResult = getIntent().getStringExtra(EdSignUpTypeActivity.class.getSimpleName());
        // Null, empty or "[]" means there is no prior selection, so the stored flags are shown
        // unchanged.
        if (jsonResult == null || "".equals(jsonResult) || "[]".equals(jsonResult)) {
            //跟本地一致
            setCheckList();
            return;
        }
        List<ActionSignUp> actionSignUps = JSONArray.parseArray(jsonResult, ActionSignUp.class);
        if (actionSignUps != null && actionSignUps.size() > 0) {
            // Every local entry is reset to unselected, optional and revisable, then takes the
            // flags of the first passed entry with the same type name; entries absent from the
            // JSON stay reset. When the parsed list is empty nothing is reset.
            for (int i = 0; i < mActionSignUps.size(); i++) {
                ActionSignUp actionSignUp = mActionSignUps.get(i);
                //初始化数据
                actionSignUp.setSelect(false);
                actionSignUp.setRequired(0);
                actionSignUp.setRevise(1);
                for (int j = 0; j < actionSignUps.size(); j++) {
                    ActionSignUp locSign = actionSignUps.get(j);
                    if (locSign != null) {
                        if (actionSignUp.getAction_type_name().equals(locSign.getAction_type_name())) {
                            actionSignUp.setSelect(locSign.isSelect());
                            actionSignUp.setRequired(locSign.getRequired());
                            actionSignUp.setRevise(locSign.getRevise());
                            // This summary lists every matched entry in local order, prefixed with
                            // "*" when required and each followed by "，"; a required phone match
                            // plus "职位" gives "*手机号码，职位，" before the trim.
                            if (actionSignUp.getRequired() == 1) {
                                builder.append("*");
                            }
                            builder.append(actionSignUp.getAction_type_name());
                            builder.append("，");
                            break;
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        //去掉末尾的分隔符
        mTvSelect.setText(builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "");
    }

    /**
     * 显示选中的类型
     */
    public void setCheckList() {
        // Rebuilds the summary from the current flags: selected entries in list order, separated
        // by "，", with required ones prefixed by "*", e.g. "*手机号码，姓名".
        adapter.notifyDataSetChanged();
        StringBuilder builder = new StringBuilder();

        boolean first=true;
        for (ActionSignUp actionSignUp : mActionSignUps) {
            if (actionSignUp.isSelect()) {
                if (!first) {
                    builder.append("，");
                }
                if (actionSignUp.getRequired() == 1) {
                    builder.append("*");
                }
                builder.append(actionSignUp.getAction_type_name());
                first = false;
            }
        }
        mTvSelect.setText(builder.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or without a "sign_up" extra are ignored.
        if(data!=null){
            ActionSignUp sign = (ActionSignUp) data.getSerializableExtra("sign_up");
            if(sign!=null){
                // RESULT_OK means an edited field: the local entry with the same id takes the new
                // name, field name, key id and option, while its select, required and revise flags
                // are kept.
                if (requestCode == 66
                        && resultCode == RESULT_OK) {
                    //编辑
                    for(int i=0;i<mActionSignUps.size();i++){
                        ActionSignUp locSign= mActionSignUps.get(i);
                        if(locSign!=null){
                            if(locSign.getId()==sign.getId()){
                                locSign.setAction_type_name(sign.getAction_type_name());
                                locSign.setField_name(sign.getField_name());
                                locSign.setKey_id(sign.getKey_id());
                                locSign.setOption(sign.getOption());
                                break;
                            }
                        }
                    }
                    setCheckList();
                    SharedUtils.putObjectWithUser(this,mActionSignUps,"signUpList");
                }else if (requestCode == 66
                        && resultCode == 66) {
                    //新增
                    //除了添加自定义字段那一行
                    mActionSignUps.add(mActionSignUps.size()-1,sign);
                    // The new field was inserted at size - 1, just before the add tile, so the
                    // tile stays last; only the grid is refreshed here, not the summary line.
                    adapter.notifyDataSetChanged();
                    SharedUtils.putObjectWithUser(this,mActionSignUps,"signUpList");
                }
            }
        }
    }
}
