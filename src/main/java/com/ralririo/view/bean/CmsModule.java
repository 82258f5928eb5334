/*
 * Holds one content entry as plain string properties and builds such entries from org.json data.
 * parseJsonArrayObject takes a wrapper object, walks its "CmsModuleList" array in order and passes
 * each element to parseJsonObject. parseJsonObject creates an empty bean and copies each key
 * through JSONUtil.getString into the setter of the same name. Every field is a String, so
 * numbers, flags, prices and dates arrive unconverted and callers parse them themselves. Instances
 * share no state, and each parse call returns new beans.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final and Serializable, and every field is a String, so default Java serialization covers the
 * whole field set without custom code.
 */
public final class CmsModule implements Serializable{
	
	// 主键ID。
			private String ContentId;
			
			//内容类型
			private String CotentType;
			
			//普通标题
			private String Title;
			
			//二级标题
			private String SubTitle;
			
			/**
			 * Filled from the "Guibance" key, spelled exactly like the field; renaming the field
			 * or its accessors does not change the key that parseJsonObject reads.
			 */
			private String Guibance;
			
			//不规则标题1
			private String TitleFormat;
			
			//不规则标题2
			private String SubTitleFormat;

			//是否允许评论
			private String IsComment;

			/**
			 * Read from the key "URLaddress" with this exact capitalisation; no URL validation or
			 * normalisation happens anywhere in the class.
			 */
			private String URLaddress;  
			// 地址。
			private String PicURL;
			
			//模块id
			private String ModuleId;
			
			/// 按钮名称。
			private String ModuleCnName;
			
			//文章作者
			private String Author;
			
			//.文章来源
			private String Souce;
			
			//Tags
			private String Tags;
			/**
			 * Stored as one opaque string; nothing here splits it into individual properties.
			 */
			private String Propertys;
			
			//模板。
		    private String Template;
			//内容。
			private String Contents;
			/**
			 * Metakeywords, Metadesc and NaviContent are set only by parseJsonObject or their
			 * setters; nothing in the class derives them from Title or Contents.
			 */
			private String Metakeywords;
			
			private String Metadesc;
			private String NaviContent;
			
			/// 点击量。
			private String ClickCount;
			/// 文档路径。
			private String SavePath;
			
			//文档名称。
			private String FileName;
			//文档拓展名。
			private String FileEXName;
			//是否锁定。
			private String IsLock;
			//是否在回收站。
			private String IsRecyle;
			
			//附件
			private String AttachFile;
			//会员价格
			private String VipPrice;
			//销售价格
			private String SalePrice;	
			//大类
			private String BigTypeId;

			// 产品Id,,判断是否有产品属性。
			private String ProductId;
		    /**
		     * Read from "ProductCode" independently of ProductId; the class keeps no link between
		     * the two values.
		     */
		    private String ProductCode;
			
			//序号。
			private String OrderNo;
		
			//提交日期。
			private String SubmitDate;
			//审核人。
			private String Creator;
			/// 审核日期。
			private String CreateDate;
			/// 记录修改人。
			private String Modifier;
			/// 记录修改时间
			private String ModifyDate;
			//记录删除人。
			private String DeleteBy;
			//是否有效。
			private String Enable;
			//用于记录是否升级状态。
			private String IsUpdate;
			//推荐等级
			private String RecommendNo;
			//推荐理由
			private String RecommendReason;
			/// 专题Id
			private String SpecialTopicId;
			/// 专题热点(新闻用)
			private String IsHot;
			/// 开始日期
			private String BeginTime;
			/// 结束日期
			private String EndTime;
			
			
			// 1--积分 0--商家
			private String Point ;
			// 0-默认为商城 1-积分
			private String Phone;
			// 链接地址。 
			private String LinkUrl ;
			// 显示优惠信息 0-否 1--显示
			private String DiscountInfo;
			
			// 主题类型 0--默认实物商城 1--积分商城
			private String TopicType;
			//专题类型 :风格，品牌，活动
			private String ActivityStyle;
			
