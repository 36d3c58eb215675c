/*
 * Pairs a label bean with the user's selection flag. EvaluateLabelAdapter reads both to draw a
 * cell. Subclasses may override getData to build the bean instead of storing it.
 */
package com.prisalin.app.function.evaluate.net;

/**
 * A rating or complaint label and whether the user has selected it.
 */
public class ScoreComment {
    /**
     * May be null, in which case the adapter shows no text.
     */
    private DataBean data;
    /**
     * False until setSelect(true) is called. It decides both the highlight and the text colour.
     */
    private boolean select;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class DataBean {
        private String complainReason;
        private String complainCode;
        private String name;
        /**
         * Has a getter but no setter in this class.
         */
        private String subComplainCode;

        public String getComplainReason() {
            return complainReason;
        }

        public void setComplainReason(String complainReason) {
            this.complainReason = complainReason;
        }

        public String getComplainCode() {
            return complainCode;
        }

        public void setComplainCode(String complainCode) {
            this.complainCode = complainCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubComplainCode() {
            return subComplainCode;
        }
    }
}
