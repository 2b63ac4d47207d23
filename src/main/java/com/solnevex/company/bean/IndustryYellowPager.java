/*
 * Groups company entries under one industry name in a serializable holder, with Lombok @Data
 * supplying accessors, equality and toString.
 */
package com.solnevex.company.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class IndustryYellowPager implements Serializable {

    private String industryName;
    private List<IndustryCompanyInfo> list;

    /**
     * Non-static inner class, so each instance is tied to an enclosing IndustryYellowPager, and
     * Java serialization of one also writes that outer object.
     */
    @Data
    public class IndustryCompanyInfo implements Serializable{

        private String bulidingName;
        private String companyId;
        private String companyImage;
        private String companyLogo;
        private String companyName;
        private String companyShortName;
        private String industryLabel;

    }

}
