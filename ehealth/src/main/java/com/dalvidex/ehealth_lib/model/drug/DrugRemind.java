/*
 * Holds one medicine reminder for a user: the drug and its usage, up to four reminder times,
 * repeat setting, ringtone, start date and on/off switch. All fields are stored as given, with no
 * parsing or checks. Every String field has a non-null default: "" for most, a fixed notice text
 * for tips and "0" for reminderSwitch. As a result, a bean built with the no-argument constructor
 * returns no null from any getter until a setter passes one in. Each boolean flag has two accessor
 * pairs that read and write the same field, so callers using either naming style see one value.
 */
package com.dalvidex.ehealth_lib.model.drug;

/**
 * 药品提醒数据结构
 *
 */
public class DrugRemind {
    //用户编号
    private String userId = "";
    //药品提示文字
    private String tips = "温馨提示";
    //药品名称
    private String medicalName = "";
    //用法用量
    private String usage = "";
    //提醒时间1
    private String firstReminderTime = "";
    //提醒时间2
    private String secondReminderTime = "";
    //提醒时间3
    private String thirdReminderTime = "";
    //提醒时间4
    private String fourthReminderTime = "";
    //提醒内容
    private String remindContent = "";
    //患者姓名
    private String patientName = "";
    //用户姓名
    private String userName = "";
    //提醒周期
    private String reminderRepeat = "";
    //提示音标题
    private String reminderRingtoneTitle = "";
    //提示音路径
    private String reminderRingtoneUri = "";
    //处方单ID
    private String drugId = "";
    //提示起始日期
    private String startDate = "";
    //是否打开提醒开关
    private String reminderSwitch = "0";
    //是否可用 true:可用 false:不可用。
    private boolean isUsable = false;
    //是否首次响铃
    private boolean isFirstRing = false;

    /**
     * Copies all nineteen arguments in with no checks, so any null passed here replaces the
     * non-null field defaults. The seventeen String parameters sit side by side, so swapping two
     * of them still compiles but stores values in the wrong fields.
     */
    public DrugRemind(String userId, String tips, String medicalName, String usage, String firstReminderTime,
                      String secondReminderTime, String thirdReminderTime, String fourthReminderTime,
                      String remindContent, String patientName, String userName, String reminderRepeat, String reminderRingtoneTitle,
                      String reminderRingtoneUri, String drugId, String startDate, String reminderSwitch, boolean isUsable,
                      boolean isFirstRing) {
        this.userId = userId;
        this.tips = tips;
        this.medicalName = medicalName;
        this.usage = usage;
        this.firstReminderTime = firstReminderTime;
        this.secondReminderTime = secondReminderTime;
        this.thirdReminderTime = thirdReminderTime;
        this.fourthReminderTime = fourthReminderTime;
        this.remindContent = remindContent;
        this.patientName = patientName;
        this.userName = userName;
        this.reminderRepeat = reminderRepeat;
        this.reminderRingtoneTitle = reminderRingtoneTitle;
        this.reminderRingtoneUri = reminderRingtoneUri;
        this.drugId = drugId;
        this.startDate = startDate;
        this.reminderSwitch = reminderSwitch;
        this.isUsable = isUsable;
        this.isFirstRing = isFirstRing;
    }

    /**
     * Leaves every field at its declared default. For example, reminderSwitch is "0" and isUsable
     * and isFirstRing are false.
     */
    public DrugRemind() {

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * This is the first of four reminder-time slots. Each slot holds whatever string is set, with
     * no time-format check. A slot that is never set stays "".
     */
    public String getFirstReminderTime() {
        return firstReminderTime;
    }

    public void setFirstReminderTime(String firstReminderTime) {
        this.firstReminderTime = firstReminderTime;
    }

    public String getSecondReminderTime() {
        return secondReminderTime;
    }

    public void setSecondReminderTime(String secondReminderTime) {
        this.secondReminderTime = secondReminderTime;
    }

    public String getThirdReminderTime() {
        return thirdReminderTime;
    }

    public void setThirdReminderTime(String thirdReminderTime) {
        this.thirdReminderTime = thirdReminderTime;
    }

    public String getFourthReminderTime() {
        return fourthReminderTime;
    }

    public void setFourthReminderTime(String fourthReminderTime) {
        this.fourthReminderTime = fourthReminderTime;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The repeat setting is free text. Nothing here limits which values are allowed.
     */
    public String getReminderRepeat() {
        return reminderRepeat;
    }

    public void setReminderRepeat(String reminderRepeat) {
        this.reminderRepeat = reminderRepeat;
    }

    public String getReminderRingtoneTitle() {
        return reminderRingtoneTitle;
    }

    public void setReminderRingtoneTitle(String reminderRingtoneTitle) {
        this.reminderRingtoneTitle = reminderRingtoneTitle;
    }

    /**
     * The ringtone location is kept as a plain string, not parsed, so a malformed value is only
     * noticed by whatever code later reads it.
     */
    public String getReminderRingtoneUri() {
        return reminderRingtoneUri;
    }

    public void setReminderRingtoneUri(String reminderRingtoneUri) {
        this.reminderRingtoneUri = reminderRingtoneUri;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The switch is a String, not a boolean. It defaults to "0" and the setter accepts any text,
     * so callers must agree on which strings mean on and off.
     */
    public String getReminderSwitch() {
        return reminderSwitch;
    }

    public void setReminderSwitch(String reminderSwitch) {
        this.reminderSwitch = reminderSwitch;
    }

    /**
     * isUsable() and getIsUsable() return the same field, and setUsable and setIsUsable both write
     * it. A change made through one pair shows through the other.
     */
    public boolean isUsable() {
        return isUsable;
    }

    public void setUsable(boolean usable) {
        isUsable = usable;
    }

    /**
     * The same two-pair arrangement applies to isFirstRing: isFirstRing/setFirstRing and
     * getIsFirstRing/setIsFirstRing share one field.
     */
    public boolean isFirstRing() {
        return isFirstRing;
    }

    public void setFirstRing(boolean firstRing) {
        isFirstRing = firstRing;
    }

    /**
     * Returns exactly what isUsable() returns; this is the getIs-prefixed spelling of the same
     * read.
     */
    public boolean getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(boolean usable) {
        isUsable = usable;
    }

    /**
     * Returns exactly what isFirstRing() returns. Changing one accessor pair without the other
     * would make the two spellings disagree.
     */
    public boolean getIsFirstRing() {
        return isFirstRing;
    }

    public void setIsFirstRing(boolean firstRing) {
        isFirstRing = firstRing;
    }
}
