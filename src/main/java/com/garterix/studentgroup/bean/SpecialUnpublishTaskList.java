package com.garterix.studentgroup.bean;

import java.util.List;

/**
 * 专项任务未发布
 */

public class SpecialUnpublishTaskList extends BaseHttpResultBean<List<SpecialTaskBean>> {
}
