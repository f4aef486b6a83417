/*
 * Declares a generic task with prepare and execute steps plus success and failure callbacks;
 * nothing here enforces the order in which they are called.
 */
package com.fenvolia.fenvolia.executor;

public interface IExecutor <T> {

    /**
     * 准备执行任务. 一般初始化变量用
     */
    void onPrepare();

    /**
     * 执行任务
     */
    void execute();

    /**
     * 成功获取结果
     */
    void onExecuteSuccess(T result);

    /**
     * 出错时的回调
     */
    void onExecuteFail(Exception e);
}
