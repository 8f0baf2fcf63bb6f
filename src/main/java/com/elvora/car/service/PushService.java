package com.elvora.car.service;

import cn.jpush.android.service.JCommonService;

/***
 * 启动推送服务
 */
public class PushService extends JCommonService {
}
