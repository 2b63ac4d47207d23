/*
 * Builds the company-module dialogs on top of one Activity and passes each choice back to the
 * caller. Every builder replaces the shared mDialog, and show, isShow and dismiss act only on the
 * last one built, so a builder must run before show. The type and unit dialogs hand item clicks to
 * the caller's listener. The two label dialogs fill a second spinner from the children of the
 * first spinner's item and report through LabelInterface. The policy filter dialog keeps four
 * filter strings and their TextViews in fields; each row opens a separate list dialog that writes
 * into them, and reset or confirm reports them through PolicyInterface.
 */
package com.solnevex.company.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevex.company.R;
import com.solnevex.company.adapter.CompanyUnitDialogAdapter;
import com.solnevex.company.bean.CompanyUnit;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.library.widget.nice_spinner.NiceListSingleSpinner;
import com.solnevex.library.widget.nice_spinner.NiceListSpinner;
import com.solnevex.library.widget.nice_spinner.NiceSpinner;
import com.solnevex.library.widget.nice_spinner.OnSpinnerItemSelectedListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The policy filter rows use this class as their click listener, and onClick routes each view id
 * to its list dialog or action.
 */
public class ZLCompanyDialog implements View.OnClickListener {

    /**
     * Holds only the dialog from the latest builder call; the policy list dialogs are separate
     * locals and never stored here.
     */
    private Dialog mDialog;
    private Activity mActivity;
    private TextView mTvTheme;
    private TextView mTvDepartment;
    private TextView mTvDepartmentSubset;
    private TextView mTvIndustry;
    /**
     * These lists are filled by appending in builderPolicyTypeDialog, and they are not cleared
     * when the dialog is built again.
     */
    private List<Dict> mTheme = new ArrayList<>();
    private List<Dict> mIndustry = new ArrayList<>();
    private List<Dict> mDepartment = new ArrayList<>();
    /**
     * Rebuilt each time a department is picked, so it starts empty and stays empty until then.
     */
    private List<Dict> mDepartmentSubset = new ArrayList<>();
    /**
     * An empty string is both the reset value and the value stored when an entry with an empty
     * name (shown as "全部", all) is picked.
     */
    private String competentDepartment = "";
    private String competentDepartmentSubset = "";
    private String industryClassification = "";
    private String policySubject = "";
    private PolicyInterface mPolicyInterface;
    private LabelInterface mLabelInterface;
    /**
     * First-level index shared by both label dialogs; changeSpinner and the first spinner's
     * listener set it, and it persists between dialogs built on the same instance.
     */
    private int mPosition = 0;
    /**
     * Starts at -1 and is reset only when the first-level item changes, so a later dialog can
     * report the previous dialog's child choice.
     */
    private int mChildPosition = -1;

    /**
     * mActivity is assigned only for a non-null activity; every builder inflates from it, and show
     * and dismiss first check it with SystemTool.isValidContext.
     */
    public ZLCompanyDialog(Activity activity) {
        if (activity != null) {
            mActivity = activity;
        }
    }


