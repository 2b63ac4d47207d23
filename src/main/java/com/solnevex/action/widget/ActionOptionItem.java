/*
 * Builds a vertical form at runtime from a list of ActionFieldMap entries. initData walks the list
 * once and, for each entry, appends a bold title and then an input view, chosen first by the
 * action_type_name label (phone, name, company name) and otherwise by key_id (single-line,
 * multi-line, number, time, single choice, multiple choice, or single-line as the fallback).
 * Inputs write back into the shared mActionFieldMaps entries. Text fields do this through a
 * watcher keyed by list index, the time row through a picker callback, and the single-choice list
 * by setting content on a tap. The multiple-choice list only toggles the add flag on its options,
 * and the company-name field is filled later by a network request. setSignUp can be called after
 * building to stop direct EditText children from taking focus.
 */
package com.solnevex.action.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.library.bean.ActionField;
import com.solnevex.library.bean.ActionFieldMap;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.LimitClickListener;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Orientation is forced to VERTICAL in the constructor, so each title sits above its input and
 * fields stack in the order initData builds them.
 */
public class ActionOptionItem extends LinearLayout {

    /**
     * Caller's field entries in list order; text watchers index into this list by the position
     * passed from initData, so position i must keep referring to the same entry.
     */
    private List<ActionFieldMap> mActionFieldMaps = new ArrayList<>();
    private Context mContext;
    /**
     * Created lazily on the first tap of a time row and reused for later taps.
     */
    private ZLDateDialogUtils mDialogUtils;

    public ActionOptionItem(Context context) {
        this(context, null);
    }

    private static final int SINGLE_TYPE = 0;
    private static final int MULTIPLE_TYPE = 1;
    private static final int NUM_TYPE = 2;

    public ActionOptionItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionOptionItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * A null list leaves everything unchanged. Null entries are skipped but still take up their
     * index, so watcher positions stay aligned with mActionFieldMaps. Labels are tested before
     * key_id, so a field with the phone, name or company label gets that special editor whatever
     * its key_id.
     */
    public void initData(User user, List<ActionFieldMap> fieldMaps) {
        if (fieldMaps != null) {
            mActionFieldMaps.clear();
            mActionFieldMaps.addAll(fieldMaps);
            for (int i = 0; i < mActionFieldMaps.size(); i++) {
                ActionFieldMap fieldMap = mActionFieldMaps.get(i);
                if (fieldMap != null) {
                    // Clears any earlier answer, so a field only has content once the user or a
                    // default fills it.
                    fieldMap.setContent("");
                    //选项集合数据
                    List<ActionField> optionMap = new ArrayList<>();
                    // Each plain option string is wrapped in an ActionField so the choice adapters
                    // can track a selected flag per option; an absent or empty option list yields
                    // an empty optionMap rather than null.
                    List<String> option = fieldMap.getOption();
                    if (option != null && option.size() > 0) {
                        for (int j = 0; j < option.size(); j++) {
                            ActionField actionField = new ActionField();
                            actionField.setContent(option.get(j));
                            optionMap.add(actionField);
                        }
                    }
                    fieldMap.setOptionMap(optionMap);

                    if ("手机号码".equals(fieldMap.getAction_type_name())) {
                        String s;
                        // With no user the phone prefill is the empty string; otherwise the
                        // account value is used.
                        if (user == null) {
                            s = "";
                        } else {
                            s = user.getUser_account();
                        }
                        // The editor sets its text before attaching the watcher, so the prefill
                        // never passes through the watcher; the explicit setContent that follows
                        // is what records it in the field.
                        addPhoneOptionItem(fieldMap, s, i);
                        //赋默认值
                        fieldMap.setContent(s);
                    } else if ("姓名".equals(fieldMap.getAction_type_name())) {
                        String s;
                        if (user == null) {
                            s = "";
                        } else {
                            s = user.getUser_name();
                        }
                        // Same ordering as the phone case: the prefilled name is stored by the
                        // setContent that follows, not by the watcher.
                        addNameOptionItem(fieldMap, s, "请输入姓名", i);
                        //赋默认值
                        fieldMap.setContent(s);
                    } else if ("公司名称".equals(fieldMap.getAction_type_name())) {
                        //赋默认值
                        String s = "";
                        // Starts empty. The watcher is attached inside addNameOptionItem, so when
                        // getCompanyName later sets the text, the watcher copies the company name
                        // into this field's content.
                        EditText editText = addNameOptionItem(fieldMap, s, "请输入公司名称", i);
                        //赋默认值
                        fieldMap.setContent(s);
                        // Starts the asynchronous lookup that fills this editor when the response
                        // arrives.
                        getCompanyName(editText);
                    } else if ("field_single_text".equals(fieldMap.getKey_id())) {
                        //单行文本
                        addOptionItem(fieldMap, i, SINGLE_TYPE);
                    } else if ("field_multiple_text".equals(fieldMap.getKey_id())) {
                        //多行文本
                        addOptionItem(fieldMap, i, MULTIPLE_TYPE);
                    } else if ("field_num".equals(fieldMap.getKey_id())) {
                        //数字
                        addOptionItem(fieldMap, i, NUM_TYPE);
                    } else if ("field_time".equals(fieldMap.getKey_id())) {
                        //时间
                        addTimeItem(fieldMap);
                    } else if ("field_radio".equals(fieldMap.getKey_id())) {
                        //单选
                        addRvOptionItem(fieldMap);
                    } else if ("field_multiple".equals(fieldMap.getKey_id())) {
                        //多选
                        addMultipleRvOptionItem(fieldMap);
                    } else {
                        //不明字段
                        addOptionItem(fieldMap, i, SINGLE_TYPE);
                    }
                }
            }
        }
    }

