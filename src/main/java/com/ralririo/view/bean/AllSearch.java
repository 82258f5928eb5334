/*
 * Holds one search entry's title and link, copied from the Title and LinkUrl keys of a JSON object
 * by parseJson; the class has no setters.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 首页“全部搜索”的一项（CmsModuleList 的元素）
 */
public class AllSearch implements Serializable {

	private String Title;
	private String LinkUrl;

	public static final AllSearch parseJson(JSONObject json) {
		AllSearch bean = new AllSearch();
		bean.Title = JSONUtil.getString(json, "Title");
		bean.LinkUrl = JSONUtil.getString(json, "LinkUrl");
		return bean;
	}
}
