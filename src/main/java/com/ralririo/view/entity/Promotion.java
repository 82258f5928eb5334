/*
 * Serializable entity pairing a RuleCode with a list of ManLiJian entries; both fields stay null
 * until set, and the getter returns the stored list itself.
 */
package com.ralririo.view.entity;

import com.ralririo.view.bean.ManLiJian;

import java.io.Serializable;
import java.util.List;

//修改输入框后台返回数据对应实体类
public class Promotion implements Serializable{

	private String RuleCode;

	public String getRuleCode() {
		return RuleCode;
	}

	public void setRuleCode(String ruleCode) {
		RuleCode = ruleCode;
	}

	private List<ManLiJian> SubList;

	public List<ManLiJian> getSubList() {
		return SubList;
	}

	public void setSubList(List<ManLiJian> subList) {
		SubList = subList;
	}

}
