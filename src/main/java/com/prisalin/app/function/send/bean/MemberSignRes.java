/*
 * Response for the sign-in task: BaseVerifyRes wraps RspBean of BodyBean. BodyBean describes one
 * event with its code, name, type, status, progress, award fields, remaining and signed counts,
 * and two lists of RulesBean. toString prints every field, including both rule lists.
 */
package com.prisalin.app.function.send.bean;

import com.prisalin.app.function.address.bean.RspBean;

import java.util.List;

/**
 * 签到-福币--签到任务
 */

public class MemberSignRes extends BaseVerifyRes<RspBean<MemberSignRes.BodyBean>> {


    /**
     * eventCode : SIGN17
     * eventName : 签到日历
     * eventType : 1
     * eventTypeDesc : 基础任务
     * rules : [{"rule":"每日签到","ruleCode":"","type":"1","value":15}]
     * eventStatus : 0
     * signTaskProgress : 1/9
     * signTaskAward : 15
     * extraAwardType : 2
     * surplusCount : 7
     * signNum : 2
     */

    public static class BodyBean {
        private String eventCode;
        private String eventName;
        /**
         * eventType, surplusCount and signNum are boxed Integers, so a field missing from the data
         * stays null. Unboxing such a null into an int throws NullPointerException.
         */
        private Integer eventType;
        private String eventTypeDesc;
        /**
         * eventStatus, signTaskAward and extraAwardType are Strings even where the sample shows
         * numbers (eventStatus 0, signTaskAward 15). Callers must compare them as text or parse
         * them.
         */
        private String eventStatus;
        /**
         * Holds both numbers in one String, such as "1/9". Splitting on '/' gives 1 and 9, but
         * nothing here does that split.
         */
        private String signTaskProgress;
        private String signTaskAward;
        private String extraAwardType;
        private Integer surplusCount;
        private Integer signNum;

        /**
         * rules and extraRules share the RulesBean element type, and either list is null if never
         * set. The getters return the stored list itself, so changing the returned list changes
         * the bean.
         */
        private List<RulesBean> rules;
        private List<RulesBean> extraRules;

        public String getEventCode() {
            return eventCode;
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventStatus() {
            return eventStatus;
        }

        public Integer getEventType() {
            return eventType;
        }

        public String getEventTypeDesc() {
            return eventTypeDesc;
        }

        public String getExtraAwardType() {
            return extraAwardType;
        }

        public List<RulesBean> getExtraRules() {
            return extraRules;
        }

        public List<RulesBean> getRules() {
            return rules;
        }

        public Integer getSignNum() {
            return signNum;
        }

        public String getSignTaskAward() {
            return signTaskAward;
        }

        public String getSignTaskProgress() {
            return signTaskProgress;
        }

        public Integer getSurplusCount() {
            return surplusCount;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setEventStatus(String eventStatus) {
            this.eventStatus = eventStatus;
        }

        public void setEventType(Integer eventType) {
            this.eventType = eventType;
        }

        public void setEventTypeDesc(String eventTypeDesc) {
            this.eventTypeDesc = eventTypeDesc;
        }

        public void setExtraAwardType(String extraAwardType) {
            this.extraAwardType = extraAwardType;
        }

        public void setExtraRules(List<RulesBean> extraRules) {
            this.extraRules = extraRules;
        }

        public void setRules(List<RulesBean> rules) {
            this.rules = rules;
        }

        public void setSignNum(Integer signNum) {
            this.signNum = signNum;
        }

        public void setSignTaskAward(String signTaskAward) {
            this.signTaskAward = signTaskAward;
        }

        public void setSignTaskProgress(String signTaskProgress) {
            this.signTaskProgress = signTaskProgress;
        }

        public void setSurplusCount(Integer surplusCount) {
            this.surplusCount = surplusCount;
        }

        /**
         * The output order differs from the field order: rules and extraRules come right after
         * eventTypeDesc. String fields are wrapped in single quotes and numeric ones are not, so a
         * null String prints as 'null'. Each list prints through its own toString. RulesBean does
         * not override toString, so its entries show class name and hash.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "eventCode='" + eventCode + '\'' +
                    ", eventName='" + eventName + '\'' +
                    ", eventType=" + eventType +
                    ", eventTypeDesc='" + eventTypeDesc + '\'' +
                    ", rules=" + rules +
                    ", extraRules=" + extraRules +
                    ", eventStatus='" + eventStatus + '\'' +
                    ", signTaskProgress='" + signTaskProgress + '\'' +
                    ", signTaskAward='" + signTaskAward + '\'' +
                    ", extraAwardType='" + extraAwardType + '\'' +
                    ", surplusCount=" + surplusCount +
                    ", signNum=" + signNum +
                    '}';
        }

        /**
         * One rule entry. All four fields are Strings, so the sample value 15 arrives as "15", and
         * ruleCode may be empty as in the sample.
         */
        public static class RulesBean {
            /**
             * rule : 每日签到
             * ruleCode :
             * type : 1
             * value : 15
             */

            private String rule;
            private String ruleCode;
            private String type;
            private String value;

            public String getRule() {
                return rule;
            }

            public String getRuleCode() {
                return ruleCode;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public void setRuleCode(String ruleCode) {
                this.ruleCode = ruleCode;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
