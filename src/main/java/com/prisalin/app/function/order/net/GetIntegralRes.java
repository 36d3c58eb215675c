/*
 * Response model whose body, BodyBean, holds a numeric status code, a message and a DataBean of
 * point figures for one user. DataBean stores several int counters together with ids, creator and
 * modifier names, and long timestamps. The classes are accessors only, with no logic. Nothing here
 * checks how the counters relate to each other, such as whether total equals usable plus used.
 * Reading code and then data is left to callers.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

public class GetIntegralRes extends BaseVerifyRes<GetIntegralRes.BodyBean> {


    public static class BodyBean {

        /**
         * A primitive, so it stays 0 when never set, never null.
         */
        private int code;
        /**
         * May be null when never set. getData returns it as is, so callers must check it before
         * reading balances.
         */
        private DataBean data;
        private String message;

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Static nested inside BodyBean. Ids, userId and the two timestamps are long, while the
         * counters and pointSystemId are int.
         */
        public static class DataBean {

            private String createBy;
            /**
             * The creator and modifier are stored as names in strings, and their times as longs
             * whose unit is not fixed here.
             */
            private long createTime;
            /**
             * These counts are independent ints. None is derived from another in this class, and
             * each defaults to 0 when never set.
             */
            private int expired;
            private int frozen;
            private long id;
            private int locked;
            private String modifyBy;
            private long modifyTime;
            private int pointSystemId;
            private int state;
            private int total;
            private int usable;
            private int used;
            private long userId;

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setExpired(int expired) {
                this.expired = expired;
            }

            public void setFrozen(int frozen) {
                this.frozen = frozen;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setLocked(int locked) {
                this.locked = locked;
            }

            public void setModifyBy(String modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setPointSystemId(int pointSystemId) {
                this.pointSystemId = pointSystemId;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setUsable(int usable) {
                this.usable = usable;
            }

            public void setUsed(int used) {
                this.used = used;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getExpired() {
                return expired;
            }

            public int getFrozen() {
                return frozen;
            }

            public long getId() {
                return id;
            }

            public int getLocked() {
                return locked;
            }

            public String getModifyBy() {
                return modifyBy;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public int getPointSystemId() {
                return pointSystemId;
            }

            public int getState() {
                return state;
            }

            public int getTotal() {
                return total;
            }

            public int getUsable() {
                return usable;
            }

            public int getUsed() {
                return used;
            }

            public long getUserId() {
                return userId;
            }
        }
    }

}
