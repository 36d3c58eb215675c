/*
 * Plain data holder for one province row with seven string fields, filled through the full
 * constructor or setters without validation. Cities refer to a province through the same
 * province_id code. The first-letter value lives in the field fir_letter but is reached only
 * through getF_letter and setF_letter, so bean-style tools that derive names from accessors see
 * that property as f_letter.
 */
package com.prisalin.app.bean;

public class Province {
	
		/**
		 * 省编码
		 */
		private String province_id;
		/**
		 * 省名称
		 */
		private String province_name;
		/**
		 * 简称
		 */
		private String mini_name;
		/**
		 * 大区
		 */
		private String big_area;
		/**
		 * 是否范围外（1：是 0：否）备注中描述范围外以的异常签收的处理规则
		 */
		private String is_beyond;
		/**
		 * 首字母
		 */
		private String fir_letter;
		/**
		 * 是否有效（1：有效 0：无效）
		 */
		private String is_delete;
		public Province() {
			super();
		}
		/**
		 * The f_letter parameter is stored in fir_letter; the order is code, name, short name,
		 * area, beyond flag, first letter, valid flag, all strings, so a misordered call still
		 * compiles.
		 */
		public Province(String province_id, String province_name,String mini_name,
				String big_area, String is_beyond, String f_letter,String is_delete) {
			super();
			this.province_id = province_id;
			this.province_name = province_name;
			this.mini_name = mini_name;
			this.big_area = big_area;
			this.is_beyond = is_beyond;
			this.fir_letter = f_letter;
			this.is_delete = is_delete;
		}
		public String getProvince_id() {
			return province_id;
		}
		public void setProvince_id(String province_id) {
			this.province_id = province_id;
		}
		public String getProvince_name() {
			return province_name;
		}
		public void setProvince_name(String province_name) {
			this.province_name = province_name;
		}
		public String getMini_name() {
			return mini_name;
		}
		public void setMini_name(String mini_name) {
			this.mini_name = mini_name;
		}
		public String getBig_area() {
			return big_area;
		}
		public void setBig_area(String big_area) {
			this.big_area = big_area;
		}
		public String getIs_beyond() {
			return is_beyond;
		}
		public void setIs_beyond(String is_beyond) {
			this.is_beyond = is_beyond;
		}
		/**
		 * Returns fir_letter; there is no getFir_letter accessor.
		 */
		public String getF_letter() {
			return fir_letter;
		}
		public void setF_letter(String f_letter) {
			this.fir_letter = f_letter;
		}
		public String getIs_delete() {
			return is_delete;
		}
		public void setIs_delete(String is_delete) {
			this.is_delete = is_delete;
		}
}
