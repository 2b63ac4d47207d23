package com.belvivo.solnevex.ui.fragment.search;

import com.solnevex.library.base.BaseFragment;

/**
 * 主页搜索各分类页面的基类：HomeSearchActivity 按当前页调用 search(关键词)。
 * Each page keeps its own last keyword and loads its list on search; the other hooks are those of
 * BaseFragment (inflaterView, initBundle, initData, initWidget).
 */
public abstract class SearchBaseFragment extends BaseFragment {

    /**
     * 按关键词搜索
     *
     * @param filter 搜索关键词
     */
    public abstract void search(String filter);
}
