/*
 * Wraps a string-to-string map so it can be carried as one Serializable value; setMap stores a new
 * HashMap copied from its argument, and getMap returns that stored map itself.
 */
package com.garterix.studentgroup.questionnaire;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 可序列化的Map，用于在Intent中把学生信息和问卷答案传给下一个界面
 */
public class SerializableHashMap implements Serializable {

    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = new HashMap<String, String>(map);
    }
}
