/*
 * Response tree for the message-list query, nested three levels deep: a status envelope with code,
 * message and remark; a DataBean with paging counters; and a list of ListBean entries. Every level
 * has getters, setters and a toString. Each toString concatenates the next level's toString, so
 * printing the top object prints every entry in the list.
 */
package com.prisalin.app.function.home.bean;

import java.util.List;

/**
 * 获取消息列表  res
 */
public class MessageListRes {

    /**
     * code : 200
     * message : 成功
     * remark : 成功
     */

    private int code;
    private String message;
    private String remark;
    /**
     * data stays null until setData is called, so getData() can return null, for example when the
     * envelope carries an error without a data object. Check it before reading the paging fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRemark() {
        return remark;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // String concatenation turns a null data into the text data=null rather than throwing.
        // String fields are wrapped in single quotes while the int code is not, so a missing
        // message prints as 'null'.
        return "MessageListRes{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", remark='" + remark + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Paging block. record, pageCount, currentPage and pageSize are ints that read as 0 when
     * absent, and list holds the ListBean entries. No relation between the counters, such as
     * currentPage being at most pageCount, is checked here.
     */
    public static class DataBean {

        private int record;
        private int pageCount;
        private int currentPage;
        private int pageSize;
        /**
         * list stays null until setList is called. getList returns the same List reference that
         * was stored, so any change made through it changes this object too.
         */
        private List<ListBean> list;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRecord() {
            return record;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRecord(int record) {
            this.record = record;
        }

        @Override
        public String toString() {
            // list is printed with the List's own toString, which for standard lists calls
            // ListBean.toString on each element. One call therefore dumps every field of every
            // entry.
            return "DataBean{" +
                    "record=" + record +
                    ", pageCount=" + pageCount +
                    ", currentPage=" + currentPage +
                    ", pageSize=" + pageSize +
                    ", list=" + list +
                    '}';
        }

        /**
         * One entry of the list, built from string fields plus one int. loginName has a field here
         * but does not appear among the sample keys above.
         */
        public static class ListBean {
            /**
             * msgId : 987194
             * msgType : D
             * content : xxxxxxxxx
             * isRead : 0
             * createTm : 2018-04-01 11:29:03
             * title : 999
             * statusType : 01
             * orderId :
             * mailNo :
             * url :
             */

            private String msgId;
            private String msgType;
            private String content;
            /**
             * isRead is an int rather than a boolean; the sample above shows 0. It also reads as 0
             * when the value is never set, so an unset entry cannot be told apart from one whose
             * value really is 0.
             */
            private int isRead;
            private String createTm;
            private String title;
            private String statusType;
            private String loginName;
            private String orderId;
            private String mailNo;
            private String url;

            public String getContent() {
                return content;
            }

            public String getCreateTm() {
                return createTm;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getMailNo() {
                return mailNo;
            }

            public String getMsgId() {
                return msgId;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getStatusType() {
                return statusType;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTm(String createTm) {
                this.createTm = createTm;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setStatusType(String statusType) {
                this.statusType = statusType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // Every string field, including empty ones such as orderId, mailNo and url in the
                // sample, is printed between single quotes. An empty value therefore shows as ''
                // and an unset one as 'null'.
                return "ListBean{" +
                        "msgId='" + msgId + '\'' +
                        ", msgType='" + msgType + '\'' +
                        ", content='" + content + '\'' +
                        ", isRead=" + isRead +
                        ", createTm='" + createTm + '\'' +
                        ", title='" + title + '\'' +
                        ", statusType='" + statusType + '\'' +
                        ", loginName='" + loginName + '\'' +
                        ", orderId='" + orderId + '\'' +
                        ", mailNo='" + mailNo + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
