/*
 * Pins plain-Java rules that need no Android runtime: StringUtils status texts and countdown
 * strings, UrlPattern result codes for real names and ID numbers, and ComparatorMap ordering of
 * numeric string keys.
 */
package com.garterix.studentgroup.utilis;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The texts and checks that task, verification and questionnaire screens rest on.
 */
public class UtilisRulesTest {

    @Test
    public void statusTextsCoverTheUserTaskStatusesOnly() {
        // Codes outside the status range, here 0, 15 and -1, give an empty string rather than an
        // exception.
        assertEquals("", StringUtils.getStatusString(0));
        assertEquals("待提交", StringUtils.getStatusString(1));
        assertEquals("审核中", StringUtils.getStatusString(3));
        assertEquals("已结算", StringUtils.getStatusString(14));
        assertEquals("", StringUtils.getStatusString(15));
        assertEquals("", StringUtils.getStatusString(-1));
    }

    @Test
    public void leftTimeCountsDownToTheDeadlineAndIsEmptyFromIt() {
        // Read as hours, start and now in seconds: 3 hours from 1000 gives a deadline of 11800,
        // and 11800 - 1005 = 10795 s, which is 2 h 59 min 55 s. Minutes and seconds are
        // zero-padded; hours are not.
        assertEquals("2小时59分55秒", StringUtils.getLeftTimeString(3, 1000L, 1005L));
        assertEquals("0小时00分01秒", StringUtils.getLeftTimeString(1, 0L, 3599L));
        // At the deadline and after it the result is empty, never a negative time.
        assertEquals("", StringUtils.getLeftTimeString(1, 0L, 3600L));
        assertEquals("", StringUtils.getLeftTimeString(1, 0L, 9000L));
    }

    @Test
    public void realNameCodesTellWhatIsWrongWithTheName() {
        // 0 means accepted, including a name with a middle-dot separator; 1, 2 and 3 flag a digit,
        // a Latin letter and another symbol.
        assertEquals(0, UrlPattern.CheckName("张三"));
        assertEquals(0, UrlPattern.CheckName("买买提·艾力"));
        assertEquals(1, UrlPattern.CheckName("张3"));
        assertEquals(2, UrlPattern.CheckName("张a"));
        assertEquals(3, UrlPattern.CheckName("张_三"));
    }

    @Test
    public void idNumberCodesRejectChineseAndSpecialCharactersOnly() {
        // An all-digit number gives 1 and a trailing X gives 2; a Chinese character gives 0 and a
        // hyphen gives 3.
        assertEquals(1, UrlPattern.CheckNumber("110101199003071234"));
        assertEquals(2, UrlPattern.CheckNumber("11010119900307123X"));
        assertEquals(0, UrlPattern.CheckNumber("11010119900307123号"));
        assertEquals(3, UrlPattern.CheckNumber("110101-19900307123"));
    }

    @Test
    public void spinnerCodesAreOrderedAsNumbers() {
        Map<String, String> grades = new HashMap<>();
        grades.put("10", "研一");
        grades.put("2", "大二");
        grades.put("1", "大一");
        Map<String, String> sorted = ComparatorMap.sortMapByKey(grades);
        assertEquals(Arrays.asList("大一", "大二", "研一"), new ArrayList<>(sorted.values()));
    }
}
