package com.garterix.studentgroup.bean;

import java.util.List;

/**
 * 专项任务未提交
 */

public class SpecialUnsubmitTaskList extends BaseHttpResultBean<List<SpecialTaskBean>> {
}
