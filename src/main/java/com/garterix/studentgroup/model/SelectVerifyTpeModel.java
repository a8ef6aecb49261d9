/*
 * Declares nothing of its own beyond implementing SelectVerifyTypeContract.Model.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.SelectVerifyTypeContract;

public class SelectVerifyTpeModel implements SelectVerifyTypeContract.Model {
}
