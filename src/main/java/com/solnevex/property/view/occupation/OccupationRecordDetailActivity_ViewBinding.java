/*
 * Connects the detail activity's fields to the views in its layout and routes clicks on the back
 * view to the activity's limitClick. The constructor finds each view by id under the given root
 * and writes it straight into the activity's package-visible fields. unbind reverses this by
 * nulling each of those fields and detaching the click listener. Binding must happen after the
 * content view is set, because every lookup is required, and unbind may be called only once per
 * instance.
 */
package com.solnevex.property.view.occupation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TagLayout;
import com.solnevex.property.R;

/**
 * Implements ButterKnife's Unbinder so that the owner can release the views through unbind.
 */
public class OccupationRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private OccupationRecordDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener attached in the constructor.
     */
    private View backView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups fail.
     */
    @UiThread
    public OccupationRecordDetailActivity_ViewBinding(OccupationRecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings can run against a view other than the decor
     * view.
     */
    @UiThread
    public OccupationRecordDetailActivity_ViewBinding(final OccupationRecordDetailActivity target, View source) {
        this.target = target;

        // Each required lookup finds the view by id and casts it to the given class; if the id is
        // missing, ButterKnife throws IllegalStateException, and the quoted text names the field
        // in that message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.certNo = Utils.findRequiredViewAsType(source, R.id.cert_no, "field 'certNo'", TextView.class);
        target.certType = Utils.findRequiredViewAsType(source, R.id.cert_type, "field 'certType'", TextView.class);
        target.createdTime = Utils.findRequiredViewAsType(source, R.id.created_time, "field 'createdTime'", TextView.class);
        target.preTime = Utils.findRequiredViewAsType(source, R.id.pre_time, "field 'preTime'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
        target.createdUserName = Utils.findRequiredViewAsType(source, R.id.created_user_name, "field 'createdUserName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // Container layouts are bound as LinearLayout, so switching one of them to another
        // ViewGroup type in the layout makes its cast fail.
        target.createdTimeLayout = Utils.findRequiredViewAsType(source, R.id.created_time_layout, "field 'createdTimeLayout'", LinearLayout.class);
        target.eCustomerType = Utils.findRequiredViewAsType(source, R.id.e_customer_type, "field 'eCustomerType'", TextView.class);
        target.flatType = Utils.findRequiredViewAsType(source, R.id.flat_type, "field 'flatType'", TextView.class);
        target.flatTypeLayout = Utils.findRequiredViewAsType(source, R.id.flat_type_layout, "field 'flatTypeLayout'", LinearLayout.class);
        target.nature = Utils.findRequiredViewAsType(source, R.id.nature, "field 'nature'", TextView.class);
        target.natureLayout = Utils.findRequiredViewAsType(source, R.id.nature_layout, "field 'natureLayout'", LinearLayout.class);
        target.crediCode = Utils.findRequiredViewAsType(source, R.id.credi_code, "field 'crediCode'", TextView.class);
        target.crediCodeLayout = Utils.findRequiredViewAsType(source, R.id.credi_code_layout, "field 'crediCodeLayout'", LinearLayout.class);
        target.registered = Utils.findRequiredViewAsType(source, R.id.registered, "field 'registered'", TextView.class);
        target.busnissTerm = Utils.findRequiredViewAsType(source, R.id.busniss_term, "field 'busnissTerm'", TextView.class);
        target.busnissTermEnd = Utils.findRequiredViewAsType(source, R.id.busniss_term_end, "field 'busnissTermEnd'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
        target.eAddress = Utils.findRequiredViewAsType(source, R.id.e_address, "field 'eAddress'", TextView.class);
        target.businessScope = Utils.findRequiredViewAsType(source, R.id.business_scope, "field 'businessScope'", TextView.class);
        target.staffNum = Utils.findRequiredViewAsType(source, R.id.staff_num, "field 'staffNum'", TextView.class);
        target.staffNumLayout = Utils.findRequiredViewAsType(source, R.id.staff_num_layout, "field 'staffNumLayout'", LinearLayout.class);
        target.pCustomerType = Utils.findRequiredViewAsType(source, R.id.p_customer_type, "field 'pCustomerType'", TextView.class);
        // The field is named mSexs while its id is sex; the quoted description uses the Java field
        // name, so an error points to mSexs.
        target.mSexs = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSexs'", TextView.class);
        target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
        target.placeOfOrigin = Utils.findRequiredViewAsType(source, R.id.place_of_origin, "field 'placeOfOrigin'", TextView.class);
        target.nation = Utils.findRequiredViewAsType(source, R.id.nation, "field 'nation'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
        target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.pPhone = Utils.findRequiredViewAsType(source, R.id.p_phone, "field 'pPhone'", TextView.class);
        target.labelCount = Utils.findRequiredViewAsType(source, R.id.label_count, "field 'labelCount'", TextView.class);
        target.llPersonalLabel = Utils.findRequiredViewAsType(source, R.id.ll_personal_label, "field 'llPersonalLabel'", LinearLayout.class);
        target.pAddress = Utils.findRequiredViewAsType(source, R.id.p_address, "field 'pAddress'", TextView.class);
        target.pAddressLayout = Utils.findRequiredViewAsType(source, R.id.p_address_layout, "field 'pAddressLayout'", LinearLayout.class);
        target.swipeTargetImgLayout = Utils.findRequiredViewAsType(source, R.id.swipe_target_img_layout, "field 'swipeTargetImgLayout'", LinearLayout.class);
        target.enterpriseLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
        target.personalLayout = Utils.findRequiredViewAsType(source, R.id.personal_layout, "field 'personalLayout'", LinearLayout.class);
        // Both lists are bound as RecyclerView; the activity gives them layout managers and
        // adapters only after the record arrives.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.rvIdPhoto = Utils.findRequiredViewAsType(source, R.id.id_photo_rv, "field 'rvIdPhoto'", RecyclerView.class);
        // TagLayout is the library widget that the activity fills through TagBaseAdapter.
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);

        View view;
        // The back view is not stored in any activity field; it is looked up only to attach the
        // click handler, and the quoted text names limitClick if it is missing.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks on any view that uses it until a
        // re-enable posted to the main thread runs, so a fast double tap on back reaches
        // limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view so that limitClick can switch on its id.
                target.limitClick(p0);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        OccupationRecordDetailActivity target = this.target;
        // A second call fails fast instead of silently nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the instance counts as unbound before the fields are reset.
        this.target = null;

        // Dropping each view reference lets the views be freed with the window, and any later use
        // of these fields fails with NullPointerException instead of touching detached views.
        target.title = null;
        target.certNo = null;
        target.certType = null;
        target.createdTime = null;
        target.preTime = null;
        target.createTime = null;
        target.createdUserName = null;
        target.phone = null;
        target.createdTimeLayout = null;
        target.eCustomerType = null;
        target.flatType = null;
        target.flatTypeLayout = null;
        target.nature = null;
        target.natureLayout = null;
        target.crediCode = null;
        target.crediCodeLayout = null;
        target.registered = null;
        target.busnissTerm = null;
        target.busnissTermEnd = null;
        target.area = null;
        target.areaLayout = null;
        target.eAddress = null;
        target.businessScope = null;
        target.staffNum = null;
        target.staffNumLayout = null;
        target.pCustomerType = null;
        target.mSexs = null;
        target.sexLayout = null;
        target.placeOfOrigin = null;
        target.nation = null;
        target.position = null;
        target.qq = null;
        target.email = null;
        target.pPhone = null;
        target.labelCount = null;
        target.llPersonalLabel = null;
        target.pAddress = null;
        target.pAddressLayout = null;
        target.swipeTargetImgLayout = null;
        target.enterpriseLayout = null;
        target.personalLayout = null;
        target.swipeTarget = null;
        target.rvIdPhoto = null;
        target.mTagLayout = null;

        // Removing the listener stops the back view from holding the anonymous class, which refers
        // to target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
