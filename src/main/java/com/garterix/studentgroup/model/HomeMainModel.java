/*
 * Implements HomeMainContract.Model with no members, so it holds no state and makes no calls.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.HomeMainContract;

public class HomeMainModel implements HomeMainContract.Model {


}
