/*
 * Plain data holder for one city row: six string fields set through the full constructor or one
 * setter each, with no checks, so nulls or any text are kept as given. The city's province is
 * referenced only by the province_id code, and the yes/no flags stay strings such as "1" or "0"
 * rather than booleans.
 */
package com.prisalin.app.bean;

public class City {

	/**
	 * 市编码
	 */
	private String city_id;
	/**
	 * 市名称
	 */
	private String city_name;
	/**
	 * 省编码
	 */
	private String province_id;
	/**
	 * 是否范围外（1：是 0：否）备注中描述范围外以的异常签收的处理规则。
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
	 * Arguments are stored in declaration order, and since all are strings a swapped pair still
	 * compiles, so callers must keep the order city code, name, province code, beyond flag, first
	 * letter, valid flag.
	 */
	public City(String city_id, String city_name, String province_id,
			String is_beyond, String fir_letter, String is_delete) {
		super();
		this.city_id = city_id;
		this.city_name = city_name;
		this.province_id = province_id;
		this.is_beyond = is_beyond;
		this.fir_letter = fir_letter;
		this.is_delete = is_delete;
	}
	/**
	 * Leaves every field null until the setters fill it.
	 */
	public City() {
		super();
	}
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getProvince_id() {
		return province_id;
	}
	public void setProvince_id(String province_id) {
		this.province_id = province_id;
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
