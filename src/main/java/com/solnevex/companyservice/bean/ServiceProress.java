/*
 * Groups a service's progress list with its comment state: an is_commented int code, an optional
 * ServiceComment and a list of ServiceProressItem entries, all behind plain accessors.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceProress implements Serializable {

    private int is_commented;
    /**
     * Nothing here ties comment to is_commented; comment can be null whatever the flag holds.
     */
    private ServiceComment comment;
    private List<ServiceProressItem> progress_list;

    public int getIs_commented() {
        return is_commented;
    }

    public void setIs_commented(int is_commented) {
        this.is_commented = is_commented;
    }

    public ServiceComment getComment() {
        return comment;
    }

    public void setComment(ServiceComment comment) {
        this.comment = comment;
    }

    public List<ServiceProressItem> getProgress_list() {
        return progress_list;
    }

    public void setProgress_list(List<ServiceProressItem> progress_list) {
        this.progress_list = progress_list;
    }
}
