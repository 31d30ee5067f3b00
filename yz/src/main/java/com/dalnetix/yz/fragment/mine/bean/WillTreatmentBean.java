/*
 * Models the response of the health-check appointment request: code, msg and a list of entries
 * with item name, date, price, person name, task id and status, all as strings.
 * TrearmentHistoreBean extends this class without changes, so any field added or renamed here also
 * changes how history records are read.
 */
package com.dalnetix.yz.fragment.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 体检预约记录(myExaminationRecord4APP)
 */
public class WillTreatmentBean {
    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Null until set; an absent list is distinct from an empty one.
     */
    public List<DataDTO> getData() { return data; }
    public void setData(List<DataDTO> data) { this.data = data; }

    /**
     * Serializable so a single entry can travel in an Intent or Bundle; the outer response is not.
     */
    public static class DataDTO implements Serializable {
        private String itemName;
        private String appointmentDate;
        private String price;
        private String name;
        private String taskId;
        private String status;

        public String getItemName() { return itemName; }
        public void setItemName(String itemName) { this.itemName = itemName; }
        public String getAppointmentDate() { return appointmentDate; }
        public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTaskId() { return taskId; }
        public void setTaskId(String taskId) { this.taskId = taskId; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
    }
}
