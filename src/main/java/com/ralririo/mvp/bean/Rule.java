package com.ralririo.mvp.bean;

/**
 * 集采规则：与 Question 同样是一条问题与它的回答（回答各行以 "$" 分隔）
 */
public class Rule extends Question {
}
