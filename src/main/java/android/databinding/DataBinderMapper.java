/*
 * Maps layout resource ids and layout tag strings to Android data binding objects, and maps
 * binding-variable ids to names. getDataBinder takes a root view that is already inflated, plus
 * its layout id, and returns the matching ViewDataBinding subclass by calling that class's static
 * bind method with the supplied DataBindingComponent; any id it does not list gives null.
 * getLayoutId turns a tag string of the form layout/<name>_0 into the same R.layout ids, so its
 * result can be passed straight to getDataBinder. convertBrIdToString turns a small integer id
 * into a name through a static array. No method reads or writes instance state, so calls can come
 * in any order.
 */
package android.databinding;

import android.view.View;

import com.ralririo.view.R;
import com.ralririo.view.databinding.ActivityCommonBinding;
import com.ralririo.view.databinding.ActivityOrderDetailBinding;
import com.ralririo.view.databinding.AdapterAreaBinding;
import com.ralririo.view.databinding.AdapterAreaFilterBinding;
import com.ralririo.view.databinding.AdapterAutoPullBinding;
import com.ralririo.view.databinding.AdapterBrandBinding;
import com.ralririo.view.databinding.AdapterCenterFilterBinding;
import com.ralririo.view.databinding.AdapterCityFilterBinding;
import com.ralririo.view.databinding.AdapterDepositoryBinding;
import com.ralririo.view.databinding.AdapterDepositoryFilterBinding;
import com.ralririo.view.databinding.AdapterDepositoryFilterContentBinding;
import com.ralririo.view.databinding.AdapterFilterBinding;
import com.ralririo.view.databinding.AdapterFilterContentBinding;
import com.ralririo.view.databinding.AdapterHomeVipBinding;
import com.ralririo.view.databinding.AdapterHotClassificBinding;
import com.ralririo.view.databinding.AdapterMyOrderBinding;
import com.ralririo.view.databinding.AdapterNewProductBinding;
import com.ralririo.view.databinding.AdapterOrderProductBinding;
import com.ralririo.view.databinding.AdapterPopularRecommendBinding;
import com.ralririo.view.databinding.AdapterProductDetailSimilarBinding;
import com.ralririo.view.databinding.AdapterProductListBinding;
import com.ralririo.view.databinding.AdapterPurchaseActionBinding;
import com.ralririo.view.databinding.AdapterPurchaseNoticeBinding;
import com.ralririo.view.databinding.AdapterPurchaseOrderBinding;
import com.ralririo.view.databinding.AdapterPurchaseQuestionBinding;
import com.ralririo.view.databinding.AdapterPurchaseRuleBinding;
import com.ralririo.view.databinding.AdapterSimilarProductBinding;
import com.ralririo.view.databinding.AdapterSmallIconBinding;
import com.ralririo.view.databinding.AdapterSpecificationBinding;
import com.ralririo.view.databinding.AdapterSupplySmallIconBinding;
import com.ralririo.view.databinding.FragmentAdvertisementBinding;
import com.ralririo.view.databinding.FragmentAreaFilterBinding;
import com.ralririo.view.databinding.FragmentCertificationSubmitedBinding;
import com.ralririo.view.databinding.FragmentCompanyCertificaitonVerifyBinding;
import com.ralririo.view.databinding.FragmentDepositoryBinding;
import com.ralririo.view.databinding.FragmentDepositoryDetailBinding;
import com.ralririo.view.databinding.FragmentDepositoryFilterBinding;
import com.ralririo.view.databinding.FragmentEnterpriseCerficationBinding;
import com.ralririo.view.databinding.FragmentEvaluationBinding;
import com.ralririo.view.databinding.FragmentFilterBinding;
import com.ralririo.view.databinding.FragmentHomeNewBinding;
import com.ralririo.view.databinding.FragmentMyOrderBinding;
import com.ralririo.view.databinding.FragmentOrderSettlementBinding;
import com.ralririo.view.databinding.FragmentPayFailureBinding;
import com.ralririo.view.databinding.FragmentPaySuccessBinding;
import com.ralririo.view.databinding.FragmentPhotoViewBinding;
import com.ralririo.view.databinding.FragmentPictureContentDetailBinding;
import com.ralririo.view.databinding.FragmentPictureDetailRecyclerBinding;
import com.ralririo.view.databinding.FragmentProductDetailBinding;
import com.ralririo.view.databinding.FragmentProductListBinding;
import com.ralririo.view.databinding.FragmentPurchaseBinding;
import com.ralririo.view.databinding.FragmentPurchaseDetailBinding;
import com.ralririo.view.databinding.FragmentPurchaseOrderBinding;
import com.ralririo.view.databinding.FragmentPurchaseOrderDetailBinding;
import com.ralririo.view.databinding.FragmentPurchaseProductDetailBinding;
import com.ralririo.view.databinding.FragmentSearchSimilarBinding;
import com.ralririo.view.databinding.FragmentSupplyBinding;
import com.ralririo.view.databinding.FragmentUploadAttachmentBinding;
import com.ralririo.view.databinding.FragmentUploadPayCertificateBinding;
import com.ralririo.view.databinding.FragmentWebviewBinding;
import com.ralririo.view.databinding.HomeHeaderBinding;
import com.ralririo.view.databinding.LayoutActiveRecommendModuleBinding;
import com.ralririo.view.databinding.LayoutBoutiqueBinding;
import com.ralririo.view.databinding.LayoutCommonHeaderBinding;
import com.ralririo.view.databinding.LayoutHomeBrandBinding;
import com.ralririo.view.databinding.LayoutHomeDevicesBinding;
import com.ralririo.view.databinding.LayoutHotClassificModuleBinding;
import com.ralririo.view.databinding.LayoutHotClassificRecommendBinding;
import com.ralririo.view.databinding.LayoutKitchenToiletBinding;
import com.ralririo.view.databinding.LayoutLargeAppliancesBinding;
import com.ralririo.view.databinding.LayoutLimitTimeBinding;
import com.ralririo.view.databinding.LayoutLookDepositoryBinding;
import com.ralririo.view.databinding.LayoutNewProductModuleBinding;
import com.ralririo.view.databinding.LayoutOrderInfoBinding;
import com.ralririo.view.databinding.LayoutPhoneBinding;
import com.ralririo.view.databinding.LayoutPopularRecommendModuleBinding;
import com.ralririo.view.databinding.LayoutPopupwindowSelectAreaBinding;
import com.ralririo.view.databinding.LayoutPopupwindowSelectDepositoryBinding;
import com.ralririo.view.databinding.LayoutProductDetailContentBinding;
import com.ralririo.view.databinding.LayoutProductDetailDescribeBinding;
import com.ralririo.view.databinding.LayoutPurchaseModuleBinding;
import com.ralririo.view.databinding.LayoutReceiverAddressBinding;
import com.ralririo.view.databinding.LayoutVipDiscountBinding;
import com.ralririo.view.databinding.OrderDetailGoodsItemBinding;
import com.ralririo.view.databinding.SupplyHeaderBinding;
import com.ralririo.view.databinding.UploadPayCertificateDialogBinding;
import com.ralririo.view.databinding.UploadPayCertificateDialogForDetailBinding;

