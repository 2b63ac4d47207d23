/*
 * Builds request parameter strings; here the activity sign-up form is serialized to a JSON array
 * by copying each field into a fresh ActionFieldMap and filling its option list from the ticked
 * choices.
 */
package com.solnevex.library.config;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.ActionField;
import com.solnevex.library.bean.ActionFieldMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：请求参数的拼装。
 */
public class StringParams {

    /**
     * 活动报名表单 → content_json：报名字段列表的 JSON 数组。
     * 单选、多选字段（带 optionMap 的字段）把选中的选项（isAdd）文字放进 option，
     * 报名记录页（ActionRegistrationFormActivity）就是按 option 显示选择结果的。
     * 传入的列表不被修改。
     */
    public static String getJsonContent(List<ActionFieldMap> fieldMaps) {
        List<ActionFieldMap> contents = new ArrayList<>();
        // A null input gives an empty JSON array.
        if (fieldMaps != null) {
            for (ActionFieldMap fieldMap : fieldMaps) {
                // Null entries are skipped rather than written as null.
                if (fieldMap == null) continue;
                ActionFieldMap content = new ActionFieldMap();
                content.setKey_id(fieldMap.getKey_id());
                content.setAction_type_name(fieldMap.getAction_type_name());
                content.setContent(fieldMap.getContent());
                content.setRequired(fieldMap.getRequired());
                content.setRevise(fieldMap.getRevise());
                List<ActionField> optionMap = fieldMap.getOptionMap();
                // Fields with an optionMap are choice fields: option is rebuilt from the entries
                // marked isAdd, in optionMap order. For example, choices A, B and C with only B
                // and C ticked give option [B, C], and no ticks give an empty list.
                if (optionMap != null) {
                    List<String> option = new ArrayList<>();
                    for (ActionField field : optionMap) {
                        if (field != null && field.isAdd()) {
                            option.add(field.getContent());
                        }
                    }
                    content.setOption(option);
                } else {
                    // Without an optionMap, the field's existing option is passed through
                    // unchanged.
                    content.setOption(fieldMap.getOption());
                }
                contents.add(content);
            }
        }
        return JSONObject.toJSONString(contents);
    }
}
