/*
 * Models the OCR reply as nested beans: Response wraps Result, and Result holds the word blocks
 * plus optional extracted data, which in turn holds contact info. ResolveError models the failure
 * shape. Every reference field stays null until it is set, and getOCRRequest's response handling
 * checks each level for null before reading deeper.
 */
package com.prisalin.app.common.orc.hawei;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Description：orc识别响应对象
 */
public class OCRResolveRes extends ResponseBean<OCRResolveRes.Response> {

    public static class Response {
        /**
         * A null result is treated by getOCRImageText as no text recognized.
         */
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public static class Result {

        /**
         * May be null. In that case, or when its contact info is null, getOCRImageText still
         * reports success, but with a null contact argument.
         */
        private ResolveExtractedData extractedData;
        /**
         * Defaults to 0 when unset. getOCRImageText reads the list size instead of this count.
         */
        private int wordsBlockCount;
        /**
         * getOCRImageText concatenates the words of these blocks in list order. A null or empty
         * list makes it report a failure.
         */
        private List<ResolveWord> wordsBlockList;

        public ResolveExtractedData getExtracted_data() {
            return extractedData;
        }

        public int getWords_block_count() {
            return wordsBlockCount;
        }

        public List<ResolveWord> getWords_block_list() {
            return wordsBlockList;
        }

        public void setExtracted_data(ResolveExtractedData extractedData) {
            this.extractedData = extractedData;
        }

        public void setWords_block_count(int wordsBlockCount) {
            this.wordsBlockCount = wordsBlockCount;
        }

        public void setWords_block_list(List<ResolveWord> wordsBlockList) {
            this.wordsBlockList = wordsBlockList;
        }
    }

    /**
     * An alternative shape for the same reply text, with two plain string fields that stay null
     * unless set.
     */
    public static class ResolveError {
        private String errorCode;
        private String errorMsg;

        public String getError_code() {
            return errorCode;
        }

        public String getError_msg() {
            return errorMsg;
        }

        public void setError_code(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setError_msg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    public static class ResolveWord {
        /**
         * Kept as a plain list of boxed integers. No size is enforced here.
         */
        private List<Integer> location;
        private String words;

        public List<Integer> getLocation() {
            return location;
        }

        public String getWords() {
            return words;
        }

        public void setLocation(List<Integer> location) {
            this.location = location;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

    /**
     * A single wrapper level between Result and the contact info, which getOCRImageText checks for
     * null separately.
     */
    public static class ResolveExtractedData {
        private ResolveContactInfo contactInfo;

        public ResolveContactInfo getContact_info() {
            return contactInfo;
        }

        public void setContact_info(ResolveContactInfo contactInfo) {
            this.contactInfo = contactInfo;
        }
    }

    /**
     * Passed unchanged to ResolveCallBack.onSuccess. Any field that was not set stays null, so
     * consumers must check each one.
     */
    public static class ResolveContactInfo {
        private String city;
        private String detailAddress;
        private String district;
        private String name;
        private String phone;
        private String province;

        public String getCity() {
            return city;
        }

        public String getDetail_address() {
            return detailAddress;
        }

        public String getDistrict() {
            return district;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDetail_address(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
