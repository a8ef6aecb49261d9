package com.garterix.studentgroup.utilis;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Orders the code-to-label maps of the questionnaire's spinners by code.
 */
public class ComparatorMap {

    /**
     * A copy of map ordered by key; keys that are both numbers compare as numbers, so "2" comes
     * before "10".
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        Map<String, String> sorted = new TreeMap<>(new MapKeyComparator());
        sorted.putAll(map);
        return sorted;
    }

    static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String key1, String key2) {
            if (key1.matches("\\d{1,18}") && key2.matches("\\d{1,18}")) {
                return Long.compare(Long.parseLong(key1), Long.parseLong(key2));
            }
            return key1.compareTo(key2);
        }
    }
}
