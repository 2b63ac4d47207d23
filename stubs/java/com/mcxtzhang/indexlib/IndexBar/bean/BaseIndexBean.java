/*
 * Replacement for the mcxtzhang indexlib (com.mcxtzhang.indexlib), for this app: an A-Z side index
 * bar for a RecyclerView list and a sticky group-title decoration; the index letter of a Chinese
 * name comes from its pinyin (pinyin4j).
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

/**
 * 带索引标签（如 "A"、"#"）的列表项
 */
public abstract class BaseIndexBean implements ISuspensionInterface {

    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
