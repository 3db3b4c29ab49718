/*
 * Holds one station's header as a single Data block: name, address, coordinates, prices, activity,
 * hint, collection flag, and counts of quick and slow piles.
 */
package com.velvarel.gangbo.model;

/**
 * A station's header on its details page.
 */
public class PileGroupModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * isCollection is "1" when the user collected the station.
     */
    public class Data {
        private String id;
        private String epgName;
        private String addressDetail;
        /**
         * Coordinates are doubles, so a missing value reads as 0.0 rather than null and cannot be
         * told apart from a real zero.
         */
        private double latitude;
        private double longitude;
        /**
         * Prices stay text and are shown as given.
         */
        private String pvPrice;
        private String activityPrice;
        private String activityName;
        /**
         * hint and activityName can be null; nothing here supplies a default.
         */
        private String hint;
        private String isCollection;
        /**
         * The counts are ints, and nothing here keeps the usable counts at or below the totals, so
         * a caller showing "usable/total" takes them as given.
         */
        private int quickNum;
        private int slowNum;
        private int usableQuickNum;
        private int usableSlowNum;

        public String getId() {
            return id;
        }

        public String getEpgName() {
            return epgName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getPvPrice() {
            return pvPrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getHint() {
            return hint;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public int getQuickNum() {
            return quickNum;
        }

        public int getSlowNum() {
            return slowNum;
        }

        public int getUsableQuickNum() {
            return usableQuickNum;
        }

        public int getUsableSlowNum() {
            return usableSlowNum;
        }
    }
}
