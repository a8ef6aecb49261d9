/*
 * Implements MoreTasksContract.Model with no members, holding neither state nor service calls.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.MoreTasksContract;

public class MoreTasksModel implements MoreTasksContract.Model {

}
