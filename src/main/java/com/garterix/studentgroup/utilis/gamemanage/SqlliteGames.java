/*
 * Declares an empty class with no fields or methods.
 */
package com.garterix.studentgroup.utilis.gamemanage;

public class SqlliteGames {
}
