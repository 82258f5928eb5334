/*
 * Holds one child category's parent ID, own ID and name as strings. The JSON constructor fills
 * them by calling parseJson, and the no-argument constructor leaves them null for the setters.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class ChildType implements Serializable{
	private String FatherID;
	private String ID;
	private String Name;
	
	
	public ChildType(){}

	public ChildType(JSONObject jsonObject){parseJson(jsonObject);}
	
	public String getFatherID() {
		return FatherID;
	}

	public void setFatherID(String fatherID) {
		FatherID = fatherID;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * Declared final, so the call from the constructor cannot reach a subclass override before
	 * that subclass is initialized. It writes the fields directly rather than through the setters.
	 */
	public final void parseJson(JSONObject jsonObject){
		FatherID = JSONUtil.getString(jsonObject, "FatherID");
		ID = JSONUtil.getString(jsonObject, "ID");
		Name = JSONUtil.getString(jsonObject, "Name");
	}
}
