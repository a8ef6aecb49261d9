package com.garterix.studentgroup.bean;

import java.util.List;

/**
 * 专项任务未审核
 */

public class SpecialUnverifyTaskList extends BaseHttpResultBean<List<SpecialTaskBean>> {
}
