/*
 * Collects the parameters of a registration-summary request in public string fields. Both
 * constructors end in the ten-argument one, which copies the caller's values, fixes payMethod to
 * "02" and typeId to "1", and blanks returlUrl. oprUserId is added afterwards through
 * buildRegParam. reservationFrom is assigned nowhere here, so it stays null unless written
 * directly.
 */
package com.dalvidex.ehealth_lib.model.register.summary;

public class QueryParam {
    public String cardNo;//就诊卡号
    public String cardNoType;//就诊卡号类型
    public String hospitalCode;
    public String userId;//用户身份证号
    public String flow;
    public String oprUserId;//操作人员
    public String sectionId;//挂号专家id
    public String sessionId;
    public String reservationFrom;//预约来源
    public String scheduFlow;//就诊凭证流水号
    public String payMethod;//支付方式
    public String returlUrl;//诊间缴费返回链接
    public String typeId;
    public String cardPassword;//就诊卡密码
    public String name;//姓名
    public String phone;

    /**
     * @param flow 流水号，同时用作 scheduFlow
     */
    public QueryParam(String cardNo, String cardNoType, String hospitalCode, String userId, String flow, String sectionId, String sessionId, String cardPassword) {
        // Delegates with empty name and phone, so those fields hold "" rather than null.
        this(cardNo, cardNoType, hospitalCode, userId, flow, sectionId, sessionId, cardPassword, "", "");
    }

    public QueryParam(String cardNo, String cardNoType, String hospitalCode, String userId, String flow, String sectionId, String sessionId, String cardPassword, String name, String phone) {
        this.cardNo = cardNo;
        this.cardNoType = cardNoType;
        this.hospitalCode = hospitalCode;
        this.userId = userId;
        this.flow = flow;
        this.scheduFlow = flow;
        this.sectionId = sectionId;
        this.sessionId = sessionId;
        this.returlUrl = "";
        this.payMethod = "02";
        this.typeId = "1";
        this.cardPassword = cardPassword;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Sets the operator on this same instance and returns it for chaining. No copy is made.
     */
    public QueryParam buildRegParam(String oprUserId) {
        // Until this runs, oprUserId is null, and a second call replaces the earlier value.
        this.oprUserId = oprUserId;
        return this;
    }

}
