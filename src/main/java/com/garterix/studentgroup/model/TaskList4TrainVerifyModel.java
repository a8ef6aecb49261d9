/*
 * Implements the verified trainer task-list contract's model with no members of its own.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.TaskList4TrainVerifyContract;

public class TaskList4TrainVerifyModel implements TaskList4TrainVerifyContract.Model {
}
