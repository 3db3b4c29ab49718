/*
 * Carries an int status, a message string and a list of Data entries, each holding several String
 * and int fields plus a boolean isChecked flag. It declares status and message itself instead of
 * extending BaseModel, and every member only stores or returns a value.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;
import java.util.List;

public class CarNumModel {

    private int status;
    private String message;
    /**
     * Null until setData is called. The list is stored and returned as the same reference, so
     * changes made through getData() also show in this object.
     */
    private List<Data> data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Non-static inner class: an instance needs an enclosing CarNumModel (outer.new Data()) and
     * keeps a hidden reference to it.
     */
    public class Data implements Serializable {
        private int cnId;
        private String carNum;
        private int member;
        /**
         * Kept as a String, so callers compare text here, not a boolean.
         */
        private String isDefault;
        private String carArea;
        private String carLetter;
        private String carType;
        /**
         * Defaults to false and changes only through setChecked. The accessor pair is
         * isChecked/setChecked, so JavaBeans-style tools see the property as checked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getCnId() {
            return cnId;
        }

        public void setCnId(int cnId) {
            this.cnId = cnId;
        }

        public String getCarArea() {
            return carArea;
        }

        public void setCarArea(String carArea) {
            this.carArea = carArea;
        }

        public String getCarLetter() {
            return carLetter;
        }

        public void setCarLetter(String carLetter) {
            this.carLetter = carLetter;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public int getMember() {
            return member;
        }

        public void setMember(int member) {
            this.member = member;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
