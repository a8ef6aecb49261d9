/*
 * Implements the trainer task-detail contract's model with an empty class body.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.TaskDetail4TrainContract;

public class TaskDetail4TrainModel implements TaskDetail4TrainContract.Model {
    /** 任务详情（培训师端接收的），尚未开发 */
}
