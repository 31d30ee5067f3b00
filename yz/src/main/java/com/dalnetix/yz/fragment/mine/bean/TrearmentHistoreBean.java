package com.dalnetix.yz.fragment.mine.bean;

/**
 * 体检历史预约记录(myExaminationHistoryRecord4APP)：与进行中的体检预约同一结构
 */
public class TrearmentHistoreBean extends WillTreatmentBean {
}
