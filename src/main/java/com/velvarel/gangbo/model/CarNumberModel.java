/*
 * Declares only an inner Data with one selection flag that starts false; the outer class stores
 * none.
 */
package com.velvarel.gangbo.model;

public class CarNumberModel extends BaseModel{


    public class Data {
        private boolean isCheck = false;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

}
