/*
 * One help-centre section: a title, an int icon and a list of question entries. Both classes
 * implement Serializable, so a section can be written out together with all its entries.
 */
package com.prisalin.app.function.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A help-centre section: title, icon and its questions with answers.
 */
public class HelpCenterBean implements Serializable {
    private String title;
    private int icon;
    /**
     * Null until setQuestions is called, since no constructor fills it.
     */
    private List<QuestionDetailBean> questions;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public List<QuestionDetailBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionDetailBean> questions) {
        this.questions = questions;
    }

    /**
     * Must be Serializable as well, because serializing a section writes every element of its
     * questions list, and a non-serializable element would make that fail.
     */
    public static class QuestionDetailBean implements Serializable {
        private String question;
        private String answer;
        private String remark;

        /**
         * Leaves remark null; use the three-argument form to set it.
         */
        public QuestionDetailBean(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }

        public QuestionDetailBean(String question, String answer, String remark) {
            this.question = question;
            this.answer = answer;
            this.remark = remark;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getRemark() {
            return remark;
        }
    }
}
