package com.garterix.studentgroup.welfare.data;

/**
 * The letters of the SideBar beside the A-Z game lists, top to bottom; a letter's index here is
 * the one the bar reports when it is touched.
 */
public class Constants {

    public static final String[] SIDE_BAR_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}