    /**
     * Posts to the park company-user list for the park id held in shared preferences and, on
     * success, writes one company name into editText. With no saved company id it picks the first
     * company whose two audit fields both equal "1" and saves that company's id as the new
     * default. With a saved id it picks the company whose id matches. Temporary companies get a
     * suffix. If none matches the text becomes empty; a null or empty list leaves the editor
     * untouched.
     */
    private void getCompanyName(EditText editText) {
        String parkId = SharedUtils.getParkId(mContext);
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List")
                + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                // The response data is parsed as a JSON array of CompanyState.
                List<CompanyState> companyStates = JSONObject.parseArray(res.getRepData(), CompanyState.class);
                if (companyStates != null && companyStates.size() > 0) {
                    String companyName = "";
                    // Stored per park and user; an empty value means no company has been chosen
                    // before in this park.
                    String company_id = (String) SharedUtils.getWithParkUser(mContext,
                            "park_company_id", "");
                    //判断上次是否选择过该园区的公司，若无，则默认选择审核通过的公司
                    if (StringUtils.isEmpty(company_id)) {
                        for (int i = 0; i < companyStates.size(); i++) {
                            CompanyState companyState = companyStates.get(i);
                            String auditing_result = companyState.getPark_company_map_auditing_result();
                            String result = companyState.getAuditing_result();
                            //判断审核通过
                            if ("1".equals(auditing_result) && "1".equals(result)) {
                                //存进默认公司ID
                                SharedUtils.putWithParkUser(mContext, "park_company_id",
                                        companyStates.get(i).getCompany_id() + "");
                                // Example: for a list [A pending, B approved on both fields, C
                                // approved], B is chosen, its id is stored, and the break stops
                                // the loop, so C is never considered.
                                companyName = companyStates.get(i).getCompany_name();
                                if(companyState.getIs_temporary() == 1){
                                    companyName = companyName + "(临时企业)";
                                }
                                break;
                            }
                        }
                    } else {
                        //若有默认保存，则取默认的公司名称
                        for (int i = 0; i < companyStates.size(); i++) {
                            CompanyState companyState = companyStates.get(i);
                            // Ids are compared as strings because the saved value is a string;
                            // appending "" turns whatever getCompany_id() returns into one.
                            if (company_id.equals(companyState.getCompany_id() + "")) {
                                companyName = companyStates.get(i).getCompany_name();
                                if(companyState.getIs_temporary() == 1){
                                    companyName = companyName + "(临时企业)";
                                }
                                break;
                            }
                        }
                    }
                    // Setting the text fires the watcher attached to this editor, which updates
                    // the field's content.
                    editText.setText(companyName);
                }
            }
        });
    }

    /**
     * Adds a title, with the required marker when getRequired() is 1, and a 46dp phone-keyboard
     * editor prefilled with content and the cursor at the end. Only edits made after the watcher
     * is attached reach the field.
     */
    public void addPhoneOptionItem(final ActionFieldMap fieldMap, String content, final int position) {
        String title = fieldMap.getAction_type_name();
        if (fieldMap.getRequired() == 1) {
            title += "（必填）";
        }
        addTitle(title);
        //Add edit
        EditText editText = new EditText(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        editText.setPadding(DensityUtils.dp2px(mContext, 10), 0,
                DensityUtils.dp2px(mContext, 10), 0);
        editText.setLayoutParams(layoutParams);
        editText.setTextColor(mContext.getResources().getColor(R.color.black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        editText.setHintTextColor(mContext.getResources().getColor(R.color.text_hint_gray));
        //添加过滤器，限制电话号码最多输入11个字符
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        editText.setFilters(filters);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setBackgroundResource(R.drawable.gray_transparent_shape_frame_gray);
        editText.setText(content);
        // Must follow setText, since the selection is placed at the current text length.
        editText.setSelection(editText.getText().length());
        editText.setHint("请输入手机号码");
        addTextChangedListener(editText, position);
        addView(editText);
    }


    /**
     * Same editor as the phone field without the length filter and phone keyboard, and with a
     * caller-chosen hint. Returns the editor so the caller can fill it later, as the company-name
     * path does.
     */
    public EditText addNameOptionItem(final ActionFieldMap fieldMap, String content,
                                      String hintName, final int position) {
        String title = fieldMap.getAction_type_name();
        if (fieldMap.getRequired() == 1) {
            title += "（必填）";
        }
        addTitle(title);
        //Add edit
        EditText editText = new EditText(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        editText.setPadding(DensityUtils.dp2px(mContext, 10), 0,
                DensityUtils.dp2px(mContext, 10), 0);
        editText.setLayoutParams(layoutParams);
        editText.setTextColor(mContext.getResources().getColor(R.color.black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        editText.setHintTextColor(mContext.getResources().getColor(R.color.text_hint_gray));
        editText.setBackgroundResource(R.drawable.gray_transparent_shape_frame_gray);
        editText.setText(content);
        editText.setSelection(editText.getText().length());
        editText.setHint(hintName);
        addTextChangedListener(editText, position);
        addView(editText);

        return editText;
    }

    /**
     * Generic text editor whose hint is built from the field label. Unlike the phone and name
     * editors it takes no prefill, so the field's content stays as initData cleared it until the
     * user types.
     */
    public void addOptionItem(final ActionFieldMap fieldMap, final int position, int type) {
        String title = fieldMap.getAction_type_name();
        if (fieldMap.getRequired() == 1) {
            title += "（必填）";
        }
        addTitle(title);
        //Add edit
        EditText editText = new EditText(mContext);
        LayoutParams layoutParams;
        // Ten dp in pixels, used as horizontal padding in every mode and as vertical padding in
        // the multi-line mode.
        int top_bottom = DensityUtils.dp2px(mContext, 10);
        if (type == MULTIPLE_TYPE) {
            //多行文本
            editText.setMinHeight(DensityUtils.dp2px(mContext, 46));
            editText.setPadding(top_bottom, top_bottom, top_bottom, top_bottom);
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Five lines with a wrap-content height and a 46dp minimum; top gravity starts the
            // text at the top instead of centring it vertically.
            editText.setLines(5);
            editText.setGravity(Gravity.TOP);
        } else {
            //单行文本
            editText.setPadding(top_bottom, 0, top_bottom, 0);
            editText.setSingleLine(true);
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
            // NUM_TYPE shares the single-line layout and only changes the input type.
            if (type == NUM_TYPE) {
                //数字
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        editText.setLayoutParams(layoutParams);
        editText.setTextColor(mContext.getResources().getColor(R.color.black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        editText.setHint("请输入" + fieldMap.getAction_type_name());
        editText.setHintTextColor(mContext.getResources().getColor(R.color.text_hint_gray));
        editText.setBackgroundResource(R.drawable.gray_transparent_shape_frame_gray);
        addTextChangedListener(editText, position);
        addView(editText);
    }


    /**
     * Builds a tappable 46dp row with a clock icon on the left and right-aligned text that shows
     * the chosen time, or the placeholder hint before one is chosen. The field's content is set
     * only from the picker callback, so an untouched time field keeps the empty content set in
     * initData.
     */
    public void addTimeItem(final ActionFieldMap fieldMap) {
        String title = fieldMap.getAction_type_name();
        if (fieldMap.getRequired() == 1) {
            title += "（必填）";
        }
        addTitle(title);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        layout.setPadding(DensityUtils.dp2px(mContext, 10), 0, DensityUtils.dp2px(mContext, 10), 0);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(R.drawable.gray_transparent_shape_frame_gray);

        ImageView imageView = new ImageView(mContext);
        LayoutParams imageParams = new LayoutParams(DensityUtils.dp2px(mContext, 16),
                DensityUtils.dp2px(mContext, 16));
        imageView.setLayoutParams(imageParams);
        imageView.setImageResource(R.mipmap.blue_time);
        layout.addView(imageView);

        final TextView textView = new TextView(mContext);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(textParams);
        textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        textView.setHintTextColor(mContext.getResources().getColor(R.color.text_hint_gray));
        textView.setTextColor(mContext.getResources().getColor(R.color.light_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setHint("--:--");
        layout.addView(textView);

        layout.setOnClickListener(new LimitClickListener() {
            @Override
            public void onClick(View v) {
                // LimitClickListener's own onClick runs first through super; the picker opens
                // after it.
                super.onClick(v);
                showDateDialog(fieldMap, textView);
            }
        });

        addView(layout);
    }

    /**
     * Opens the time picker titled with the field label. The returned string is stored both as the
     * field content and as the row text, so the two match after every pick.
     */
    private void showDateDialog(final ActionFieldMap fieldMap, final TextView textView) {
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
        }
        mDialogUtils.getPickTime(mContext, fieldMap.getAction_type_name(), new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String date) {
                fieldMap.setContent(date);
                textView.setText(date);
            }
        });
    }

    /**
     * 单选字段
     *
     * @param fieldMap
     */
    public void addRvOptionItem(final ActionFieldMap fieldMap) {
        // Renders optionMap as a vertical list where, after a tap, exactly one option carries the
        // selected flag. The adapter and this listener share the same optionMap object, so flag
        // changes made here appear after notifyDataSetChanged.
        if (fieldMap != null) {
            String title = fieldMap.getAction_type_name();
            if (fieldMap.getRequired() == 1) {
                title += "（必填,单选）";
            } else {
                title += "（单选）";
            }
            addTitle(title);
            final RecyclerView recyclerView = addRv();
            final List<ActionField> optionMap = fieldMap.getOptionMap();
            final CommonAdapter adapter = new FieldOptionAdapter(mContext,
                    R.layout.action_field_option, optionMap);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    optionMap.get(position).isAdd();
                    // Marks the tapped row and clears every other one; for example, with three
                    // options and a tap on index 1, the flags become false, true, false.
                    for (int i = 0; i < optionMap.size(); i++) {
                        if (position == i) {
                            optionMap.get(position).setAdd(true);
                        } else {
                            optionMap.get(i).setAdd(false);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // Content records only that a choice exists, as the fixed marker "add"; which
                    // option was chosen lives in the flags of optionMap.
                    if (optionMap.get(position).isAdd()) {
                        //添加选中值
                        fieldMap.setContent("add");
                    } else {
                        fieldMap.setContent("");
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
            addView(recyclerView);
        }
    }

    /**
     * 多选字段
     *
     * @param fieldMap
     */
    public void addMultipleRvOptionItem(final ActionFieldMap fieldMap) {
        // Like the single-choice list, but a tap toggles only the tapped option, so any number may
        // be selected. The field's content is not touched here; the selections live only in the
        // add flags of optionMap.
        if (fieldMap != null) {
            String title = fieldMap.getAction_type_name();
            if (fieldMap.getRequired() == 1) {
                title += "（必填,多选）";
            } else {
                title += "（多选）";
            }
            addTitle(title);
            final RecyclerView recyclerView = addRv();
            final List<ActionField> optionMap = fieldMap.getOptionMap();
            final CommonAdapter adapter = new FieldMultipleOptionAdapter(mContext,
                    R.layout.action_field_option, optionMap);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    boolean add = optionMap.get(position).isAdd();
                    optionMap.get(position).setAdd(!add);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
            addView(recyclerView);
        }
    }

    /**
     * Returns a vertical RecyclerView with 10dp top and bottom padding and the shared frame
     * background; nested scrolling is turned off so the list moves with an enclosing scroll
     * container instead of scrolling on its own.
     */
    @NonNull
    private RecyclerView addRv() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setPadding(0, DensityUtils.dp2px(mContext, 10),
                0, DensityUtils.dp2px(mContext, 10));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setBackgroundResource(R.drawable.gray_transparent_shape_frame_gray);
        return recyclerView;
    }

    /**
     * Appends a bold label with 20dp above and 10dp below, separating it from the previous field's
     * input and placing it just over this field's input; fake bold is drawn by the paint, so no
     * bold typeface is needed.
     */
    private void addTitle(String title) {
        TextView textView = new TextView(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(mContext, 20);
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(mContext.getResources().getColor(R.color.light_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setText(title);
        textView.getPaint().setFakeBoldText(true);
        addView(textView);
    }

    /**
     * Writes the full current text into mActionFieldMaps at position on every change, so position
     * must be the field's index in that list, which is why initData passes its loop index. Text
     * set with setText after attachment also fires it.
     */
    private void addTextChangedListener(EditText editText, final int position) {
        editText.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mActionFieldMaps.get(position).setContent(s.toString());
            }
        });
    }

    /**
     * Stops direct EditText children from taking focus, which in practice makes the text fields
     * read-only. The time row and the choice lists are not EditText and keep their click handlers.
     */
    public void setSignUp() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Binds each option's text, hides the divider on the last row, and shows the radio icon when
     * the option's add flag is set.
     */
    private class FieldOptionAdapter extends CommonAdapter<ActionField> {
        private FieldOptionAdapter(Context context, int layoutId, List<ActionField> option) {
            super(context, layoutId, option);
        }

        @Override
        protected void convert(ViewHolder holder, ActionField item, int position) {
            holder.setText(R.id.tv_content, item.getContent());

            // mDatas is the adapter's backing list, the same optionMap passed in; for example,
            // with three options, rows 0 and 1 show the divider and row 2 hides it.
            if (position == mDatas.size() - 1) {
                holder.setVisible(R.id.line, false);
            } else {
                holder.setVisible(R.id.line, true);
            }

            if (item.isAdd()) {
                holder.setImageResource(R.id.iv_select, R.mipmap.radio_ed_click);
            } else {
                holder.setImageResource(R.id.iv_select, R.mipmap.blue_single_uncheck);
            }
        }
    }

    /**
     * Same binding as the single-choice adapter, but with a different icon for selected options.
     */
    private class FieldMultipleOptionAdapter extends CommonAdapter<ActionField> {
        private FieldMultipleOptionAdapter(Context context, int layoutId, List<ActionField> option) {
            super(context, layoutId, option);
        }

        @Override
        protected void convert(ViewHolder holder, ActionField item, int position) {
            holder.setText(R.id.tv_content, item.getContent());

            if (position == mDatas.size() - 1) {
                holder.setVisible(R.id.line, false);
            } else {
                holder.setVisible(R.id.line, true);
            }

            if (item.isAdd()) {
                holder.setImageResource(R.id.iv_select, R.mipmap.private_comments_check);
            } else {
                holder.setImageResource(R.id.iv_select, R.mipmap.blue_single_uncheck);
            }
        }
    }
}
