/*
 * Holds one keyword entry with its id, sort value and insert time, all private strings reached
 * through plain getters and setters.
 */
package com.quaratra.kywisdom.entity;

public class SearchHotData {

    private String insertTime;
    private String keyWord;
    private String keyWordId;
    /**
     * keyWordSort is a String, so sorting on it compares text: "10" comes before "9" unless the
     * caller parses the value first.
     */
    private String keyWordSort;

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWordId() {
        return keyWordId;
    }

    public void setKeyWordId(String keyWordId) {
        this.keyWordId = keyWordId;
    }

    public String getKeyWordSort() {
        return keyWordSort;
    }

    public void setKeyWordSort(String keyWordSort) {
        this.keyWordSort = keyWordSort;
    }
}
