/*
 * A serializable node for a list or tree of labelled items; nesting comes from the children list
 * and the parentId/id pair. Lombok @Data generates the accessors, equals and hashCode, but keeps
 * the hand-written toString.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CompanyMode implements Serializable {
    private String parentId;
    private String id;

    private String text;        //名称
    private String value;       //id
    private String isexpand;    //是否关闭
    private boolean hasChildren; //是否有子节点
    private String icon;          //web 图标
    private int resIcon;        //本地图片
    private String title;       //标题
    private String level;       //所在层级：0 0-0-0

    private String sort;            //排序
    private String attrKey;
    private String attrValue;
    private String company_id;
    /**
     * The generated equals and hashCode compare this list, so they walk the whole subtree; the
     * tree must not contain a cycle.
     */
    private List<CompanyMode> children;

    private String extend1;     //提示
    private boolean extend2;    //个人中心下_false or 企业中心下_true / 是否生日提醒关闭
    private String extend3;     //公司名称
    private String extend4;     //公司ID

    private String message_code;//是否签约
    private int is_having_new;

    /**
     * This starts true, unlike the other booleans. Lombok names its accessors isShow() and
     * setShow(), and names the ones for isAdd isAdd() and setAdd().
     */
    private boolean isShow = true;

    private int num;    //item个数
    private boolean isAdd;  //是否添加标签

    private boolean canClick;
    private int index;  //item位置
    private int idType; //item类型: 0公告 1新闻、展会、招聘

    public CompanyMode() {
    }

    /**
     * This sets only these four fields; every other field keeps its default, and isShow stays
     * true.
     */
    public CompanyMode(String text, String title, int index, int idType) {
        this.text = text;
        this.title = title;
        this.index = index;
        this.idType = idType;
    }

    /**
     * This prints only the first ten fields plus index, and leaves out children, so nested nodes
     * never appear in the text.
     */
    @Override
    public String toString() {
        return "CompanyMode{" +
                "parentId='" + parentId + '\'' +
                ", id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", value='" + value + '\'' +
                ", isexpand='" + isexpand + '\'' +
                ", hasChildren=" + hasChildren +
                ", icon='" + icon + '\'' +
                ", resIcon=" + resIcon +
                ", title='" + title + '\'' +
                ", index=" + index +
                '}';
    }
}
