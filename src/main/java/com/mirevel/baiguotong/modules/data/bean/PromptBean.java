package com.mirevel.baiguotong.modules.data.bean;

/**
 *
 * @Title PromptBean.java 
 * @Description 提示词
 */
public class PromptBean {
    /**
     * Both fields are public and default to null.
     */
    public String prompt;
    public String lanTo;
}
