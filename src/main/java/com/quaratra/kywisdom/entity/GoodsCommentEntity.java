/*
 * Carries a list of comments plus comment counts, with every count kept as a String. The outer
 * class mixes public fields with accessors, and commentNum1 to commentNum4 have no accessors, so
 * they are read and written directly. In CommentsBean, the accessor names are snake_case while the
 * fields they reach are camelCase.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class GoodsCommentEntity {

    /**
     * Stored by reference through setComments, and null until set.
     */
    public List<CommentsBean> comments;
    /**
     * The field name starts with a capital letter, yet its accessors are getBadNumber and
     * setBadNumber. Nothing here keeps the Number fields and commentNum1 to commentNum4 consistent
     * with each other.
     */
    public String BadNumber;
    public String commonlyNumber;
    public String goodNumber;

    public String commentNum1; // 1好
    public String commentNum2; // 1中
    public String commentNum3; // 1差
    public String commentNum4; // 1有图

    public String getBadNumber() {
        return BadNumber;
    }

    public void setBadNumber(String BadNumber) {
        this.BadNumber = BadNumber;
    }

    public String getCommonlyNumber() {
        return commonlyNumber;
    }

    public void setCommonlyNumber(String commonlyNumber) {
        this.commonlyNumber = commonlyNumber;
    }

    public String getGoodNumber() {
        return goodNumber;
    }

    public void setGoodNumber(String goodNumber) {
        this.goodNumber = goodNumber;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Static, so it can be built without a GoodsCommentEntity. commentScore is a String, so
     * callers must parse it before any numeric comparison.
     */
    public static class CommentsBean {

        public String commentContent;
        public String commentId;
        public String commentScore;
        public String time;
        public String userHeadimg;
        public String userNickname;
        public List<String> commentImg;

        /**
         * The accessor is named getComment_content but reads the field commentContent. Code that
         * uses the getter and code that reads the public field see the same value under different
         * names.
         */
        public String getComment_content() {
            return commentContent;
        }

        public void setComment_content(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getComment_id() {
            return commentId;
        }

        public void setComment_id(String commentId) {
            this.commentId = commentId;
        }

        public String getComment_score() {
            return commentScore;
        }

        public void setComment_score(String commentScore) {
            this.commentScore = commentScore;
        }

        /**
         * getInsert_time and setInsert_time read and write the field named time; there is no field
         * called insert_time.
         */
        public String getInsert_time() {
            return time;
        }

        public void setInsert_time(String time) {
            this.time = time;
        }

        public String getUser_headimg() {
            return userHeadimg;
        }

        public void setUser_headimg(String userHeadimg) {
            this.userHeadimg = userHeadimg;
        }

        public String getUser_nickname() {
            return userNickname;
        }

        public void setUser_nickname(String userNickname) {
            this.userNickname = userNickname;
        }

        /**
         * Returns the list reference stored by setComment_img, with no copy, so changes to it show
         * through commentImg too.
         */
        public List<String> getComment_img() {
            return commentImg;
        }

        public void setComment_img(List<String> commentImg) {
            this.commentImg = commentImg;
        }
    }
}
