package com.cyrabex.honey.presentation.view.viewmodel;

/**
 * 用于给View层做对应的展示模型,UI相关的代码都放此模型内
 */
public interface ViewModel {
}
