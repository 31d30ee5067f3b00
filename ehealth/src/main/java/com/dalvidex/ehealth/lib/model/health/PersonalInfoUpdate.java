/*
 * Wraps a PersonalInfo's values in a QueryParam and tags it with the code string of an UpdateType
 * constant, which is stored in lx. The constructor reads from both arguments at once, so neither
 * may be null.
 */
package com.dalvidex.ehealth.lib.model.health;

public class PersonalInfoUpdate {

	public static class QueryParam extends PersonalInfo{

		private static final long serialVersionUID = 5102414676741398418L;

		public QueryParam(PersonalInfo pEntity, UpdateType type) {

			super.setEmpi(pEntity.getEmpi());
			super.setXm(pEntity.getXm());
			super.setSfzh(pEntity.getSfzh());
			super.setCsrq(pEntity.getCsrq());
			super.setLxdh(pEntity.getLxdh());
			super.setMz(pEntity.getMz());
			super.setXx(pEntity.getXx());
			super.setRh(pEntity.getRh());
			super.setXl(pEntity.getXl());
			super.setZy(pEntity.getZy());
			super.setHyzk(pEntity.getHyzk());
			super.setSg(pEntity.getSg());
			super.setTz(pEntity.getTz());
			super.setXw(pEntity.getXw());
			super.setYw(pEntity.getYw());
			super.setTw(pEntity.getTw());
			super.setGzdw(pEntity.getGzdw());
			super.setJtdz1(pEntity.getJtdz1());
			super.setJtdz2(pEntity.getJtdz2());
			super.setJtdz3(pEntity.getJtdz3());
			super.setJtdz4(pEntity.getJtdz4());
			super.setJtdz5(pEntity.getJtdz5());
			super.setJtdz(pEntity.getJtdz());
			super.setJdsq(pEntity.getJdsq());
			super.setJdsqbm(pEntity.getJdsqbm());

			// Field initializers run before this body, even though lx is declared below it, so the
			// "" default is always replaced here; passing 新增 stores "2".
			lx = type.getUpdateType();

		}

		public String lx = "";

		public String getLx() {
			return lx;
		}

		public void setLx(String lx) {
			this.lx = lx;
		}

	}

	public enum UpdateType{

		/**
		 * getUpdateType returns the code string given to each constant, and QueryParam copies it
		 * into lx: 修改 gives "1".
		 */
		修改("1"),

		新增("2");

		UpdateType(String updateType) {

			this.updateType = updateType;

		}

		/**
		 * This field is package-private and not final, so other code in this package can reassign
		 * a constant's code after class loading.
		 */
		String updateType;

		public String getUpdateType() {
			return updateType;
		}

	}

}
