package com.example.moduletools.dialog;

// 对话框类型枚举
public enum DialogType {
    /**
     * SmartDialog derives the default title, input and list visibility, and button texts from the
     * type.
     */
    DEFAULT,    // 默认
    ALERT,      // 提示
    CONFIRM,    // 确认
    DELETE,     // 删除
    INPUT,      // 输入
    SUCCESS,    // 成功
    ERROR,      // 错误
    WARNING,    // 警告
    INFO,       // 信息
    LIST,       // 列表
    CUSTOM      // 自定义
}
