package com.garterix.studentgroup.interfaceview;

import android.view.View;

import com.garterix.studentgroup.bean.TaskDetailBean;

/**
 * 用于为获取到的数据交给相关的内容处理，并且实现事件的监听
 */

public interface TaskDetailInterface {
    /*
    提供当前的数据，获取到当前的数据之后设置为当前的任务组信息
     */
    void setDatas(TaskDetailBean bean);

    //设置点击监听器
    void setOnClickListener(View.OnClickListener onClickListener);

    //改变任务的状态
    void changeTaskStatus(int status);

    //设置任务当前的文本
    void setTaskStatusText(String text);
}