    /**
     * Shows the types in a three-column grid with currentItem highlighted; item clicks go straight
     * to the caller's listener and nothing here dismisses the dialog, so the listener must do that
     * if needed.
     */
    public void builderTypeDialog(List<Dict> types, int currentItem, MultiItemTypeAdapter.OnItemClickListener listener) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.company_type, null);

        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);

        ZLStatusBarUtil.applyCompatStatusBar(mDialog, mActivity);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(manager);
        CompanyAdapter adapter = new CompanyAdapter(mActivity, R.layout.company_type_item, types, currentItem);
        recyclerView.setAdapter(adapter);
        // Scrolls so that a currentItem deep in the list is visible when the dialog opens.
        recyclerView.scrollToPosition(currentItem);

        adapter.setOnItemClickListener(listener);
    }

    /**
     * The first spinner lists the top-level modes, and the second is a multi-select over the
     * chosen mode's children; search reports mPosition with the selected children.
     */
    public void builderLabelDialog(final List<CompanyMode> modeList, int currentItem) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.company_label, null);

        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        view.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mActivity),
                DensityUtils.getScreenHeight(mActivity)));

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        NiceSpinner mSpinner1 = (NiceSpinner) view.findViewById(R.id.spinner_1);
        final NiceListSpinner mSpinner2 = (NiceListSpinner) view.findViewById(R.id.spinner_2);
        // A new list for each dialog, captured by both listeners and the search button, so
        // selections never carry over between dialogs.
        final List<CompanyMode> mSelectList = new ArrayList<>();
        mSpinner1.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Switching the first-level item swaps the second spinner's children. The last
                // multi-selection is cleared from mSelectList.
                mPosition = position;
                mSelectList.clear();
                CompanyMode companyMode = modeList.get(mPosition);
                mSpinner2.resetDataSource(companyMode.getChildren());
            }
        });

        mSpinner2.setOnSpinnerItemSelectedListener(new NiceListSpinner.OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(List<CompanyMode> labels) {
                // The spinner delivers its full current selection each time, so the list is
                // replaced rather than added to.
                mSelectList.clear();
                mSelectList.addAll(labels);
            }
        });
        // Fills the first spinner with the mode texts and, for currentItem above -1, selects it
        // and stores it in mPosition.
        changeSpinner(mSpinner1, modeList, currentItem);

        //第二个 弹窗 处理
        if (currentItem > -1 && currentItem < modeList.size()) {
            CompanyMode companyMode = modeList.get(currentItem);
            mSpinner2.attachDataSource(companyMode.getChildren());
        }

        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the callback; mLabelInterface is used without a
                // null check, so setLabelInterface must be called before search is tapped.
                mLabelInterface.onLabelList(mPosition, mSelectList);
            }
        });

    }

    /**
     * Single-select form of the label dialog: the second spinner picks one child, and search
     * reports the first-level and child indexes instead of a list.
     */
    public void builderSinnerLabelDialog(final List<CompanyMode> modeList, int currentItem) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.company_product_label, null);
        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        view.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mActivity),
                DensityUtils.getScreenHeight(mActivity)));

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        NiceSpinner mSpinner1 = (NiceSpinner) view.findViewById(R.id.spinner_1);
        final NiceListSingleSpinner mSpinner2 = (NiceListSingleSpinner) view.findViewById(R.id.spinner_2);
        mSpinner1.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                mPosition = position;
                // The old child index belonged to the previous children list, so it goes back to
                // -1 until a new child is chosen.
                mChildPosition = -1;
                CompanyMode companyMode = modeList.get(mPosition);
                mSpinner2.resetDataSource(companyMode.getChildren());
            }
        });
        mSpinner2.setOnSpinnerItemSelectedListener(new NiceListSingleSpinner.OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(List<CompanyMode> labels, int mPosition) {
                mChildPosition = mPosition;
            }
        });


        changeSpinner(mSpinner1, modeList, currentItem);
        //第二个 弹窗 处理
        if (currentItem > -1 && currentItem < modeList.size()) {
            CompanyMode companyMode = modeList.get(currentItem);
            mSpinner2.attachDataSource(companyMode.getChildren());
        }

        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // childPosition is -1 when no child has been picked since the last first-level
                // change.
                mLabelInterface.onLabelPosition(mPosition, mChildPosition);
            }
        });
    }

    /**
     * A null or empty modeList attaches an empty list. A position of -1 leaves mPosition at its
     * previous value; position 2 sets mPosition to 2 and selects the third entry.
     */
    private void changeSpinner(NiceSpinner mSpinner1, List<CompanyMode> modeList, int position) {
        List<String> dataSet = new ArrayList<>();
        if (null != modeList && modeList.size() > 0) {
            for (CompanyMode companyMode : modeList) {
                dataSet.add(companyMode.getText());
            }
        }
        mSpinner1.attachDataSource(dataSet);
        if (position > -1) {
            mPosition = position;
            mSpinner1.setSelectedIndex(position);
        }

    }


    /**
     * Bottom sheet 75% of the screen height, for example 1440 px on a 1920 px screen; as in the
     * type dialog, clicks go to the caller's listener.
     */
    public void builderUnitDialog(List<CompanyUnit> unitList, int currentItem, MultiItemTypeAdapter.OnItemClickListener listener) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.company_unit_dialog, null);

        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        view.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mActivity),
                (int) (DensityUtils.getScreenHeight(mActivity) * 0.75)));

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        CompanyUnitDialogAdapter adapter = new CompanyUnitDialogAdapter(mActivity, R.layout.company_unit_dialog_item, unitList, currentItem);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(currentItem);

        adapter.setOnItemClickListener(listener);
    }

    /**
     * Right-side panel 80% of the screen wide, for example 864 px on a 1080 px screen. Its four
     * rows open list dialogs through onClick, and reset and confirm report the filters.
     */
    public void builderPolicyTypeDialog(List<Dict> theme, List<Dict> industry, List<Dict> department) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.company_pollicy_type, null);
        view.findViewById(R.id.ll_theme).setOnClickListener(this);
        view.findViewById(R.id.ll_department).setOnClickListener(this);
        view.findViewById(R.id.ll_department_subset).setOnClickListener(this);
        view.findViewById(R.id.ll_industry).setOnClickListener(this);
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        mTvTheme = (TextView) view.findViewById(R.id.tv_theme);
        mTvDepartment = (TextView) view.findViewById(R.id.tv_department);
        mTvDepartmentSubset = (TextView) view.findViewById(R.id.tv_department_subset);
        mTvIndustry = (TextView) view.findViewById(R.id.tv_industry);

        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyleRight);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        Window w = mDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Only the width is set here; the height and the slide animation come from the window
        // attributes and the right-side style.
        lp.width = (int) (DensityUtils.getScreenWidth(mActivity) * 0.8);
        lp.gravity = Gravity.RIGHT;
        w.setAttributes(lp);

        mTheme.addAll(theme);
        mIndustry.addAll(industry);
        mDepartment.addAll(department);

    }

    /**
     * Uses its own local dialog instead of mDialog, so it opens above the policy panel without
     * replacing it. A pick sets tvContent and the filter field chosen by index: 1 theme, 2
     * department, 3 subset, 4 industry.
     */
    private void builderPolicyTypeListDialog(final List<Dict> list, final TextView tvContent, final int index) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.company_pollicy_type_list, null);
        final Dialog dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        view.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mActivity),
                (int) (DensityUtils.getScreenHeight(mActivity) * 0.6)));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ZLDividerItemDecoration(mActivity));
        PolicyTypeListAdapter adapter = new PolicyTypeListAdapter(mActivity, R.layout.policy_type_item, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // This list dialog closes on every pick, while the policy panel stays open.
                dialog.dismiss();
                Dict cyLbData = list.get(position);

                // Picking a department makes any earlier subset choice invalid. The subset text
                // and value are cleared, and the subset list is rebuilt with an empty first entry
                // so that its top row reads "全部" and stands for all.
                if (index == 2) {
                    mDepartmentSubset.clear();
                    mTvDepartmentSubset.setText("");
                    competentDepartmentSubset = "";
                    Dict cyLbT = new Dict();
                    cyLbT.setValue_name("");
                    mDepartmentSubset.add(cyLbT);
                    if (StringUtils.isNotEmpty(cyLbData.getChild())) {
                        mDepartmentSubset.addAll(cyLbData.getChild());
                    }
                }

                // Only the label shows "全部"; the stored field below still receives the empty name.
                if (StringUtils.isEmpty(cyLbData.getValue_name())) {
                    tvContent.setText("全部");
                } else {
                    tvContent.setText(cyLbData.getValue_name());
                }
                switch (index) {
                    case 1:
                        policySubject = cyLbData.getValue_name();
                        break;
                    case 2:
                        competentDepartment = cyLbData.getValue_name();
                        break;
                    case 3:
                        competentDepartmentSubset = cyLbData.getValue_name();
                        break;
                    case 4:
                        industryClassification = cyLbData.getValue_name();
                        break;

                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        dialog.show();
    }


    public void show() {
        // Does nothing before a builder has run, while the dialog is already showing, or when the
        // activity fails the validity check.
        if (SystemTool.isValidContext(mActivity) && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (SystemTool.isValidContext(mActivity) && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_theme) {
            builderPolicyTypeListDialog(mTheme, mTvTheme, 1);
        } else if (id == R.id.ll_department) {
            builderPolicyTypeListDialog(mDepartment, mTvDepartment, 2);
        } else if (id == R.id.ll_department_subset) {
            // Opens whatever list the last department pick built; before any department is chosen
            // that list is empty.
            builderPolicyTypeListDialog(mDepartmentSubset, mTvDepartmentSubset, 3);
        } else if (id == R.id.ll_industry) {
            builderPolicyTypeListDialog(mIndustry, mTvIndustry, 4);
        } else if (id == R.id.tv_reset) {
            competentDepartment = "";
            competentDepartmentSubset = "";
            industryClassification = "";
            policySubject = "";
            mTvTheme.setText("");
            mTvDepartment.setText("");
            mTvDepartmentSubset.setText("");
            mTvIndustry.setText("");
            dismiss();
            if (mPolicyInterface != null) {
                mPolicyInterface.setType(competentDepartment, competentDepartmentSubset, industryClassification, policySubject);
            }
        } else if (id == R.id.tv_confirm) {
            // Reports the current values, which stay empty for any row never picked.
            dismiss();
            if (mPolicyInterface != null) {
                mPolicyInterface.setType(competentDepartment, competentDepartmentSubset, industryClassification, policySubject);
            }
        }

    }


    /**
     * mTvTheme and mTheme are set up in builderPolicyTypeDialog, so this must be called after it;
     * an index outside mTheme is ignored.
     */
    public void setCurrentItem(int currentItem) {
        if (currentItem >= 0 && currentItem < mTheme.size()) {
            Dict baseLabel = mTheme.get(currentItem);
            mTvTheme.setText(baseLabel.getValue_name());
            policySubject = baseLabel.getValue_name();
        }

    }


    public void setPolicyInterface(PolicyInterface policyInterface) {
        mPolicyInterface = policyInterface;
    }

    public void setLabelInterface(LabelInterface labelInterface) {
        mLabelInterface = labelInterface;
    }

    /**
     * Highlights the row whose adapter position equals the currentItem passed in; every other row
     * is grey.
     */
    private class CompanyAdapter extends CommonAdapter<Dict> {
        private int mCurrentItem;

        private CompanyAdapter(Context context, int layoutId, List<Dict> dicts, int currentItem) {
            super(context, layoutId, dicts);
            mCurrentItem = currentItem;
        }

        @Override
        protected void convert(ViewHolder viewHolder, Dict dict, int i) {
            viewHolder.setText(R.id.tv_content, dict.getValue_name());
            if (mCurrentItem == i) {
                viewHolder.setTextColorRes(R.id.tv_content, R.color.tick_text);
            } else {
                viewHolder.setTextColorRes(R.id.tv_content, R.color.gray);
            }
        }
    }


    /**
     * Rows with an empty name, such as the entry added to the subset list, are shown as "全部".
     */
    private class PolicyTypeListAdapter extends CommonAdapter<Dict> {

        private PolicyTypeListAdapter(Context context, int layoutId, List<Dict> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, Dict item, int position) {
            if (StringUtils.isEmpty(item.getValue_name())) {
                viewHolder.setText(R.id.tv_name, "全部");
            } else {
                viewHolder.setText(R.id.tv_name, item.getValue_name());
            }
        }
    }


    /**
     * Receives the four filter values in this order; an empty string means that filter is unset.
     */
    public interface PolicyInterface {
        void setType(String competentDepartment, String competentDepartmentSubset, String industryClassification, String policySubject);
    }

    /**
     * onLabelList is called by the multi-select label dialog and onLabelPosition by the
     * single-select one.
     */
    public interface LabelInterface {
        void onLabelList(int position, List<CompanyMode> labels);

        void onLabelPosition(int position, int childPosition);
    }
}
