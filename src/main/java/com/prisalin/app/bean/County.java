/*
 * Plain data holder for one county row, shaped like City: six string fields written by the full
 * constructor or single setters with no validation, with the parent city referenced by its code in
 * city_id. Flags such as is_beyond and is_delete are kept as the strings "1" or "0", so
 * comparisons on them are string comparisons.
 */
package com.prisalin.app.bean;

public class County {

	/**
	 * 县编码
	 */
	private String county_id;
	/**
	 * 县名称
	 */
	private String county_name;
	/**
	 * 市编码
	 */
	private String city_id;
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
	/**
	 * All fields start null with this constructor.
	 */
	public County() {
		super();
	}
	/**
	 * Every parameter is a String, so the compiler cannot catch arguments in the wrong order; the
	 * order is county code, name, city code, beyond flag, first letter, valid flag.
	 */
	public County(String county_id, String county_name, String city_id,
			String is_beyond, String fir_letter, String is_delete) {
		super();
		this.county_id = county_id;
		this.county_name = county_name;
		this.city_id = city_id;
		this.is_beyond = is_beyond;
		this.fir_letter = fir_letter;
		this.is_delete = is_delete;
	}
	public String getCounty_id() {
		return county_id;
	}
	public void setCounty_id(String county_id) {
		this.county_id = county_id;
	}
	public String getCounty_name() {
		return county_name;
	}
	public void setCounty_name(String county_name) {
		this.county_name = county_name;
	}
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public String getIs_beyond() {
		return is_beyond;
	}
	public void setIs_beyond(String is_beyond) {
		this.is_beyond = is_beyond;
	}
	public String getFir_letter() {
		return fir_letter;
	}
	public void setFir_letter(String fir_letter) {
		this.fir_letter = fir_letter;
	}
	public String getIs_delete() {
		return is_delete;
	}
	public void setIs_delete(String is_delete) {
		this.is_delete = is_delete;
	}
}
