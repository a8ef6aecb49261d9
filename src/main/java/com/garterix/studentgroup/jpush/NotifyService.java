package com.garterix.studentgroup.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送 Service
 */

public class NotifyService extends JCommonService {
}
