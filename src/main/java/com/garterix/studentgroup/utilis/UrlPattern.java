package com.garterix.studentgroup.utilis;

import java.util.regex.Pattern;

/**
 * Checks of what a user types for real-name verification; each check returns a code that the
 * screen turns into its message.
 */
public class UrlPattern {

    private static final Pattern HAN = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern DIGIT = Pattern.compile("[0-9]");
    private static final Pattern LETTER = Pattern.compile("[a-zA-Z]");
    /** Chinese characters, with the middle dot of transcribed names such as "买买提·艾力". */
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5·]+");
    private static final Pattern DIGITS_ONLY = Pattern.compile("[0-9]+");
    private static final Pattern DIGITS_AND_LETTERS = Pattern.compile("[0-9a-zA-Z]+");

    /**
     * A real name: 0 when it is made of Chinese characters, 1 when it holds a digit, 2 a letter,
     * 3 any other character.
     */
    public static int CheckName(String name) {
        if (DIGIT.matcher(name).find()) {
            return 1;
        }
        if (LETTER.matcher(name).find()) {
            return 2;
        }
        return NAME.matcher(name).matches() ? 0 : 3;
    }

    /**
     * An ID card number: 0 when it holds a Chinese character, 1 when it is all digits, 2 digits
     * with letters (the check character X), 3 when it holds any other character.
     */
    public static int CheckNumber(String number) {
        if (HAN.matcher(number).find()) {
            return 0;
        }
        if (DIGITS_ONLY.matcher(number).matches()) {
            return 1;
        }
        return DIGITS_AND_LETTERS.matcher(number).matches() ? 2 : 3;
    }
}
