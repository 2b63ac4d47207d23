/*
 * Replacement for the mcxtzhang indexlib (com.mcxtzhang.indexlib), for this app: an A-Z side index
 * bar for a RecyclerView list and a sticky group-title decoration; the index letter of a Chinese
 * name comes from its pinyin (pinyin4j).
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * 按 getTarget() 的拼音排序、取索引字母的列表项
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * 要转拼音的文字（如名称）
     */
    public abstract String getTarget();

    /**
     * 为 false 的项不转拼音、不参与排序（如置顶项），保持在列表前面
     */
    public boolean isNeedToPinyin() {
        return true;
    }
}
