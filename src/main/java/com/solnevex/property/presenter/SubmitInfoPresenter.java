/*
 * Drives a three-wheel province, city and district picker dialog, loading each level through
 * SubmitInfoModel and writing the chosen names into the activity's area field. Loading cascades:
 * the province response requests cities for the first province, and the city response requests
 * districts for the first city. The wheel listeners and the network callbacks share the name
 * lists, the parallel bean lists, the positions and the first flag. While first is true, province
 * and city selections only record names, and reloaded lists are not pushed to the dialog's middle
 * and right wheels. After the district wheel reports a selection, each upper selection refetches
 * the level below it.
 */
package com.solnevex.property.presenter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.ProvinceBean;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.property.R;
import com.solnevex.property.model.SubmitInfoModel;
import com.solnevex.property.view.occupation.SubmitInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class SubmitInfoPresenter {

    private SubmitInfoActivity activity;
    private ZLDateDialog mZlDialog;
    private SubmitInfoModel submitInfoModel;

    /**
     * Each bean list is parallel to the name list below it: both are filled from one response in
     * the same order, so a wheel index picks the AreaId of the name it shows.
     */
    private List<ProvinceBean> mProvinceList = new ArrayList<>();
    private List<ProvinceBean> mCityList = new ArrayList<>();
    private List<ProvinceBean> mAreaList = new ArrayList<>();
    private List<String> mProvinces = new ArrayList<>();
    private List<String> mCitys = new ArrayList<>();
    private List<String> mAreas = new ArrayList<>();
    /**
     * Last name reported by each wheel; null until that wheel reports a selection, in which case
     * confirm falls back to the wheel position.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    /**
     * Wheel indexes, starting at 0; they are given to the dialog as initial positions and updated
     * on each selection, but are not reset when a lower list reloads.
     */
    private int proPosition = 0;
    private int cityPosition = 0;
    private int areaPosition = 0;
    /**
     * True until the district wheel reports its first selection; it gates both the refetches on
     * selection and the wheel resets after a reload.
     */
    private boolean first = true;


    public SubmitInfoPresenter(SubmitInfoActivity activity) {
        this.activity = activity;
        this.submitInfoModel = new SubmitInfoModel(activity);
        // Runs the dialog setup and the first province request at once, so loading starts as soon
        // as the presenter is built.
        this.initListDate();
    }


    /**
     * 初始化数据
     */
    public void initListDate() {

        // The dialog is built only once; calling initListDate again reuses it but registers the
        // listeners again and sends a new province request.
        if (mZlDialog == null) {
            mZlDialog = new ZLDateDialog(activity).buildDateDialog(activity.getResources().getString(R.string.area));
        }

        mZlDialog.setProvinceItem(mProvinces, proPosition, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                proPosition = item;
                // The bound check skips indexes past the loaded names, for example item 5 when
                // only 3 provinces are loaded.
                if (item < mProvinces.size()) {
                    mProvince = mProvinces.get(item);
                    if (!first) {
                        // mProvinceList.get(item) relies on the bean list being as long as the
                        // name list that passed the check above.
                        getListCity(mProvinceList.get(item).getAreaId());
                    }

                }
            }
        });
        mZlDialog.setCityItem(mCitys, cityPosition, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                cityPosition = item;
                if (item < mCitys.size()) {
                    mCity = mCitys.get(item);
                    if (!first) {
                        getListArea(mCityList.get(item).getAreaId());
                    }
                }
            }
        });
        mZlDialog.setAreaItem(mAreas, areaPosition, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                areaPosition = item;
                // Only a district selection ends the first phase, so choosing a province or city
                // before that never triggers a refetch.
                first = false;
                if (item < mAreas.size()) {
                    mArea = mAreas.get(item);
                }

            }
        });
        // Joins the last selected names with no separator, so A + B + C gives "ABC". A part whose
        // wheel never reported a selection takes the name at its wheel position, or "" if none.
        mZlDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mZlDialog.dismiss();
                activity.area.setText(nameAt(mProvince, mProvinces, proPosition)
                        + nameAt(mCity, mCitys, cityPosition)
                        + nameAt(mArea, mAreas, areaPosition));
            }
        });

        getListProvince();

    }


  //***************************************网络请求

    /**
     * <br> 获取省级
     */
    private void getListProvince() {

        submitInfoModel.getListProvince(new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // A null or empty result stops the cascade here, and no city request is sent.
                List<ProvinceBean> provinceBeanList = JSONObject.parseArray(netBean.getRepData(), ProvinceBean.class);
                mProvinceList.clear();
                if (provinceBeanList != null && provinceBeanList.size() > 0) {
                    mProvinceList.addAll(provinceBeanList);
                    // The cascade always starts from index 0, so cities and districts load for the
                    // first province whatever proPosition holds.
                    getListCity(provinceBeanList.get(0).getAreaId());
                    mProvinces.clear();
                    for (ProvinceBean tmp : provinceBeanList) {
                        mProvinces.add(tmp.getAreaName());
                    }
                }
            }

            @Override
            public void onError(NetBean netBean) {

            }

            @Override
            public void onNetConned(NetBean netBean) {

            }
        }, false);
    }


    /**
     * <br> 获取市级
     * @param AreaId AreaId
     */
    private void getListCity(String AreaId) {

        submitInfoModel.getListCity(AreaId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                List<ProvinceBean> provinceBeanList = JSONObject.parseArray(netBean.getRepData(), ProvinceBean.class);
                mCityList.clear();
                if (provinceBeanList != null && provinceBeanList.size() > 0) {
                    mCityList.addAll(provinceBeanList);
                    getListArea(provinceBeanList.get(0).getAreaId());
                    mCitys.clear();
                    for (ProvinceBean tmp : provinceBeanList) {
                        mCitys.add(tmp.getAreaName());
                    }
                    // During the initial cascade the lists are only filled in place; resetMidData
                    // is used only for reloads caused by a province selection.
                    if (!first) {
                        mZlDialog.resetMidData(mCitys);
                    }
                }
            }

            @Override
            public void onError(NetBean netBean) {

            }

            @Override
            public void onNetConned(NetBean netBean) {

            }
        }, false);

    }


    /**
     * <br> 获取区域
     * @param AreaId AreaId
     */
    private void getListArea(String AreaId) {

        submitInfoModel.getListArea(AreaId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                List<ProvinceBean> provinceBeanList = JSONObject.parseArray(netBean.getRepData(), ProvinceBean.class);
                mAreaList.clear();
                if (provinceBeanList != null && provinceBeanList.size() > 0) {
                    mAreaList.addAll(provinceBeanList);
                    mAreas.clear();
                    for (ProvinceBean tmp : provinceBeanList) {
                        mAreas.add(tmp.getAreaName());
                    }
                    // As with cities, the right wheel is reset only for reloads that follow a
                    // user's city selection.
                    if (!first) {
                        mZlDialog.resetRightData(mAreas);
                    }
                }
            }

            @Override
            public void onError(NetBean netBean) {

            }

            @Override
            public void onNetConned(NetBean netBean) {

            }
        }, false);
    }

    /**
     * Example: with selected null, position 2 and two names, this gives "", because index 2 is
     * past the end.
     */
    private static String nameAt(String selected, List<String> names, int position) {
        if (selected != null) {
            return selected;
        }
        return position < names.size() ? names.get(position) : "";
    }

    /**
     * Can be called any time after construction because the constructor builds the dialog; it does
     * not wait for the province request to return.
     */
    public void show() {
        mZlDialog.show();
    }
}
