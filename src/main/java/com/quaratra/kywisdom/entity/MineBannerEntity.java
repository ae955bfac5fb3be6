/*
 * Wraps a list of banner entries plus a list of strings. The banner list and every BannerBean
 * field are public, and they also have getters and setters that read and write those same fields,
 * so direct access and accessor calls always see the same value. strings, declared after the
 * nested class, has no accessor.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class MineBannerEntity {

    /**
     * The public field and getBanner/setBanner share this one reference: setBanner stores the list
     * it is given and getBanner returns that same list, so a change made through either route
     * shows in both.
     */
    public List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }


    /**
     * Each getter and setter here reads or writes only its same-named field and does no checking,
     * so null or empty strings pass through unchanged.
     */
    public static class BannerBean {
        public String banner_sort;
        public String banner_url;
        public String banner_id;
        /**
         * to_type and to_id are independent strings, and nothing here requires to_id to be set
         * whenever to_type is.
         */
        public String to_type;
        public String to_id;
        public String insert_time;
        public String banner_type;
        public String banner_background;
        public String banner_img;

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_background() {
            return banner_background;
        }

        public void setBanner_background(String banner_background) {
            this.banner_background = banner_background;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(String banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }
    }

    /**
     * strings has no getter or setter, unlike banner, so it can only be used through the public
     * field.
     */
    public List<String> strings;
}
