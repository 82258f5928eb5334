/*
 * Static navigation helpers that turn a tap on a banner, CMS entry or other link into the matching
 * screen. The dispatchers toScroolAction, toCmsView2 and both toCmsView overloads read a type code
 * from the clicked item and route to leaf methods. Each leaf method fills an Intent or Bundle and
 * starts the target from the given Activity. The red-packet route first checks login, and
 * toHongbao signs the URL with the cached customer id before opening it. Picture paths from the
 * items are relative and get a fixed host prefix before being passed on. Nothing is kept between
 * calls.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.AppContext;
import com.ralririo.view.bean.CmsModule;
import com.ralririo.view.bean.CommonCms;
import com.ralririo.view.bean.ScrollImage;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.entity.CommonCmsEntity;
import com.ralririo.view.module.goodsdetail.GoodsDetailActivity;
import com.ralririo.view.module.login.login.LoginActivity;

public  final class GoToActivity {

	/**
	 * Opens the product list filtered by brand or category. An empty or null brandId or
	 * productCataId is left out of the Intent, while ActivityType and Title are put even when
	 * null. TYPE_GOODS is fixed at 0, and callers in this class pass a null category with type "3"
	 * for a brand.
	 */
	public final static  void toBrandList(Activity fromActivity,String productCataId,String brandId,String ActivityType,String Title) {
		Intent intent = new Intent();

		if (!TextUtils.isEmpty(brandId)) {
			intent.putExtra("brandId", brandId);
		}

		if (!TextUtils.isEmpty(productCataId)) {
			intent.putExtra("productCataId", productCataId);
		}
		intent.putExtra("ActivityType", ActivityType);
		intent.putExtra("Title", Title);
		intent.putExtra("TYPE_GOODS", 0);
		intent.setClass(fromActivity, ProductListActivity.class);
		fromActivity.startActivity(intent);
	}

	
	/** 红包活动跳转 */
	public final static  void toHongbao(Activity fromActivity,String weburl,String title,String imageUrl) {
		
		AppContext appContext = (AppContext) fromActivity.getApplication();
		// Signs the link by wrapping the cached customer id between a fixed prefix and suffix. The
		// result is MD5-hashed by StringUtils.toMd5, lowercased and sent as key next to cId.
		String cid =   CacheLoginUtil.getCacheCustomerId(); 
		String key = "KEY_PREFIX_PLACEHOLDER"+cid+"KEY_SUFFIX_PLACEHOLDER";
		String targetkey = StringUtils.toMd5(key);
		// A '?' already in the URL means it has a query, so the parameters are joined with '&';
		// otherwise they start the query. Example: page?a=1 becomes
		// page?a=1&cId=42&type=app&key=..., and page becomes page?cId=42&type=app&key=....
		if(weburl.contains("?")) {//带？ 说明带参数
			weburl = weburl + "&cId="+cid+"&type=app&key="+targetkey.toLowerCase();
		} else {
			weburl = weburl + "?cId="+cid+"&type=app&key="+targetkey.toLowerCase();
		}
		// Opens the normal web screen, not ActiveWebActivity as toWeb does.
		toNormalWeb(fromActivity,weburl,title,imageUrl);


	}
	
	/** 滚动图片跳转*/ 
	public final static  void toScroolAction(Activity fromActivity,ScrollImage scrollImage) {
		// Routes on the banner's to-code: 1 toZhuanti, 2 product detail by code, 3 brand list, 4
		// toWeb, 5 red packet with login required, 6 flash-sale detail. Any other value, including
		// null, does nothing.
		if ("1".equals(scrollImage.getToCode())) {
			toZhuanti(fromActivity, scrollImage.getURLaddress(), scrollImage.getTitle());
		} else if ("2".equals(scrollImage.getToCode())) {
			toGoodsDetail(fromActivity, scrollImage.getURLaddress());
		} else if ("3".equals(scrollImage.getToCode())) {
			toBrandList(fromActivity, null, scrollImage.getURLaddress(), "3", scrollImage.getTitle());
		} else if ("4".equals(scrollImage.getToCode())) {
			toWeb(fromActivity, scrollImage.getURLaddress(), scrollImage.getTitle(), "http://img5.winestore.example"+scrollImage.getPicURL());
		} else if ("5".equals(scrollImage.getToCode())) {
			// Anonymous users are sent to toLogin instead of the red-packet page.
			if (CacheLoginUtil.isLogin()) {
				toHongbao(fromActivity, scrollImage.getURLaddress(), scrollImage.getTitle(), "http://img5.winestore.example"+scrollImage.getPicURL());
			} else {
				toLogin(fromActivity);
			}
		} else if ("6".equals(scrollImage.getToCode())) {
			// Discount info is split on underscores as flashId_code with an optional third flash
			// tag. For "F9_P100_3" this opens detail with code P100, FlashID F9 and flashtype 3.
			// Fewer than two parts makes discountInfo[1] throw ArrayIndexOutOfBoundsException.
			String [] discountInfo = scrollImage.getDiscountInfo().split("_");
			toGoodsDetail(fromActivity, discountInfo[1], discountInfo[0], "http://img5.winestore.example" + scrollImage.getPicURL(),discountInfo.length > 2 ? discountInfo[2] : null);
		}
	}
	
	 
	/**
	 * Dispatch for CommonCmsEntity items. An empty type does nothing, and a non-numeric one makes
	 * Integer.valueOf throw NumberFormatException. Codes not listed fall through the switch with
	 * no effect.
	 */
	public final static  void toCmsView2(Activity fromActivity,CommonCmsEntity cms) {
	 
		if (!TextUtils.isEmpty(cms.getType())) {
			switch (Integer.valueOf(cms.getType())) {
			case 1://专题
				// A type-1 entry without a link is ignored rather than opening an empty web page.
				if (!TextUtils.isEmpty(cms.getLinkUrl())) {
					toWeb(fromActivity, cms.getLinkUrl(), cms.getTitle(),cms.getImgUrl());
				}
				break;
			 
			case 2:// 商品详情
				toGoodsDetail(fromActivity, cms.getLinkUrl());
				break;
				case 17://搜索
					// Search pages open through UIHelper with the application context, not with
					// fromActivity.
					UIHelper.showSimpleBackWithFlag(AppApplication.getContext(), SimpleBackPage.SEARCH);
					break;
				case 19://品牌 id
					// Brand entries carry the brand id in the link field, which reaches the search
					// page as brand_id; keyword entries pass the same field as key_word.
					Bundle b = new Bundle();
					b.putString("brand_id", cms.getLinkUrl());
					UIHelper.showSimpleBackWithFlag(AppApplication.getContext(), SimpleBackPage.SEARCH,b);
					break;
				case 20://关键字
					Bundle b2 = new Bundle();
					b2.putString("key_word", cms.getLinkUrl());
					UIHelper.showSimpleBackWithFlag(AppApplication.getContext(), SimpleBackPage.SEARCH,b2);
					break;
					case 21 ://精品团购
						UIHelper.showSimpleBackWithFlag(AppApplication.getContext(), SimpleBackPage.PURCHASE);
							break;
			}
		}
	
	}
	
	/**
	 * Same dispatch as toCmsView2 for CommonCms, but covering only codes 1, 2, 17 and 20; codes 19
	 * and 21 do nothing here.
	 */
	public final static  void toCmsView(Activity fromActivity,CommonCms cms) {

		if (!TextUtils.isEmpty(cms.getType())) {
			switch (Integer.valueOf(cms.getType())) {
				case 1://专题
					if (!TextUtils.isEmpty(cms.getLinkUrl())) {
						toWeb(fromActivity, cms.getLinkUrl(), cms.getTitle(),cms.getImgUrl());
					}
					break;

				case 2:// 商品详情
					toGoodsDetail(fromActivity, cms.getLinkUrl());
					break;
				case 17://搜索
					UIHelper.showSimpleBackWithFlag(AppApplication.getContext(), SimpleBackPage.SEARCH);
					break;
				case 20://关键字
					Bundle b2 = new Bundle();
					b2.putString("key_word", cms.getLinkUrl());
					UIHelper.showSimpleBackWithFlag(AppApplication.getContext(), SimpleBackPage.SEARCH,b2);
					break;
			}
		}

	}
	
	/**
	 * Dispatch for CmsModule items keyed on activity type. It follows toScroolAction for codes 1
	 * to 6 and adds code 7, search by category.
	 */
	public final static  void toCmsView(Activity fromActivity,CmsModule cmsModule) {

		if (!TextUtils.isEmpty(cmsModule.getActivityType())) {
			switch (Integer.valueOf(cmsModule.getActivityType())) {
			case 1://专题
					toZhuanti(fromActivity, cmsModule.getURLaddress(), cmsModule.getTitle());
				break;
				 
			case 2:// 商品详情
				toGoodsDetail(fromActivity, cmsModule.getURLaddress());
				break;
			case 3:// 品牌
				toBrandList(fromActivity, null, cmsModule.getURLaddress(), "3", cmsModule.getTitle());
				break;
			case 4:// 外链
				toWeb(fromActivity, cmsModule.getURLaddress(), cmsModule.getTitle(), "http://img5.winestore.example"+cmsModule.getPicURL());
				break;
			case 5:// 红包
				AppContext appContext = (AppContext) fromActivity.getApplication();
				if (CacheLoginUtil.isLogin()) {
					// 红包
					toHongbao(fromActivity, cmsModule.getURLaddress(), cmsModule.getTitle(), "http://img5.winestore.example"+cmsModule.getPicURL());
				} else {
					// 跳转到登录
					toLogin(fromActivity);
				}
				break;
			case 6:// 闪购
				// Unlike toScroolAction, only two or three parts open the detail, and any other
				// count does nothing. With three parts the last one is passed as the flash tag.
				String [] discountInfo = cmsModule.getDiscountInfo().split("_");
				if(discountInfo.length == 3) {//带点赞数
					toGoodsDetail(fromActivity, discountInfo[1], discountInfo[0], "http://img5.winestore.example" + cmsModule.getPicURL(),discountInfo[2]);

				}
				else if(discountInfo.length == 2) {//不带点赞数
					toGoodsDetail(fromActivity, discountInfo[1], discountInfo[0], "http://img5.winestore.example" + cmsModule.getPicURL(),null);

				}
				break;
			case 7://按分类搜索
				Bundle b = new Bundle();
				b.putString("type_id", cmsModule.getURLaddress());
				// brand_id is put explicitly as null alongside type_id.
				b.putString("brand_id", null);
				UIHelper.showSimpleBackWithFlag(AppApplication.getContext(), SimpleBackPage.SEARCH,b);
				break;
			}
		}
	}
	
	/** 跳转到登录 */
	public final static void toLogin(Activity fromActivity) {
		// Request code 10000 lets the calling Activity recognise the login result in
		// onActivityResult.
		Intent intent = new Intent();
		intent.setClass(fromActivity, LoginActivity.class);
		fromActivity.startActivityForResult(intent, 10000);
	}
	
	/**
	 * 专题列表
	 * 
	 * @param fromActivity
	 * @param ZhuantiId
	 * @param title
	 */
	public final static  void toZhuanti(Activity fromActivity,String ZhuantiId, String title) {
		Intent intent = new Intent();
		intent.putExtra("ZhuantiId", ZhuantiId);
		intent.putExtra("Title", title);
		intent.setClass(fromActivity, ZhuantiListActivity.class);
		fromActivity.startActivity(intent);
	}
	
	/**
	 * 打开外链
	 * 
	 * @param fromActivity
	 * @param url
	 * @param title
	 */
	public final static void toWeb(Activity fromActivity,String url, String title,String imageUrl) {
		// toWeb and toNormalWeb send the same three extras and differ only in the target Activity.
		Intent intent = new Intent(fromActivity,ActiveWebActivity.class);
		intent.putExtra("weburl", url);
		intent.putExtra("title", title);
		intent.putExtra("imageUrl", imageUrl);
		fromActivity.startActivity(intent);
	}

	public final static void toNormalWeb(Activity fromActivity,String url, String title,String imageUrl) {
		Intent intent = new Intent(fromActivity,ActiveWebNormalActivity.class);
		intent.putExtra("weburl", url);
		intent.putExtra("title", title);
		intent.putExtra("imageUrl", imageUrl);
		fromActivity.startActivity(intent);
	}
	/**
	 * 跳转商品详情
	 * 
	 * @param fromActivity
	 * @param code
	 */
	public final static void toGoodsDetail(Activity fromActivity,String code) {

		// The short form opens detail as a SimpleBack page keyed by pid. The five-argument
		// overload instead starts GoodsDetailActivity with code, FlashID, imgurl and flashtype
		// extras.
		Bundle bundle = new Bundle();
		bundle.putString("pid", code);
		UIHelper.showSimpleBack(fromActivity, SimpleBackPage.PRODUCT_DETAIL,bundle);
	}

	/**
	 * 
	 * @param fromActivity
	 * @param code
	 * @param flashId
	 * @param imgurl
	 * @param flashTag
	 *            秒杀\团购等带点赞数的商品可用
	 */
	public final static void toGoodsDetail(Activity fromActivity,String code, String flashId,String imgurl,String flashTag) {
		Intent intent = new Intent(fromActivity, GoodsDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.putExtra("code", code);
		intent.putExtra("FlashID", flashId);
		intent.putExtra("imgurl", imgurl);
		intent.putExtra("flashtype", flashTag);
		fromActivity.startActivity(intent);
	}

	/**
	 * 跳转搜索
	 * 
	 * @param fromActivity
	 */
	public final static  void toSearcher(Activity fromActivity) {
		Intent intent = new Intent(fromActivity, SearchActivtiy.class);
		fromActivity.startActivity(intent);
	}
	/**
	 * 跳转识酒
	 * @param fromActivity
	 */
	public final static  void toWineIdentifyActivity(Activity fromActivity) {
		Intent intent = new Intent(fromActivity, WineIdentifyActivity.class);
		fromActivity.startActivity(intent);
	}
	/**
	 * 跳转摇一摇
	 * @param fromActivity
	 */
	public final static  void toShakeActivity(Activity fromActivity) {
		Intent intent = new Intent(fromActivity, ShakeActivity.class);
		fromActivity.startActivity(intent);
	}
	 /**
	  * ACTION_DIAL only fills the dialer with tel:Number and waits for the user, so no call
	  * permission is used. FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start it.
	  */
	 public static  final void  startCall(Context mContext, String Number) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ Number));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
	}
	
}
