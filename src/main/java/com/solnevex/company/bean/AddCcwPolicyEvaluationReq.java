package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. Primitive fields default
 * to 0, which matches none of the 1/2 flag codes, so an unset flag stays distinguishable.
 */
@Data
public class AddCcwPolicyEvaluationReq implements Serializable {

    private String companyId;

    /**
     * This field is boxed, so it can stay null. Every count and amount below is primitive and is
     * sent as 0 if never set.
     */
    private Long parkId;

    /**
     * 产业类型：集成电路设计 软件开发
     */
    private String industry;

    /**
     * 创业者姓名
     */
    private String cusName;

    /**
     * 成立时间
     */
    private String establishmentTime;

    /**
     * 专利数
     */
    private int ipCount1;

    /**
     * 软著数
     */
    private int ipCount2;

    /**
     * 总人数
     */
    private int totalEmployees;

    /**
     * 科技人员数
     */
    private int totalSci;

    /**
     * 本科以上工程类人才 1 有 2 无
     */
    private int isParticipate;

    /**
     * 大专以上学历 人数 大于 员工总数的三分之二 1 大于 2 小于
     */
    private int bachelorDegree;
    /**
     * 最近一年、第一年度资产总额
     */
    private double netAssets1;

    /**
     * 最近一年、第一年度 主营业务收入
     */
    private double salesRevenue1;

    /**
     * 最近一年、第一年度 研发费用总额
     */
    private double yffy1;


    /**
     * 第二年 资产总额
     */
    private double netAssets2;

    /**
     * 第二年度 主营业务收入
     */
    private double salesRevenue2;

    /**
     * 第二年度 研发费用总额
     */
    private double yffy2;


    /**
     * 第三年 资产总额
     */
    private double netAssets3;

    /**
     * 第三年 主营业务收入
     */
    private double salesRevenue3;

    /**
     * 第三年 研发费用总额
     */
    private double yffy3;

    /**
     * 三年研发费用合计
     */
    private double threeYearTotalAmounts;

    /**
     * 在孵期间研发费用总额
     */
    private double zhAmounts;

    /**
     * 申报期间前两年研发费用总额
     */
    private double baseAmounts;

    /**
     * 研发活动 1 是 2 否
     */
    private int yfactivities;

    /**
     * 上年营收成人民币
     */
    private double lastYearTotalIncome;

    /**
     * 近三年是否有营收 1 是 2 否
     */
    private double lastYearTotalIncomeH;

    /**
     * 签订重返协议 1 是 2否
     */
    private int isSignAgreement;
}
