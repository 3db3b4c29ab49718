/*
 * Orders strings by the uppercase first letter of their pinyin spelling from CharacterParser.
 * Anything whose spelling does not start with A–Z is grouped under "#" and sorted after all the
 * letters.
 */
package com.velvarel.gangbo.utils;

import java.util.Comparator;

public class PinyinComparator implements Comparator<String> {
    @Override
    public int compare(String lhs, String rhs) {
        // Names under the same letter, or both under "#", keep their order.
        if (getSortLetters(lhs).equals(getSortLetters(rhs))) {
            return 0;
        } else if (getSortLetters(lhs).equals("@")
                || getSortLetters(rhs).equals("#")) {
            return -1;
        } else if (getSortLetters(lhs).equals("#")
                || getSortLetters(rhs).equals("@")) {
            return 1;
        } else {
            return getSortLetters(lhs).compareTo(getSortLetters(rhs));
        }
    }

    /**
     * 获取汉字串拼音首字母，英文字符不变
     *
     * @param chines 汉字串
     * @return 汉语拼音首字母
     */
    public String getSortLetters(String chines) {
        String pinyin = CharacterParser.getInstance().getSpelling(chines);
        // Only the first character of the spelling decides the group. For example, a spelling that
        // begins with a digit falls under "#".
        String sortString = pinyin.substring(0, 1).toUpperCase();
        if (sortString.matches("[A-Z]")) {
            return sortString.toUpperCase();
        } else {
            return "#";
        }
    }
}
