/*
 * Holds one doctor's record together with paging, ordering and time-range values as private
 * Strings behind getter and setter pairs, plus a list of schedule slots. Nothing here parses,
 * validates or derives a value. Each setter stores the reference it is given, and each getter
 * returns it unchanged, so a field stays null until it is set. Two static nested classes describe
 * schedule data. DoctorScheduleMapListBean is the element type of doctorScheduleMapList, while
 * DoctorScheduleListBean is not held by any field of the outer class.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class DoctorsListEntity {

    private String trueNumber;
    private String classifyIdTwo;
    private String startTime;
    private String insertTime;
    private String hospitalId;
    /**
     * pageNum and pageSize are Strings, not ints. A caller that needs arithmetic must parse them
     * and handle null or non-numeric text itself; for example, "2" and "10" stay text here.
     */
    private String pageNum;
    private String doctorAccount;
    /**
     * The spelling classfiyName is used by the field and by its accessors (getClassfiyName,
     * setClassfiyName), so any code that matches by name must use the same spelling.
     */
    private String classfiyName;
    /**
     * goodsIds and goodsId are two separate fields, so setting one never changes the other.
     */
    private String goodsIds;
    private String doctorId;
    private String updateTime;
    private String classifyIdOne;
    private String doctorDescribe;
    private String doctorVocation;
    private String doctorName;
    /**
     * hide is text rather than a boolean, so callers compare String values and must allow for
     * null.
     */
    private String hide;
    private String doctorProject;
    private String endTime;
    private String doctorHonor;
    /**
     * orderBy and groupBy are stored as raw text and are not checked here.
     */
    private String orderBy;
    private String groupBy;
    /**
     * appointmentDate, startTime and endTime are plain Strings with no date parsing, so they keep
     * whatever format the caller set.
     */
    private String appointmentDate;
    private String pageSize;
    private String goodsId;
    private String doctorPost;
    private String doctorHeadimg;
    /**
     * Holds the exact list reference passed to setDoctorScheduleMapList, with no copy made. Later
     * edits to that list, such as changing a slot's cheaked flag, show through
     * getDoctorScheduleMapList.
     */
    private List<DoctorScheduleMapListBean> doctorScheduleMapList;

    private String doctorSeniority;
    private String doctorTel;
    private String doctorNum;

    public String getTrueNumber() {
        return trueNumber;
    }

    public void setTrueNumber(String trueNumber) {
        this.trueNumber = trueNumber;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getClassfiyName() {
        return classfiyName;
    }

    public void setClassfiyName(String classfiyName) {
        this.classfiyName = classfiyName;
    }

    public String getClassifyIdOne() {
        return classifyIdOne;
    }

    public void setClassifyIdOne(String classifyIdOne) {
        this.classifyIdOne = classifyIdOne;
    }

    public String getClassifyIdTwo() {
        return classifyIdTwo;
    }

    public void setClassifyIdTwo(String classifyIdTwo) {
        this.classifyIdTwo = classifyIdTwo;
    }

    public String getDoctorAccount() {
        return doctorAccount;
    }

    public void setDoctorAccount(String doctorAccount) {
        this.doctorAccount = doctorAccount;
    }

    public String getDoctorDescribe() {
        return doctorDescribe;
    }

    public void setDoctorDescribe(String doctorDescribe) {
        this.doctorDescribe = doctorDescribe;
    }

    public String getDoctorHeadimg() {
        return doctorHeadimg;
    }

    public void setDoctorHeadimg(String doctorHeadimg) {
        this.doctorHeadimg = doctorHeadimg;
    }

    public String getDoctorHonor() {
        return doctorHonor;
    }

    public void setDoctorHonor(String doctorHonor) {
        this.doctorHonor = doctorHonor;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public String getDoctorPost() {
        return doctorPost;
    }

    public void setDoctorPost(String doctorPost) {
        this.doctorPost = doctorPost;
    }

    public String getDoctorProject() {
        return doctorProject;
    }

    public void setDoctorProject(String doctorProject) {
        this.doctorProject = doctorProject;
    }

    public String getDoctorSeniority() {
        return doctorSeniority;
    }

    public void setDoctorSeniority(String doctorSeniority) {
        this.doctorSeniority = doctorSeniority;
    }

    public String getDoctorTel() {
        return doctorTel;
    }

    public void setDoctorTel(String doctorTel) {
        this.doctorTel = doctorTel;
    }

    public String getDoctorVocation() {
        return doctorVocation;
    }

    public void setDoctorVocation(String doctorVocation) {
        this.doctorVocation = doctorVocation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public List<DoctorScheduleMapListBean> getDoctorScheduleMapList() {
        return doctorScheduleMapList;
    }

    /**
     * Replaces the stored reference. Passing null clears it, and the getter then returns null.
     */
    public void setDoctorScheduleMapList(List<DoctorScheduleMapListBean> doctorScheduleMapList) {
        this.doctorScheduleMapList = doctorScheduleMapList;
    }

    /**
     * One schedule slot in doctorScheduleMapList. Because the class is static, it can be created
     * without a DoctorsListEntity instance. Besides six String fields, it carries two boolean
     * flags that start false by Java's default.
     */
    public static class DoctorScheduleMapListBean {

        private String doctorDateType;
        /**
         * The sort value is a String, so comparing it as text orders "10" before "9" unless a
         * caller parses it first.
         */
        private String doctorDateTypeSort;
        private String doctorDateTypeTime;
        private String doctorDateTypeId;
        private String doctorDateStateName;
        private String doctorDateTypeName;



        /**
         * cheaked keeps this spelling in isCheaked and setCheaked. It is a flag on its own and is
         * not tied to isSelected.
         */
        private boolean cheaked;


        /**
         * Because the field is itself named isSelected, its accessors are isIsSelected and
         * setIsSelected. Tools that derive property names from getters therefore see a property
         * called isSelected.
         */
        private boolean isSelected;

        public String getDoctorDateTypeId() {
            return doctorDateTypeId;
        }

        public void setDoctorDateTypeId(String doctorDateTypeId) {
            this.doctorDateTypeId = doctorDateTypeId;
        }

        public String getDoctorDateTypeSort() {
            return doctorDateTypeSort;
        }

        public void setDoctorDateTypeSort(String doctorDateTypeSort) {
            this.doctorDateTypeSort = doctorDateTypeSort;
        }

        public String getDoctorDateTypeTime() {
            return doctorDateTypeTime;
        }

        public void setDoctorDateTypeTime(String doctorDateTypeTime) {
            this.doctorDateTypeTime = doctorDateTypeTime;
        }

        public boolean isCheaked() {
            return cheaked;
        }

        public void setCheaked(boolean cheaked) {
            this.cheaked = cheaked;
        }


        public String getDoctorDateTypeName() {
            return doctorDateTypeName;
        }

        public void setDoctorDateTypeName(String doctorDateTypeName) {
            this.doctorDateTypeName = doctorDateTypeName;
        }

        public boolean isIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }


        public String getDoctorDateType() {
            return doctorDateType;
        }

        public void setDoctorDateType(String doctorDateType) {
            this.doctorDateType = doctorDateType;
        }

        public String getDoctorDateStateName() {
            return doctorDateStateName;
        }

        public void setDoctorDateStateName(String doctorDateStateName) {
            this.doctorDateStateName = doctorDateStateName;
        }
    }

    /**
     * A static nested class with seven String fields and plain accessors. It is not the element
     * type of doctorScheduleMapList, so filling one leaves the outer entity untouched.
     */
    public static class DoctorScheduleListBean {

        private String doctorDate;
        private String doctorDateState;
        private String doctorDateType;
        private String doctorId;
        private String doctorScheduleId;
        private String hospitalId;
        private String insertTime;

        public String getDoctorDate() {
            return doctorDate;
        }

        public void setDoctorDate(String doctorDate) {
            this.doctorDate = doctorDate;
        }

        public String getDoctorDateState() {
            return doctorDateState;
        }

        public void setDoctorDateState(String doctorDateState) {
            this.doctorDateState = doctorDateState;
        }

        public String getDoctorDateType() {
            return doctorDateType;
        }

        public void setDoctorDateType(String doctorDateType) {
            this.doctorDateType = doctorDateType;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorScheduleId() {
            return doctorScheduleId;
        }

        public void setDoctorScheduleId(String doctorScheduleId) {
            this.doctorScheduleId = doctorScheduleId;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }
    }
}
