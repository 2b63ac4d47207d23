/*
 * Lets the user create or edit one custom sign-up field: a name, a type picked from a bottom
 * dialog and, for the radio and multiple-choice types, a list of option rows. initData loads the
 * user's stored field list. If an ActionSignUp arrives in the "sign_up" extra, initData fills the
 * form from it and turns on edit mode. Otherwise a new ActionSignUp gets an id based on the stored
 * list. The option rows live in mFieldList, which two item delegates render as editors and an add
 * button. On save, checkIsEmpty validates the form and stores the non-empty options in mSignUp,
 * which goes back to the caller with RESULT_OK when editing or result code 66 when new.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.action.R;
import com.solnevex.action.bean.ActionSignUp;
import com.solnevex.action.widget.ZLActionDialog;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionField;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    CleanEditText mEditName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.tv_field)
    TextView mTvField;
    @BindView(R.id.rv_field)
    RecyclerView mRvField;

    /**
     * Index of the option row the add button last inserted; FieldItemDelegate gives focus to the
     * row bound at this index. It starts at 0, so the first row takes focus when it is first
     * bound.
     */
    private int mPosition;
    /**
     * True when an existing field was passed in; it selects the duplicate-name rule in
     * checkIsEmpty and the result code on save.
     */
    private boolean mIsEdit;
    private ActionSignUp mSignUp;
    private MultiItemTypeAdapter mAdapter;
    /**
     * The six selectable types, in the order the type dialog shows them; a dialog position indexes
     * straight into this list.
     */
    private List<ActionSignUp> mSignUpList = new ArrayList<>();
    /**
     * Option rows, plus a trailing entry with isAdd set that renders the add button; every change
     * to it is followed by notifyDataSetChanged.
     */
    private List<ActionField> mFieldList = new ArrayList<>();
    /**
     * Every field stored for the current user under "signUpList"; it supplies the new id and the
     * names checked for duplicates.
     */
    private List<ActionSignUp> mActionSignUps;


    @Override
    public void setRootView() {
        setContentView(R.layout.action_custom_field);
    }

    @Override
    protected void initData() {
        mTitle.setText("自定义字段");
        mMore.setText("保存");
        mMore.setTextColor(ContextCompat.getColorStateList(this, R.color.light_black_text_selector));

        mActionSignUps = (List<ActionSignUp>) SharedUtils.getObjectWithUser(this, "signUpList");

        ActionSignUp signUp = (ActionSignUp) getIntent().getSerializableExtra("sign_up");
        if (signUp == null) {
            // mActionSignUps must hold at least two entries here, or get(size - 2) throws.
            mSignUp = new ActionSignUp();
            // 新字段的 id 取倒数第二项的 id 加 1
            mSignUp.setId(mActionSignUps.get(mActionSignUps.size() - 2).getId() + 1);
        } else {
            mIsEdit = true;
            mSignUp = signUp;
            mEditName.setText(mSignUp.getAction_type_name());
            // Puts the cursor after the restored name.
            mEditName.setSelection(mEditName.length());
            mTvType.setText(mSignUp.getField_name());

            showField();

            // Existing options are copied in before initFieldRv, so the default blank row is added
            // only when the field had none.
            if (mSignUp.getOption() != null) {
                mFieldList.addAll(mSignUp.getOption());
            }
        }

        initCustomField();
        initFieldRv();

    }

    /**
     * Shows the option heading and list only for the "field_radio" and "field_multiple" types;
     * every other type hides both.
     */
    private void showField() {
        if ("field_radio".equals(mSignUp.getKey_id()) || "field_multiple".equals(mSignUp.getKey_id())) {
            mTvField.setVisibility(View.VISIBLE);
            mRvField.setVisibility(View.VISIBLE);
        } else {
            mTvField.setVisibility(View.GONE);
            mRvField.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化field的recyclerView, 处理编辑的时候
     */
    private void initFieldRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvField.setLayoutManager(manager);
        mRvField.addItemDecoration(new ZLDividerItemDecoration(this, 15));

        // 默认加入一个空格
        if (mFieldList.size() == 0) {
            ActionField first = new ActionField();
            mFieldList.add(first);
        }
        // The add entry goes last, and FieldAddDelegate inserts before it: [blank, add] becomes
        // [blank, new, add].
        ActionField add = new ActionField();
        add.setAdd(true);
        mFieldList.add(add);

        // 添加adapter
        mAdapter = new MultiItemTypeAdapter<>(this, mFieldList);
        // Each item goes to the delegate whose isForViewType accepts it: the add entry to
        // FieldAddDelegate, every other entry to FieldItemDelegate.
        mAdapter.addItemViewDelegate(new FieldItemDelegate());
        mAdapter.addItemViewDelegate(new FieldAddDelegate());

        mRvField.setAdapter(mAdapter);
    }

    /**
     * Each entry pairs a key id with a display name and an icon; the dialog copies the first two
     * into mSignUp.
     */
    private void initCustomField() {
        mSignUpList.add(new ActionSignUp("field_single_text", "单行文本", R.mipmap.field_single_text));
        mSignUpList.add(new ActionSignUp("field_multiple_text", "多行文本", R.mipmap.field_multiple_text));
        mSignUpList.add(new ActionSignUp("field_num", "数字", R.mipmap.field_num));
        mSignUpList.add(new ActionSignUp("field_time", "时间", R.mipmap.field_time));
        mSignUpList.add(new ActionSignUp("field_radio", "单项选择", R.mipmap.field_radio));
        mSignUpList.add(new ActionSignUp("field_multiple", "多项选择", R.mipmap.field_multiple));
    }

    /**
     * Save is handled only when checkIsEmpty passes; the type row opens the picker without calling
     * super.limitClick.
     */
    @Override
    @OnClick({R.id.back, R.id.more, R.id.ll_type})
    public void limitClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            super.limitClick(view);
            finish();
        } else if (id == R.id.more) {
            super.limitClick(view);
            if (!checkIsEmpty()) {
                Intent intent = new Intent();
                mSignUp.setAction_type_name(mEditName.getText().toString());
                mSignUp.setRevise(1);
                // 刷新
                if (mIsEdit) {
                    intent.putExtra("sign_up", mSignUp);
                    setResult(RESULT_OK, intent);
                } else {
                    intent.putExtra("sign_up", mSignUp);
                    setResult(66, intent);
                }
                finish();
            }
        } else if (id == R.id.ll_type) {
            showBottomDialog();
        }
    }

    /**
     * Returns true and shows a toast at the first failed check, in this order: empty name,
     * duplicate name, no type, then, for choice types, no non-empty option.
     */
    private boolean checkIsEmpty() {
        String name = mEditName.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.toast("请输入字段名称！");
            return true;
        }

        // For a new field, any stored field with the same name blocks the save. When editing, the
        // stored entry with the same id is skipped, so keeping the field's own name passes.
        for (int j = 0; j < mActionSignUps.size(); j++) {
            ActionSignUp signUp = mActionSignUps.get(j);
            if (!mIsEdit && name.equals(signUp.getAction_type_name())) {
                ToastUtils.toast("已存在该字段名称！");
                return true;
            } else if (mIsEdit && mSignUp.getId() != signUp.getId() && name.equals(signUp.getAction_type_name())) {
                ToastUtils.toast("已存在该字段名称！");
                return true;
            }
        }

        if (StringUtils.isEmpty(mTvType.getText().toString())) {
            ToastUtils.toast("请选择字段类型！");
            return true;
        }

        // Only rows with non-empty content become options; untouched blank rows are dropped.
        if ("field_radio".equals(mSignUp.getKey_id()) || "field_multiple".equals(mSignUp.getKey_id())) {
            List<ActionField> fieldList = new ArrayList<>();
            for (int i = 0; i < mFieldList.size(); i++) {
                ActionField actionField = mFieldList.get(i);
                if (actionField != null && StringUtils.isNotEmpty(actionField.getContent())) {
                    fieldList.add(actionField);
                }
            }

            // The options are written before the count is checked, so mSignUp's option list is
            // replaced even when this check then fails.
            mSignUp.setOption(fieldList);

            if (fieldList.size() > 0) {
                return false;
            } else {
                ToastUtils.toast("请添加选项！");
                return true;
            }
        }
        return false;
    }


    private void showBottomDialog() {
        final ZLActionDialog dialog = new ZLActionDialog(this);
        dialog.builderFieldDialog(mSignUpList, new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                dialog.dismiss();
                // Copies the chosen type's key id and name into mSignUp only when the tapped
                // position lies inside mSignUpList.
                if (position >= 0 && position < mSignUpList.size()) {
                    mSignUp.setKey_id(mSignUpList.get(position).getKey_id());
                    mSignUp.setField_name(mSignUpList.get(position).getField_name());
                    mTvType.setText(mSignUpList.get(position).getField_name());

                    // mFieldList is kept when the type changes, so rows typed earlier come back
                    // when a choice type is picked again.
                    showField();
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        dialog.show();
    }


    /**
     * 字段
     */
    private class FieldItemDelegate implements ItemViewDelegate<ActionField> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.action_field_item;
        }

        @Override
        public boolean isForViewType(ActionField item, int position) {
            return !item.isAdd();
        }

        @Override
        public void convert(ViewHolder holder, final ActionField item, int position) {
            // Deleting can leave only the add button; a choice type then fails the save with the
            // "add options" toast.
            holder.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFieldList.remove(item);
                    mAdapter.notifyDataSetChanged();
                }
            });

            final EditText etContent = holder.getView(R.id.et_content);
            if (mPosition == position) {
                etContent.requestFocus();
            }
            // Rows are reused, so the watcher from the previous bind is kept in the tag and
            // removed before setText. Otherwise setText would fire it and write this row's text
            // into the item bound before.
            if (etContent.getTag() instanceof TextWatcher) {
                etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
            }
            etContent.setText(item.getContent());
            TextWatcher etLegalWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable ss) {
                    // Writes every edit into the item so mFieldList holds the current text when
                    // checkIsEmpty runs.
                    item.setContent(etContent.getText().toString());
                }
            };
            etContent.addTextChangedListener(etLegalWatcher);
            etContent.setTag(etLegalWatcher);
        }
    }

    /**
     * 字段 + 添加按钮
     */
    private class FieldAddDelegate implements ItemViewDelegate<ActionField> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.action_field_item_add;
        }

        @Override
        public boolean isForViewType(ActionField item, int position) {
            return item.isAdd();
        }

        @Override
        public void convert(ViewHolder holder, ActionField item, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZLLogger.debug("添加选项------------");
                    // size - 1 is the add entry's index, so the new row goes just before it and
                    // takes focus on the next bind.
                    mPosition = mFieldList.size() - 1;
                    mFieldList.add(mPosition, new ActionField());

                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

}
