/*
 * Returns three name and code pairs in a fixed order: province, then city, then county.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Result of ChooseAreaDialog: names and codes of province, city and county.
 */
public interface ChooseAreaDismissListener {

    void onDismiss(String provinceName, String provinceCode, String cityName, String cityCode, String countyName, String countyCode);
}
