package com.garterix.studentgroup.bean;

import java.util.List;

/**
 * 专项任务已发布
 */

public class SpecialPublishedTaskList extends BaseHttpResultBean<List<SpecialTaskBean>> {
}
