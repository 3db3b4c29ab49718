/*
 * Stand-in for AMap's com.amap.api.services.help.InputtipsQuery (a map server, not rebuilt here): a keyword and a city.
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
