/*
 * Replacement for the mcxtzhang indexlib (com.mcxtzhang.indexlib), for this app: an A-Z side index
 * bar for a RecyclerView list and a sticky group-title decoration; the index letter of a Chinese
 * name comes from its pinyin (pinyin4j).
 */
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 索引数据：算拼音和索引字母，按字母排序，列出出现过的字母
 */
public class IndexBarDataHelper {

    /**
     * 不是 A-Z 开头的都归到这个标签，排在最后
     */
    public static final String OTHER_TAG = "#";

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private IndexBarDataHelper() {
    }

    /**
     * 文字的拼音（大写、无声调）；汉字取第一个读音，其它字符原样（字母转大写）
     */
    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings = null;
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(String.valueOf(c).toUpperCase(Locale.ROOT));
            }
        }
        return sb.toString();
    }

    /**
     * 给要转拼音的项算拼音和索引字母，再原地排序：不转拼音的项（如置顶项）按原顺序留在前面，
     * 其余按字母（"#" 最后）、再按拼音排
     */
    public static void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                char first = pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
                bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_TAG);
            }
        }
        sort(datas);
    }

    private static <T extends BaseIndexPinyinBean> void sort(List<T> datas) {
        List<T> fixed = new ArrayList<>();
        List<T> sorted = new ArrayList<>();
        for (T bean : datas) {
            (bean.isNeedToPinyin() ? sorted : fixed).add(bean);
        }
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                boolean lOther = OTHER_TAG.equals(lhs.getBaseIndexTag());
                boolean rOther = OTHER_TAG.equals(rhs.getBaseIndexTag());
                if (lOther != rOther) {
                    return lOther ? 1 : -1;
                }
                return lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
            }
        });
        datas.clear();
        datas.addAll(fixed);
        datas.addAll(sorted);
    }

    /**
     * 数据里出现过的索引字母，按列表顺序
     */
    public static List<String> getIndexTags(List<? extends BaseIndexPinyinBean> datas) {
        List<String> tags = new ArrayList<>();
        if (datas == null) {
            return tags;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String tag = bean.getBaseIndexTag();
            if (bean.isNeedToPinyin() && tag != null && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }
}
