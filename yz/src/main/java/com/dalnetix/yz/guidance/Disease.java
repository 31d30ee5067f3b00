/*
 * Holds one row of the disease table and is passed between screens as a Serializable extra. The
 * Cursor constructor reads the current row by column name, while the no-argument constructor and
 * the setters allow building one by hand. The string constants hold names of body regions as text
 * values.
 */
package com.dalnetix.yz.guidance;

import android.database.Cursor;

import java.io.Serializable;

public class Disease implements Serializable {

	/**
	 * A fixed serialVersionUID keeps instances passed in an Intent readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = -1408812121811606652L;
	
	/**
	 * Each constant holds the Chinese name of one body region.
	 */
	public static final String GENTIAL = "生殖部位";
	public final static String HEAD = "头部";
	public final static String CHEST = "胸部";
	public final static String BELLY = "腹部";
	public final static String LOIN = "腰部";
	public final static String LEG = "腿部";
	public final static String ARM = "上肢";
	public final static String FOOT = "足部";
	public final static String NECK = "颈部";
	public final static String BACKSIDE = "背部";
	public final static String HAND = "手部";
	public final static String BUNS = "臀部";
	public final static String BLOOD = "血液";

	/**
	 * id is not read by the Cursor constructor, so it stays 0 unless setId is called.
	 */
	private int id;
	private int orderId;
	private int diseaseId;
	private int crowdId;
	private String crowdName;
	private int bodyId;
	private String bodyName;
	private String diseaseName;
	private int departmentId;
	private String departmentName;
	/**
	 * isCommon keeps the int read from the database column and is not converted to a boolean.
	 */
	private int isCommon;
	/**
	 * baiduDepartmentId is kept as a string; GuideResultActivity sends it unchanged as the
	 * baiduDeptId request field.
	 */
	private String baiduDepartmentId;

	public Disease() {
	}

	/**
	 * Reads the row the cursor is currently on, so the caller must first move the cursor onto a
	 * row, as findAllDisease does with moveToNext. Each field is looked up by column name, so the
	 * column order in the table does not matter.
	 */
	public Disease(Cursor cursor) {
		departmentId = cursor
				.getInt(cursor.getColumnIndex("departmentId"));
		orderId = cursor
				.getInt(cursor.getColumnIndex("orderId"));
		diseaseId = cursor.getInt(cursor.getColumnIndex("diseaseId"));
		crowdId = cursor.getInt(cursor.getColumnIndex("crowdId"));
		crowdName = cursor.getString(cursor.getColumnIndex("crowdName"));
		bodyId = cursor.getInt(cursor.getColumnIndex("bodyId"));
		bodyName = cursor.getString(cursor.getColumnIndex("bodyName"));
		diseaseName = cursor.getString(cursor.getColumnIndex("diseaseName"));
		departmentName = cursor.getString(cursor
				.getColumnIndex("departmentName"));
		isCommon = cursor
				.getInt(cursor.getColumnIndex("isCommon"));
		baiduDepartmentId = cursor.getString(cursor
				.getColumnIndex("baiduDepartmentId"));
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getDiseaseId() {
		return diseaseId;
	}

	public void setDiseaseId(int diseaseId) {
		this.diseaseId = diseaseId;
	}

	public int getCrowdId() {
		return crowdId;
	}

	public void setCrowdId(int crowdId) {
		this.crowdId = crowdId;
	}

	public String getCrowdName() {
		return crowdName;
	}

	public void setCrowdName(String crowdName) {
		this.crowdName = crowdName;
	}

	public int getBodyId() {
		return bodyId;
	}

	public void setBodyId(int bodyId) {
		this.bodyId = bodyId;
	}

	public String getBodyName() {
		return bodyName;
	}

	public void setBodyName(String bodyName) {
		this.bodyName = bodyName;
	}

	public String getDiseaseName() {
		return diseaseName;
	}

	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}

	public int getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public int getIsCommon() {
		return isCommon;
	}

	public void setIsCommon(int isCommon) {
		this.isCommon = isCommon;
	}

	public String getBaiduDepartmentId() {
		return baiduDepartmentId;
	}

	public void setBaiduDepartmentId(String baiduDepartmentId) {
		this.baiduDepartmentId = baiduDepartmentId;
	}

}