			/**
			 * ActivityBrands and PicChosenUrl are kept exactly as the payload sends them; no
			 * splitting or URL handling happens here.
			 */
			private String ActivityBrands;
			
			private String PicChosenUrl;
			//活动类型
			private String ActivityType;
			//剩余时间秒数
			private String EndTimeCount;
			
			
			

			/**
			 * Returns the stored reference as is, which is null when the bean was built with new
			 * and the setter was never called.
			 */
			public String getContentId() {
				return ContentId;
			}


			public void setContentId(String contentId) {
				ContentId = contentId;
			}


			/**
			 * The accessor pair keeps the CotentType spelling of the field and of the JSON key, so
			 * callers must use getCotentType and setCotentType.
			 */
			public String getCotentType() {
				return CotentType;
			}


			public void setCotentType(String cotentType) {
				CotentType = cotentType;
			}


			public String getTitle() {
				return Title;
			}


			public void setTitle(String title) {
				Title = title;
			}


			public String getSubTitle() {
				return SubTitle;
			}


			public void setSubTitle(String subTitle) {
				SubTitle = subTitle;
			}


			public String getGuibance() {
				return Guibance;
			}


			public void setGuibance(String guibance) {
				Guibance = guibance;
			}


			public String getTitleFormat() {
				return TitleFormat;
			}


			public void setTitleFormat(String titleFormat) {
				TitleFormat = titleFormat;
			}


			public String getSubTitleFormat() {
				return SubTitleFormat;
			}


			public void setSubTitleFormat(String subTitleFormat) {
				SubTitleFormat = subTitleFormat;
			}


			public String getIsComment() {
				return IsComment;
			}


			public void setIsComment(String isComment) {
				IsComment = isComment;
			}


			public String getURLaddress() {
				return URLaddress;
			}


			/**
			 * The parameter uRLaddress mirrors the field name URLaddress, and the value is
			 * assigned unchanged.
			 */
			public void setURLaddress(String uRLaddress) {
				URLaddress = uRLaddress;
			}


			public String getPicURL() {
				return PicURL;
			}


			public void setPicURL(String picURL) {
				PicURL = picURL;
			}


			public String getModuleId() {
				return ModuleId;
			}


			public void setModuleId(String moduleId) {
				ModuleId = moduleId;
			}


			public String getModuleCnName() {
				return ModuleCnName;
			}


			public void setModuleCnName(String moduleCnName) {
				ModuleCnName = moduleCnName;
			}


			public String getAuthor() {
				return Author;
			}


			public void setAuthor(String author) {
				Author = author;
			}


			public String getSouce() {
				return Souce;
			}


			public void setSouce(String souce) {
				Souce = souce;
			}


			public String getTags() {
				return Tags;
			}


			public void setTags(String tags) {
				Tags = tags;
			}


			public String getPropertys() {
				return Propertys;
			}


			public void setPropertys(String propertys) {
				Propertys = propertys;
			}


			public String getTemplate() {
				return Template;
			}


			public void setTemplate(String template) {
				Template = template;
			}


			public String getContents() {
				return Contents;
			}


			public void setContents(String contents) {
				Contents = contents;
			}


			public String getMetakeywords() {
				return Metakeywords;
			}


			public void setMetakeywords(String metakeywords) {
				Metakeywords = metakeywords;
			}


			public String getMetadesc() {
				return Metadesc;
			}


			public void setMetadesc(String metadesc) {
				Metadesc = metadesc;
			}


			public String getNaviContent() {
				return NaviContent;
			}


			public void setNaviContent(String naviContent) {
				NaviContent = naviContent;
			}


			public String getClickCount() {
				return ClickCount;
			}


			public void setClickCount(String clickCount) {
				// ClickCount is text, so counting or sorting by it needs parsing where it is used;
				// no numeric form is kept.
				ClickCount = clickCount;
			}


			public String getSavePath() {
				return SavePath;
			}


			public void setSavePath(String savePath) {
				SavePath = savePath;
			}


			public String getFileName() {
				return FileName;
			}


			public void setFileName(String fileName) {
				FileName = fileName;
			}


			public String getFileEXName() {
				return FileEXName;
			}


