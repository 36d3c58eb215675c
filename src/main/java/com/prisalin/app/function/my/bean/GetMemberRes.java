/*
 * Maps the member-info reply. BaseVerifyRes carries a BodyBean whose data holds two parts: the
 * growth grade (level, menu type, grade name) and the member record with its growth value.
 */
package com.prisalin.app.function.my.bean;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetMemberRes extends BaseVerifyRes<GetMemberRes.BodyBean> {
    public static class BodyBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Null when the JSON lacks growthGrade, so check it before reading the level or the
             * name.
             */
            private GrowthGrade growthGrade;
            private MembersBean members;

            public GrowthGrade getGrowthGrade() {
                return growthGrade;
            }

            public MembersBean getMembers() {
                return members;
            }

            public static class GrowthGrade {
                /**
                 * Reads 0 when the key is absent, because Gson leaves the int at its default.
                 */
                private int level;
                private String menuType;
                private String gradeName;

                public int getLevel() {
                    return level;
                }

                public String getMenuType() {
                    return menuType;
                }

                public String getGradeName() {
                    return gradeName;
                }
            }

            public static class MembersBean {
                /**
                 * Kept as the text the server sent; parse it before using it as a number.
                 */
                private String growthValue;

                public String getGrowthValue() {
                    return growthValue;
                }
            }
        }
    }
}
