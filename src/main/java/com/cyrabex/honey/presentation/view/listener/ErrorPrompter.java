/*
 * Receives an error message string from logic code for display.
 */
package com.cyrabex.honey.presentation.view.listener;

/**
 * 逻辑层(事件监听)错误提示
 *
 */
public interface ErrorPrompter {
    
    void onError(String msg);
    
}