			public void setFileEXName(String fileEXName) {
				FileEXName = fileEXName;
			}


			public String getIsLock() {
				return IsLock;
			}


			public void setIsLock(String isLock) {
				IsLock = isLock;
			}


			public String getIsRecyle() {
				return IsRecyle;
			}


			public void setIsRecyle(String isRecyle) {
				IsRecyle = isRecyle;
			}


			public String getAttachFile() {
				return AttachFile;
			}


			public void setAttachFile(String attachFile) {
				AttachFile = attachFile;
			}


			/**
			 * Prices are strings, so "12.50" stays "12.50"; convert them before comparing, since
			 * string order puts "10" before "9".
			 */
			public String getVipPrice() {
				return VipPrice;
			}


			public void setVipPrice(String vipPrice) {
				VipPrice = vipPrice;
			}


			public String getSalePrice() {
				return SalePrice;
			}


			public void setSalePrice(String salePrice) {
				SalePrice = salePrice;
			}


			public String getBigTypeId() {
				return BigTypeId;
			}


			public void setBigTypeId(String bigTypeId) {
				BigTypeId = bigTypeId;
			}


			public String getProductId() {
				return ProductId;
			}


			public void setProductId(String productId) {
				ProductId = productId;
			}


			public String getProductCode() {
				return ProductCode;
			}


			public void setProductCode(String productCode) {
				ProductCode = productCode;
			}


			public String getOrderNo() {
				return OrderNo;
			}


			public void setOrderNo(String orderNo) {
				OrderNo = orderNo;
			}


			public String getSubmitDate() {
				return SubmitDate;
			}


			public void setSubmitDate(String submitDate) {
				SubmitDate = submitDate;
			}


			public String getCreator() {
				return Creator;
			}


			public void setCreator(String creator) {
				Creator = creator;
			}


			public String getCreateDate() {
				return CreateDate;
			}


			public void setCreateDate(String createDate) {
				CreateDate = createDate;
			}


			public String getModifier() {
				return Modifier;
			}


			public void setModifier(String modifier) {
				Modifier = modifier;
			}


			public String getModifyDate() {
				return ModifyDate;
			}


			public void setModifyDate(String modifyDate) {
				ModifyDate = modifyDate;
			}


			public String getDeleteBy() {
				return DeleteBy;
			}


			public void setDeleteBy(String deleteBy) {
				DeleteBy = deleteBy;
			}


			public String getEnable() {
				return Enable;
			}


			public void setEnable(String enable) {
				Enable = enable;
			}


			public String getIsUpdate() {
				return IsUpdate;
			}


			public void setIsUpdate(String isUpdate) {
				IsUpdate = isUpdate;
			}


			public String getRecommendNo() {
				return RecommendNo;
			}


			public void setRecommendNo(String recommendNo) {
				RecommendNo = recommendNo;
			}


			public String getRecommendReason() {
				return RecommendReason;
			}


			public void setRecommendReason(String recommendReason) {
				RecommendReason = recommendReason;
			}


			public String getSpecialTopicId() {
				return SpecialTopicId;
			}


			public void setSpecialTopicId(String specialTopicId) {
				SpecialTopicId = specialTopicId;
			}


			public String getIsHot() {
				return IsHot;
			}


			public void setIsHot(String isHot) {
				IsHot = isHot;
			}


			/**
			 * BeginTime and EndTime are independent strings; nothing checks their format or that
			 * the begin time precedes the end time.
			 */
			public String getBeginTime() {
				return BeginTime;
			}


			public void setBeginTime(String beginTime) {
				BeginTime = beginTime;
			}


			public String getEndTime() {
				return EndTime;
			}


			public void setEndTime(String endTime) {
				EndTime = endTime;
			}


			public String getPoint() {
				return Point;
			}


			public void setPoint(String point) {
				Point = point;
			}


			public String getPhone() {
				return Phone;
			}


			public void setPhone(String phone) {
				Phone = phone;
			}


			public String getLinkUrl() {
				return LinkUrl;
			}