/**
 * Package-private, so only code in android.databinding can create it or call its package-private
 * methods. When a layout is added or renamed, three things must change together: its binding
 * import, its case in getDataBinder and its tag case in getLayoutId. If one is missed, lookups for
 * that layout fall through to null or 0.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;

  /**
   * Empty because the class has no instance fields to set up; an instance is needed only to reach
   * the lookup methods.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class from layoutId alone and binds it to view, which must already be
   * inflated from that same layout, since nothing here inflates or inspects the view.
   * bindingComponent is handed unchanged to the chosen bind call. The result is whatever that bind
   * call returns, or null when layoutId matches no listed R.layout value. That includes 0, which
   * getLayoutId returns for unknown tags and which is never a valid Android resource id, so
   * callers must check for null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Stays null through the switch, because every matching case returns directly; this value is
    // returned only when no case matched.
    ViewDataBinding binding = null;
    // A switch on an int needs each R.layout value to be a compile-time constant, and two layouts
    // sharing an id would fail to compile; the order of the cases has no effect on which binding
    // is chosen.
    switch(layoutId) {
      // Trace: a layoutId equal to R.layout.activity_common enters here,
      // ActivityCommonBinding.bind(view, bindingComponent) runs, and its result is returned at
      // once, so no later case is tested.
      case R.layout.activity_common:
        return ActivityCommonBinding.bind(view, bindingComponent);
      case R.layout.activity_order_detail:
        return ActivityOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.adapter_area:
        return AdapterAreaBinding.bind(view, bindingComponent);
      case R.layout.adapter_area_filter:
        return AdapterAreaFilterBinding.bind(view, bindingComponent);
      case R.layout.adapter_auto_pull:
        return AdapterAutoPullBinding.bind(view, bindingComponent);
      case R.layout.adapter_brand:
        return AdapterBrandBinding.bind(view, bindingComponent);
      case R.layout.adapter_center_filter:
        return AdapterCenterFilterBinding.bind(view, bindingComponent);
      case R.layout.adapter_city_filter:
        return AdapterCityFilterBinding.bind(view, bindingComponent);
      case R.layout.adapter_depository:
        return AdapterDepositoryBinding.bind(view, bindingComponent);
      // adapter_depository_filter and adapter_depository_filter_content are separate layouts with
      // separate ids; the exact id match keeps them apart, so the caller's id alone decides which
      // class binds the view.
      case R.layout.adapter_depository_filter:
        return AdapterDepositoryFilterBinding.bind(view, bindingComponent);
      case R.layout.adapter_depository_filter_content:
        return AdapterDepositoryFilterContentBinding.bind(view, bindingComponent);
      case R.layout.adapter_filter:
        return AdapterFilterBinding.bind(view, bindingComponent);
      case R.layout.adapter_filter_content:
        return AdapterFilterContentBinding.bind(view, bindingComponent);
      case R.layout.adapter_home_vip:
        return AdapterHomeVipBinding.bind(view, bindingComponent);
      case R.layout.adapter_hot_classific:
        return AdapterHotClassificBinding.bind(view, bindingComponent);
      case R.layout.adapter_my_order:
        return AdapterMyOrderBinding.bind(view, bindingComponent);
      case R.layout.adapter_new_product:
        return AdapterNewProductBinding.bind(view, bindingComponent);
      case R.layout.adapter_order_product:
        return AdapterOrderProductBinding.bind(view, bindingComponent);
      case R.layout.adapter_popular_recommend:
        return AdapterPopularRecommendBinding.bind(view, bindingComponent);
      case R.layout.adapter_product_detail_similar:
        return AdapterProductDetailSimilarBinding.bind(view, bindingComponent);
      case R.layout.adapter_product_list:
        return AdapterProductListBinding.bind(view, bindingComponent);
      case R.layout.adapter_purchase_action:
        return AdapterPurchaseActionBinding.bind(view, bindingComponent);
      case R.layout.adapter_purchase_notice:
        return AdapterPurchaseNoticeBinding.bind(view, bindingComponent);
      case R.layout.adapter_purchase_order:
        return AdapterPurchaseOrderBinding.bind(view, bindingComponent);
      case R.layout.adapter_purchase_question:
        return AdapterPurchaseQuestionBinding.bind(view, bindingComponent);
      case R.layout.adapter_purchase_rule:
        return AdapterPurchaseRuleBinding.bind(view, bindingComponent);
      case R.layout.adapter_similar_product:
        return AdapterSimilarProductBinding.bind(view, bindingComponent);
      case R.layout.adapter_small_icon:
        return AdapterSmallIconBinding.bind(view, bindingComponent);
      case R.layout.adapter_specification:
        return AdapterSpecificationBinding.bind(view, bindingComponent);
      case R.layout.adapter_supply_small_icon:
        return AdapterSupplySmallIconBinding.bind(view, bindingComponent);
      // The fragment layouts follow the same pattern; since the view is never checked, passing a
      // view from a layout other than the one layoutId names sends it to the wrong bind method.
      case R.layout.fragment_advertisement:
        return FragmentAdvertisementBinding.bind(view, bindingComponent);
      case R.layout.fragment_area_filter:
        return FragmentAreaFilterBinding.bind(view, bindingComponent);
      case R.layout.fragment_certification_submited:
        return FragmentCertificationSubmitedBinding.bind(view, bindingComponent);
      case R.layout.fragment_company_certificaiton_verify:
        return FragmentCompanyCertificaitonVerifyBinding.bind(view, bindingComponent);
      case R.layout.fragment_depository:
        return FragmentDepositoryBinding.bind(view, bindingComponent);
      case R.layout.fragment_depository_detail:
        return FragmentDepositoryDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_depository_filter:
        return FragmentDepositoryFilterBinding.bind(view, bindingComponent);
      case R.layout.fragment_enterprise_cerfication:
        return FragmentEnterpriseCerficationBinding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation:
        return FragmentEvaluationBinding.bind(view, bindingComponent);
      case R.layout.fragment_filter:
        return FragmentFilterBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_new:
        return FragmentHomeNewBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_order:
        return FragmentMyOrderBinding.bind(view, bindingComponent);
      case R.layout.fragment_order_settlement:
        return FragmentOrderSettlementBinding.bind(view, bindingComponent);
      case R.layout.fragment_pay_failure:
        return FragmentPayFailureBinding.bind(view, bindingComponent);
      case R.layout.fragment_pay_success:
        return FragmentPaySuccessBinding.bind(view, bindingComponent);
      case R.layout.fragment_photo_view:
        return FragmentPhotoViewBinding.bind(view, bindingComponent);
      case R.layout.fragment_picture_content_detail:
        return FragmentPictureContentDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_picture_detail_recycler:
        return FragmentPictureDetailRecyclerBinding.bind(view, bindingComponent);
      case R.layout.fragment_product_detail:
        return FragmentProductDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_product_list:
        return FragmentProductListBinding.bind(view, bindingComponent);
      case R.layout.fragment_purchase:
        return FragmentPurchaseBinding.bind(view, bindingComponent);
      case R.layout.fragment_purchase_detail:
        return FragmentPurchaseDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_purchase_order:
        return FragmentPurchaseOrderBinding.bind(view, bindingComponent);
      case R.layout.fragment_purchase_order_detail:
        return FragmentPurchaseOrderDetailBinding.bind(view, bindingComponent);
      // fragment_purchase_product_detail is a different id from fragment_product_detail above;
      // similar names play no part, only the numeric id selects the class.
      case R.layout.fragment_purchase_product_detail:
        return FragmentPurchaseProductDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_search_similar:
        return FragmentSearchSimilarBinding.bind(view, bindingComponent);
      case R.layout.fragment_supply:
        return FragmentSupplyBinding.bind(view, bindingComponent);
      case R.layout.fragment_upload_attachment:
        return FragmentUploadAttachmentBinding.bind(view, bindingComponent);
      case R.layout.fragment_upload_pay_certificate:
        return FragmentUploadPayCertificateBinding.bind(view, bindingComponent);
      case R.layout.fragment_webview:
        return FragmentWebviewBinding.bind(view, bindingComponent);
      // Layouts without an activity_, adapter_ or fragment_ prefix are bound the same way; the
      // prefix has no role in the lookup.
      case R.layout.home_header:
        return HomeHeaderBinding.bind(view, bindingComponent);
      case R.layout.layout_active_recommend_module:
        return LayoutActiveRecommendModuleBinding.bind(view, bindingComponent);
      case R.layout.layout_boutique:
        return LayoutBoutiqueBinding.bind(view, bindingComponent);
      case R.layout.layout_common_header:
        return LayoutCommonHeaderBinding.bind(view, bindingComponent);
      case R.layout.layout_home_brand:
        return LayoutHomeBrandBinding.bind(view, bindingComponent);
      case R.layout.layout_home_devices:
        return LayoutHomeDevicesBinding.bind(view, bindingComponent);
      case R.layout.layout_hot_classific_module:
        return LayoutHotClassificModuleBinding.bind(view, bindingComponent);
      case R.layout.layout_hot_classific_recommend:
        return LayoutHotClassificRecommendBinding.bind(view, bindingComponent);
      case R.layout.layout_kitchen_toilet:
        return LayoutKitchenToiletBinding.bind(view, bindingComponent);
      case R.layout.layout_large_appliances:
        return LayoutLargeAppliancesBinding.bind(view, bindingComponent);
      case R.layout.layout_limit_time:
        return LayoutLimitTimeBinding.bind(view, bindingComponent);
      case R.layout.layout_look_depository:
        return LayoutLookDepositoryBinding.bind(view, bindingComponent);
      case R.layout.layout_new_product_module:
        return LayoutNewProductModuleBinding.bind(view, bindingComponent);
      case R.layout.layout_order_info:
        return LayoutOrderInfoBinding.bind(view, bindingComponent);
      case R.layout.layout_phone:
        return LayoutPhoneBinding.bind(view, bindingComponent);
      case R.layout.layout_popular_recommend_module:
        return LayoutPopularRecommendModuleBinding.bind(view, bindingComponent);
      case R.layout.layout_popupwindow_select_area:
        return LayoutPopupwindowSelectAreaBinding.bind(view, bindingComponent);
      case R.layout.layout_popupwindow_select_depository:
        return LayoutPopupwindowSelectDepositoryBinding.bind(view, bindingComponent);
      case R.layout.layout_product_detail_content:
        return LayoutProductDetailContentBinding.bind(view, bindingComponent);
      case R.layout.layout_product_detail_describe:
        return LayoutProductDetailDescribeBinding.bind(view, bindingComponent);
      case R.layout.layout_purchase_module:
        return LayoutPurchaseModuleBinding.bind(view, bindingComponent);
      case R.layout.layout_receiver_address:
        return LayoutReceiverAddressBinding.bind(view, bindingComponent);
      case R.layout.layout_vip_discount:
        return LayoutVipDiscountBinding.bind(view, bindingComponent);
      case R.layout.order_detail_goods_item:
        return OrderDetailGoodsItemBinding.bind(view, bindingComponent);
      case R.layout.supply_header:
        return SupplyHeaderBinding.bind(view, bindingComponent);
      // The two dialog layouts with related names map to different binding classes; a view
      // inflated from the _for_detail layout must arrive with that layout's own id to get
      // UploadPayCertificateDialogForDetailBinding.
      case R.layout.upload_pay_certificate_dialog:
        return UploadPayCertificateDialogBinding.bind(view, bindingComponent);
      // Last listed layout; a new layout needs its own case here as well as a tag case in
      // getLayoutId, otherwise this method returns null for it.
      case R.layout.upload_pay_certificate_dialog_for_detail:
        return UploadPayCertificateDialogForDetailBinding.bind(view, bindingComponent);
    }
    // Reached only for an id with no case, and then returns the null set before the switch.
    return binding;
  }

  /**
   * The overload taking several root views returns null for every argument, so no layout here can
   * be bound from a views array; callers must treat null as no binding.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a view tag to its R.layout id in two steps: the tag's hashCode selects a case, then an
   * exact equals check confirms the text. Every tag accepted here has the form layout/<layout
   * name>_0, so a tag with any other prefix or suffix gets 0, the same value used for null.
   * Example: "layout/fragment_supply_0" reaches case 94299722, whose check compares against that
   * exact string, passes equals and yields R.layout.fragment_supply.
   */
  int getLayoutId(String tag) {
    // Calling hashCode on a null tag would throw NullPointerException, so null is answered with 0
    // before any hashing.
    if (tag == null) {
      return 0;
    }
    // Hashing once and switching on the int avoids comparing the tag with every known string;
    // String.hashCode depends only on the characters, so the same tag always reaches the same
    // case.
    final int code = tag.hashCode();
    switch(code) {
      // Labels run in ascending numeric order from here to the end; a switch does not depend on
      // that order, so a new label may go anywhere, though placing it by value keeps the list
      // searchable.
      case -2110740994: {
        // Different strings can share a hash code, so equals makes the final decision; if it
        // fails, break leaves the switch and the method returns 0 rather than a wrong layout.
        if(tag.equals("layout/adapter_depository_0")) {
          return R.layout.adapter_depository;
        }
        break;
      }
      case -2103661946: {
        if(tag.equals("layout/adapter_area_filter_0")) {
          return R.layout.adapter_area_filter;
        }
        break;
      }
      case -2016692306: {
        if(tag.equals("layout/layout_popupwindow_select_area_0")) {
          return R.layout.layout_popupwindow_select_area;
        }
        break;
      }
      case -1938964261: {
        if(tag.equals("layout/fragment_home_new_0")) {
          return R.layout.fragment_home_new;
        }
        break;
      }
      // upload_pay_certificate_dialog and upload_pay_certificate_dialog_for_detail have separate
      // labels, and equals compares whole strings, so the shorter name never matches the longer
      // tag.
      case -1934644879: {
        if(tag.equals("layout/upload_pay_certificate_dialog_0")) {
          return R.layout.upload_pay_certificate_dialog;
        }
        break;
      }
      case -1925731370: {
        if(tag.equals("layout/adapter_purchase_rule_0")) {
          return R.layout.adapter_purchase_rule;
        }
        break;
      }
      case -1916844464: {
        if(tag.equals("layout/adapter_purchase_action_0")) {
          return R.layout.adapter_purchase_action;
        }
        break;
      }
      case -1815743431: {
        if(tag.equals("layout/home_header_0")) {
          return R.layout.home_header;
        }
        break;
      }
      case -1811053353: {
        if(tag.equals("layout/adapter_small_icon_0")) {
          return R.layout.adapter_small_icon;
        }
        break;
      }
      case -1806096295: {
        if(tag.equals("layout/layout_look_depository_0")) {
          return R.layout.layout_look_depository;
        }
        break;
      }
      case -1756897975: {
        if(tag.equals("layout/layout_kitchen_toilet_0")) {
          return R.layout.layout_kitchen_toilet;
        }
        break;
      }
      case -1695516462: {
        if(tag.equals("layout/layout_limit_time_0")) {
          return R.layout.layout_limit_time;
        }
        break;
      }
      case -1633215836: {
        if(tag.equals("layout/layout_vip_discount_0")) {
          return R.layout.layout_vip_discount;
        }
        break;
      }
      case -1625932074: {
        if(tag.equals("layout/fragment_my_order_0")) {
          return R.layout.fragment_my_order;
        }
        break;
      }
      case -1612761095: {
        if(tag.equals("layout/layout_popupwindow_select_depository_0")) {
          return R.layout.layout_popupwindow_select_depository;
        }
        break;
      }
      case -1536019508: {
        if(tag.equals("layout/fragment_advertisement_0")) {
          return R.layout.fragment_advertisement;
        }
        break;
      }
      case -1498437312: {
        if(tag.equals("layout/fragment_webview_0")) {
          return R.layout.fragment_webview;
        }
        break;
      }
      // Trace: "layout/adapter_area_0" lands here, equals succeeds and R.layout.adapter_area is
      // returned; "layout/adapter_area_1" fails equals under whichever label it reaches, or
      // reaches none, and ends at return 0.
      case -1489678989: {
        if(tag.equals("layout/adapter_area_0")) {
          return R.layout.adapter_area;
        }
        break;
      }
      case -1449719321: {
        if(tag.equals("layout/fragment_purchase_order_detail_0")) {
          return R.layout.fragment_purchase_order_detail;
        }
        break;
      }
      case -1424515910: {
        if(tag.equals("layout/fragment_pay_failure_0")) {
          return R.layout.fragment_pay_failure;
        }
        break;
      }
      case -1413777742: {
        if(tag.equals("layout/adapter_popular_recommend_0")) {
          return R.layout.adapter_popular_recommend;
        }
        break;
      }
      case -1389138329: {
        if(tag.equals("layout/activity_common_0")) {
          return R.layout.activity_common;
        }
        break;
      }
      case -1314547988: {
        if(tag.equals("layout/adapter_new_product_0")) {
          return R.layout.adapter_new_product;
        }
        break;
      }
      case -1293177206: {
        if(tag.equals("layout/layout_product_detail_describe_0")) {
          return R.layout.layout_product_detail_describe;
        }
        break;
      }
      case -1260399843: {
        if(tag.equals("layout/adapter_supply_small_icon_0")) {
          return R.layout.adapter_supply_small_icon;
        }
        break;
      }
      case -1163068568: {
        if(tag.equals("layout/adapter_city_filter_0")) {
          return R.layout.adapter_city_filter;
        }
        break;
      }
      case -1110155608: {
        if(tag.equals("layout/layout_home_brand_0")) {
          return R.layout.layout_home_brand;
        }
        break;
      }
      case -1002871364: {
        if(tag.equals("layout/layout_new_product_module_0")) {
          return R.layout.layout_new_product_module;
        }
        break;
      }
      case -895404418: {
        if(tag.equals("layout/layout_home_devices_0")) {
          return R.layout.layout_home_devices;
        }
        break;
      }
      case -851029310: {
        if(tag.equals("layout/fragment_enterprise_cerfication_0")) {
          return R.layout.fragment_enterprise_cerfication;
        }
        break;
      }
      case -813399616: {
        if(tag.equals("layout/adapter_purchase_question_0")) {
          return R.layout.adapter_purchase_question;
        }
        break;
      }
      case -722663611: {
        if(tag.equals("layout/fragment_company_certificaiton_verify_0")) {
          return R.layout.fragment_company_certificaiton_verify;
        }
        break;
      }
      case -713103336: {
        if(tag.equals("layout/adapter_filter_content_0")) {
          return R.layout.adapter_filter_content;
        }
        break;
      }
      case -640894549: {
        if(tag.equals("layout/fragment_purchase_order_0")) {
          return R.layout.fragment_purchase_order;
        }
        break;
      }
      case -563216036: {
        if(tag.equals("layout/layout_product_detail_content_0")) {
          return R.layout.layout_product_detail_content;
        }
        break;
      }
      case -537824190: {
        if(tag.equals("layout/layout_common_header_0")) {
          return R.layout.layout_common_header;
        }
        break;
      }
      case -454245274: {
        if(tag.equals("layout/fragment_purchase_product_detail_0")) {
          return R.layout.fragment_purchase_product_detail;
        }
        break;
      }
      case -427295081: {
        if(tag.equals("layout/upload_pay_certificate_dialog_for_detail_0")) {
          return R.layout.upload_pay_certificate_dialog_for_detail;
        }
        break;
      }
      case -412684194: {
        if(tag.equals("layout/adapter_filter_0")) {
          return R.layout.adapter_filter;
        }
        break;
      }
      case -346872137: {
        if(tag.equals("layout/fragment_certification_submited_0")) {
          return R.layout.fragment_certification_submited;
        }
        break;
      }
      case -231255415: {
        if(tag.equals("layout/layout_active_recommend_module_0")) {
          return R.layout.layout_active_recommend_module;
        }
        break;
      }
      case -210431418: {
        if(tag.equals("layout/fragment_depository_filter_0")) {
          return R.layout.fragment_depository_filter;
        }
        break;
      }
      case -129428267: {
        if(tag.equals("layout/fragment_order_settlement_0")) {
          return R.layout.fragment_order_settlement;
        }
        break;
      }
      case -77487874: {
        if(tag.equals("layout/adapter_center_filter_0")) {
          return R.layout.adapter_center_filter;
        }
        break;
      }
      // First non-negative label; hash codes are signed ints, so tags fall on both sides of zero,
      // and the sign carries no meaning.
      case 14627831: {
        if(tag.equals("layout/adapter_similar_product_0")) {
          return R.layout.adapter_similar_product;
        }
        break;
      }
      case 42397939: {
        if(tag.equals("layout/fragment_pay_success_0")) {
          return R.layout.fragment_pay_success;
        }
        break;
      }
      case 94299722: {
        if(tag.equals("layout/fragment_supply_0")) {
          return R.layout.fragment_supply;
        }
        break;
      }
      case 236854707: {
        if(tag.equals("layout/fragment_depository_0")) {
          return R.layout.fragment_depository;
        }
        break;
      }
      case 269863599: {
        if(tag.equals("layout/layout_hot_classific_module_0")) {
          return R.layout.layout_hot_classific_module;
        }
        break;
      }
      case 329694612: {
        if(tag.equals("layout/adapter_product_list_0")) {
          return R.layout.adapter_product_list;
        }
        break;
      }
      case 337584215: {
        if(tag.equals("layout/fragment_evaluation_0")) {
          return R.layout.fragment_evaluation;
        }
        break;
      }
      case 390757500: {
        if(tag.equals("layout/fragment_product_detail_0")) {
          return R.layout.fragment_product_detail;
        }
        break;
      }
      case 459692697: {
        if(tag.equals("layout/adapter_hot_classific_0")) {
          return R.layout.adapter_hot_classific;
        }
        break;
      }
      case 563464019: {
        if(tag.equals("layout/fragment_picture_content_detail_0")) {
          return R.layout.fragment_picture_content_detail;
        }
        break;
      }
      case 606388096: {
        if(tag.equals("layout/layout_order_info_0")) {
          return R.layout.layout_order_info;
        }
        break;
      }
      case 832703247: {
        if(tag.equals("layout/layout_phone_0")) {
          return R.layout.layout_phone;
        }
        break;
      }
      case 834007795: {
        if(tag.equals("layout/adapter_product_detail_similar_0")) {
          return R.layout.adapter_product_detail_similar;
        }
        break;
      }
      case 896054760: {
        if(tag.equals("layout/fragment_upload_attachment_0")) {
          return R.layout.fragment_upload_attachment;
        }
        break;
      }
      case 905031579: {
        if(tag.equals("layout/adapter_depository_filter_0")) {
          return R.layout.adapter_depository_filter;
        }
        break;
      }
      case 939615013: {
        if(tag.equals("layout/order_detail_goods_item_0")) {
          return R.layout.order_detail_goods_item;
        }
        break;
      }
      case 980804698: {
        if(tag.equals("layout/adapter_order_product_0")) {
          return R.layout.adapter_order_product;
        }
        break;
      }
      case 1036421779: {
        if(tag.equals("layout/fragment_filter_0")) {
          return R.layout.fragment_filter;
        }
        break;
      }
      case 1050549925: {
        if(tag.equals("layout/layout_boutique_0")) {
          return R.layout.layout_boutique;
        }
        break;
      }
      case 1094806303: {
        if(tag.equals("layout/adapter_specification_0")) {
          return R.layout.adapter_specification;
        }
        break;
      }
      case 1164555691: {
        if(tag.equals("layout/layout_large_appliances_0")) {
          return R.layout.layout_large_appliances;
        }
        break;
      }
      case 1240397533: {
        if(tag.equals("layout/fragment_upload_pay_certificate_0")) {
          return R.layout.fragment_upload_pay_certificate;
        }
        break;
      }
      case 1324596850: {
        if(tag.equals("layout/adapter_purchase_notice_0")) {
          return R.layout.adapter_purchase_notice;
        }
        break;
      }
      case 1337244595: {
        if(tag.equals("layout/fragment_picture_detail_recycler_0")) {
          return R.layout.fragment_picture_detail_recycler;
        }
        break;
      }
      case 1342067491: {
        if(tag.equals("layout/adapter_home_vip_0")) {
          return R.layout.adapter_home_vip;
        }
        break;
      }
      case 1417533206: {
        if(tag.equals("layout/fragment_purchase_detail_0")) {
          return R.layout.fragment_purchase_detail;
        }
        break;
      }
      case 1419236188: {
        if(tag.equals("layout/fragment_purchase_0")) {
          return R.layout.fragment_purchase;
        }
        break;
      }
      case 1430374249: {
        if(tag.equals("layout/supply_header_0")) {
          return R.layout.supply_header;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return R.layout.activity_order_detail;
        }
        break;
      }
      case 1511332873: {
        if(tag.equals("layout/fragment_product_list_0")) {
          return R.layout.fragment_product_list;
        }
        break;
      }
      case 1555467487: {
        if(tag.equals("layout/fragment_depository_detail_0")) {
          return R.layout.fragment_depository_detail;
        }
        break;
      }
      // adapter_depository_filter_content, adapter_depository_filter and adapter_depository each
      // need their full tag; sharing a leading part of the name does not let one resolve to
      // another.
      case 1562974805: {
        if(tag.equals("layout/adapter_depository_filter_content_0")) {
          return R.layout.adapter_depository_filter_content;
        }
        break;
      }
      case 1647599073: {
        if(tag.equals("layout/adapter_my_order_0")) {
          return R.layout.adapter_my_order;
        }
        break;
      }
      case 1654335599: {
        if(tag.equals("layout/fragment_search_similar_0")) {
          return R.layout.fragment_search_similar;
        }
        break;
      }
      case 1735920374: {
        if(tag.equals("layout/layout_popular_recommend_module_0")) {
          return R.layout.layout_popular_recommend_module;
        }
        break;
      }
      case 1784220145: {
        if(tag.equals("layout/adapter_auto_pull_0")) {
          return R.layout.adapter_auto_pull;
        }
        break;
      }
      case 1824055341: {
        if(tag.equals("layout/fragment_photo_view_0")) {
          return R.layout.fragment_photo_view;
        }
        break;
      }
      case 1948794787: {
        if(tag.equals("layout/adapter_brand_0")) {
          return R.layout.adapter_brand;
        }
        break;
      }
      case 1952328049: {
        if(tag.equals("layout/fragment_area_filter_0")) {
          return R.layout.fragment_area_filter;
        }
        break;
      }
      case 1962563739: {
        if(tag.equals("layout/layout_hot_classific_recommend_0")) {
          return R.layout.layout_hot_classific_recommend;
        }
        break;
      }
      case 1971070070: {
        if(tag.equals("layout/adapter_purchase_order_0")) {
          return R.layout.adapter_purchase_order;
        }
        break;
      }
      case 2088228069: {
        if(tag.equals("layout/layout_receiver_address_0")) {
          return R.layout.layout_receiver_address;
        }
        break;
      }
      // Largest label; a tag whose hash matches none of the labels skips the switch entirely and
      // goes straight to return 0.
      case 2127257099: {
        if(tag.equals("layout/layout_purchase_module_0")) {
          return R.layout.layout_purchase_module;
        }
        break;
      }
    }
    // Shared exit for a tag whose hash matches no label, and for one whose hash matches but whose
    // text differs.
    return 0;
  }

  /**
   * Turns a binding-variable id into its name by indexing the static sKeys array, so id n gives
   * entry n. An out-of-range id gives null instead of throwing, so callers must handle null.
   */
  String convertBrIdToString(int id) {
    // With five keys, valid ids are 0 through 4: id 3 gives "item", while 5 or -1 returns null
    // here instead of indexing the array, which would throw ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Only reached with 0 <= id < sKeys.length, so the read cannot fail.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder for the id-to-name table; Java initializes this nested class, and so builds the array,
   * the first time sKeys is read, which happens inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id: 0 is "_all", 1 "handler", 2 "info", 3 "item", 4 "purchaseProductDetail".
     * Inserting or removing a name shifts every id after it, so code that passes these ids must
     * follow the same order.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"handler"
      ,"info"
      ,"item"
      ,"purchaseProductDetail"
    };
  }
}
