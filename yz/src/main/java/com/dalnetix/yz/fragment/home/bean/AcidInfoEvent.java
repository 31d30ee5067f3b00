/*
 * Plain holder carrying a person's ID card number and name, set and read through its getters and
 * setters with no checks.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * 核酸检测结果页收到的人员信息(EventBus)
 */
public class AcidInfoEvent {
    private String idCard;
    private String name;

    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