			public void setLinkUrl(String linkUrl) {
				LinkUrl = linkUrl;
			}


			public String getDiscountInfo() {
				return DiscountInfo;
			}


			public void setDiscountInfo(String discountInfo) {
				DiscountInfo = discountInfo;
			}


			public String getTopicType() {
				return TopicType;
			}


			public void setTopicType(String topicType) {
				TopicType = topicType;
			}


			public String getActivityStyle() {
				return ActivityStyle;
			}


			public void setActivityStyle(String activityStyle) {
				ActivityStyle = activityStyle;
			}


			public String getActivityBrands() {
				return ActivityBrands;
			}


			public void setActivityBrands(String activityBrands) {
				ActivityBrands = activityBrands;
			}


			public String getPicChosenUrl() {
				return PicChosenUrl;
			}


			public void setPicChosenUrl(String picChosenUrl) {
				PicChosenUrl = picChosenUrl;
			}


			public String getActivityType() {
				return ActivityType;
			}


			public void setActivityType(String activityType) {
				ActivityType = activityType;
			}


			/**
			 * Holds the count exactly as parsed; nothing in the class decrements it, so it
			 * reflects the payload at parse time.
			 */
			public String getEndTimeCount() {
				return EndTimeCount;
			}


			public void setEndTimeCount(String endTimeCount) {
				EndTimeCount = endTimeCount;
			}


