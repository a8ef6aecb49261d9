package com.garterix.studentgroup.bean;

import java.util.List;

/**
 * 特权值
 */
public class WriterUserSpecialBean extends BaseHttpResultBean<List<Integer>> {
}
