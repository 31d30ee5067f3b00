/*
 * Holds one titled row of three text columns as a serializable bean. The fields are public and
 * also reachable through getters and setters. The three subclasses shown reuse it unchanged.
 */
package com.dalvidex.ehealth_lib.model.health.disease.helper;

import java.io.Serializable;

public class Helper implements Serializable {

	private static final long serialVersionUID = 826469082186281495L;

	public String getTx1() {
		return tx1;
	}

	public String getTx2() {
		return tx2;
	}

	public String getTx3() {
		return tx3;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTx1(String tx1) {
		this.tx1 = tx1;
	}

	public void setTx2(String tx2) {
		this.tx2 = tx2;
	}

	public void setTx3(String tx3) {
		this.tx3 = tx3;
	}

	/**
	 * Every field starts null, and nothing here supplies defaults or checks values.
	 */
	public String title;
	public String tx1;
	public String tx2;
	public String tx3;

}