			/**
			 * 解析模版列表
			 */
			public static List<CmsModule> parseJsonArrayObject(JSONObject json) throws JSONException
			{
				// Starts empty, so an empty "CmsModuleList" array yields an empty list rather than
				// null.
				List<CmsModule> list=new ArrayList<CmsModule>();
				// getJSONArray throws JSONException when the key is absent or its value is not an
				// array, so a payload without the list fails the whole call instead of returning
				// an empty list.
				JSONArray list_json=json.getJSONArray("CmsModuleList");
				// The length is read once, which is sufficient because list_json is local and is
				// not changed inside the loop.
				int length=list_json.length();
				for (int i = 0; i < length; i++) {
					// Array order is kept, so [{A},{B}] gives two beans with A at index 0.
					// getJSONObject(i) throws JSONException for an element that is not an object,
					// such as a bare string, and the beans already added are then lost with the
					// list.
					list.add(parseJsonObject(list_json.getJSONObject(i)));
				}
				// A new ArrayList per call, which the caller may modify freely.
				return list;
			}
			
			
			/**
			 * Declares no checked exception, so how a missing or null key is handled is decided
			 * entirely by JSONUtil.getString; this method adds no defaults of its own.
			 */
			public static CmsModule parseJsonObject(JSONObject json){
				// A fresh bean per call; nothing is cached or shared between parsed entries.
				CmsModule bean=new CmsModule();
				// Each line pairs one setter with the key of identical spelling. The calls write
				// separate fields, so their order does not matter.
				bean.setContentId(JSONUtil.getString(json, "ContentId"));
				// Only the exact key "CotentType" is read; a payload key spelled any other way
				// leaves this field to JSONUtil.getString's handling of an absent key.
				bean.setCotentType(JSONUtil.getString(json, "CotentType"));
                bean.setTitle(JSONUtil.getString(json, "Title"));
                bean.setSubTitle(JSONUtil.getString(json, "SubTitle"));
                bean.setGuibance(JSONUtil.getString(json, "Guibance"));
                bean.setTitleFormat(JSONUtil.getString(json, "TitleFormat"));
                bean.setSubTitleFormat(JSONUtil.getString(json, "SubTitleFormat"));
                bean.setIsComment(JSONUtil.getString(json, "IsComment"));
                bean.setURLaddress(JSONUtil.getString(json, "URLaddress"));
                bean.setPicURL(JSONUtil.getString(json, "PicURL"));
                bean.setModuleId(JSONUtil.getString(json, "ModuleId"));
                bean.setModuleCnName(JSONUtil.getString(json, "ModuleCnName"));
                bean.setAuthor(JSONUtil.getString(json, "Author"));
                // The key "Souce" must match the payload character for character, as with every
                // other key here.
                bean.setSouce(JSONUtil.getString(json, "Souce"));
                bean.setTags(JSONUtil.getString(json, "Tags"));
                bean.setPropertys(JSONUtil.getString(json, "Propertys"));
                bean.setTemplate(JSONUtil.getString(json, "Template"));
                bean.setContents(JSONUtil.getString(json, "Contents"));
                bean.setMetakeywords(JSONUtil.getString(json, "Metakeywords"));
                bean.setMetadesc(JSONUtil.getString(json, "Metadesc"));
                bean.setNaviContent(JSONUtil.getString(json, "NaviContent"));
                bean.setClickCount(JSONUtil.getString(json, "ClickCount"));
                bean.setSavePath(JSONUtil.getString(json, "SavePath"));
                bean.setFileName(JSONUtil.getString(json, "FileName"));
                bean.setFileEXName(JSONUtil.getString(json, "FileEXName"));
                
                // IsLock and IsRecyle are copied as text; no flag value is interpreted or checked.
                bean.setIsLock(JSONUtil.getString(json, "IsLock"));
                bean.setIsRecyle(JSONUtil.getString(json, "IsRecyle"));
                bean.setAttachFile(JSONUtil.getString(json, "AttachFile"));
                bean.setVipPrice(JSONUtil.getString(json, "VipPrice"));
                bean.setSalePrice(JSONUtil.getString(json, "SalePrice"));
                bean.setBigTypeId(JSONUtil.getString(json, "BigTypeId"));
                bean.setProductId(JSONUtil.getString(json, "ProductId"));
                bean.setProductCode(JSONUtil.getString(json, "ProductCode"));
                bean.setOrderNo(JSONUtil.getString(json, "OrderNo"));
                
                // Dates from here on are copied as text with no parsing, so a malformed date is
                // stored without error.
                bean.setSubmitDate(JSONUtil.getString(json, "SubmitDate"));
                bean.setCreator(JSONUtil.getString(json, "Creator"));
                bean.setCreateDate(JSONUtil.getString(json, "CreateDate"));
                bean.setModifier(JSONUtil.getString(json, "Modifier"));
                bean.setModifyDate(JSONUtil.getString(json, "ModifyDate"));
                bean.setDeleteBy(JSONUtil.getString(json, "DeleteBy"));
                bean.setEnable(JSONUtil.getString(json, "Enable"));
                bean.setIsUpdate(JSONUtil.getString(json, "IsUpdate"));
                bean.setRecommendNo(JSONUtil.getString(json, "RecommendNo"));
                bean.setRecommendReason(JSONUtil.getString(json, "RecommendReason"));
                bean.setSpecialTopicId(JSONUtil.getString(json, "SpecialTopicId"));
                
                bean.setIsHot(JSONUtil.getString(json, "IsHot"));
                bean.setBeginTime(JSONUtil.getString(json, "BeginTime"));
                bean.setEndTime(JSONUtil.getString(json, "EndTime"));
                // Point and Phone are copied as given; their codes are not validated against any
                // set of allowed values.
                bean.setPoint(JSONUtil.getString(json, "Point"));
                bean.setPhone(JSONUtil.getString(json, "Phone"));
                bean.setLinkUrl(JSONUtil.getString(json, "LinkUrl"));
                bean.setDiscountInfo(JSONUtil.getString(json, "DiscountInfo"));
                bean.setTopicType(JSONUtil.getString(json, "TopicType"));
                bean.setActivityStyle(JSONUtil.getString(json, "ActivityStyle"));
                
                bean.setActivityBrands(JSONUtil.getString(json, "ActivityBrands"));
                bean.setPicChosenUrl(JSONUtil.getString(json, "PicChosenUrl"));
                bean.setActivityType(JSONUtil.getString(json, "ActivityType"));
                // EndTimeCount is stored as received text and is not converted to a number.
                bean.setEndTimeCount(JSONUtil.getString(json, "EndTimeCount"));

				// The bean is returned even when the object carried none of these keys; every
				// field then holds whatever JSONUtil.getString yields for an absent key.
				return bean;
			}
	


}
