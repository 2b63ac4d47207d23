/*
 * Describes one progress step, with progress id, node id, node name, an integer order, a service
 * id and a creation time kept as text. It is a serializable holder with no logic.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 *  服务进度 bean
 */
public class SellerCurrentPoress implements Serializable{

    /**
     * progress_id and progress_node_id are two separate ints; the bean enforces no relation
     * between them.
     */
    private int progress_id;
    private int progress_node_id;
    private String progress_node_name;
    /**
     * progress_order is only stored. Nothing here sorts by it, so callers that need steps in order
     * must sort the list themselves.
     */
    private int progress_order;
    private int service_id;
    private String created_time;

    public void setProgress_id(int progress_id) {
        this.progress_id = progress_id;
    }
    public int getProgress_id() {
        return progress_id;
    }

    public void setProgress_node_id(int progress_node_id) {
        this.progress_node_id = progress_node_id;
    }
    public int getProgress_node_id() {
        return progress_node_id;
    }

    public void setProgress_node_name(String progress_node_name) {
        this.progress_node_name = progress_node_name;
    }
    public String getProgress_node_name() {
        return progress_node_name;
    }

    public void setProgress_order(int progress_order) {
        this.progress_order = progress_order;
    }
    public int getProgress_order() {
        return progress_order;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }
    public int getService_id() {
        return service_id;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
    public String getCreated_time() {
        return created_time;
    }
}
