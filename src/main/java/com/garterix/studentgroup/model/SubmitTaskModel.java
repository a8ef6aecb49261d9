/*
 * Implements the submit-task contract's model but declares no fields or methods of its own.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.SubmitTaskContract;

public class SubmitTaskModel implements SubmitTaskContract.Model {
    /** 提交任务类，尚未开发 */
}
