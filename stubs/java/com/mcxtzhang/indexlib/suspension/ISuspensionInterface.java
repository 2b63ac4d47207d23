/*
 * Replacement for the mcxtzhang indexlib (com.mcxtzhang.indexlib), for this app: an A-Z side index
 * bar for a RecyclerView list and a sticky group-title decoration; the index letter of a Chinese
 * name comes from its pinyin (pinyin4j).
 */
package com.mcxtzhang.indexlib.suspension;

/**
 * 列表项在分组标题里的样子：是否显示标题，以及标题文字（分组依据）
 */
public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}
