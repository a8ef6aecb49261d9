/*
 * Implements the unverified trainer task-list contract's model; the class body is empty.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.TaskList4TrainUnverifyContract;

public class TaskList4TrainUnverifyModel implements TaskList4TrainUnverifyContract.Model {
    /** 等待审核的任务接包类 */
}
