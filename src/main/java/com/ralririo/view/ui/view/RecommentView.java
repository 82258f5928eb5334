/*
 * Shows a product's related-product recommendations as a grid with three items per row, inside a
 * scrolling detail page. The view inflates its layout once and stays hidden. updateData requests
 * the list for a product code, starts a new horizontal row in pager at every third product, and
 * makes the view visible only when the list is non-empty. Each item's touch listener looks up its
 * product in the shared list by the item's tag, opens that product on a tap, and decides which
 * ancestor containers may intercept the gesture.
 */
package com.ralririo.view.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.NumMath;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.RecommendProduct;
import com.ralririo.view.module.goodsdetail.GoodsDetailActivity;
import com.ralririo.view.ui.GoToActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommentView extends LinearLayout
{
	public LinearLayout pager;
	private View view;
	private List<RecommendProduct> recommendProductList;
	private Activity activity;

	/**
	 * Factory that builds the view from an Activity and gives it full width and content height.
	 */
	public static RecommentView install(Activity activity)
	{
		RecommentView specialOfferView = new RecommentView(activity);
		specialOfferView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return specialOfferView;
	}

	public RecommentView(Context context)
	{
		this(context, null);
	}

	public RecommentView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initRecommentView();
	}

	private void initRecommentView()
	{
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view = LayoutInflater.from(getContext()).inflate(R.layout.view_recomment, null);
		pager = (LinearLayout) view.findViewById(R.id.pager);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(view, layoutParams);
		// Hidden until updateData receives at least one product.
		this.setVisibility(GONE);
	}

	public void updateData(final Activity activity, String productcode)
	{
		this.activity = activity;
		// Requests the products linked to productcode and handles the raw response string; an
		// empty response leaves the view unchanged.
		Api.linkProductList(productcode, "1", AppContext.getAppContext(), new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				try
				{
					if (!TextUtils.isEmpty(response))
					{
						JSONObject jsonObject = new JSONObject(response);
						HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
						// A header code other than CODE_NORMAL is shown as a short toast, and no
						// items are built.
						if (header.getCode() != HttpApiHeader.CODE_NORMAL)
						{
							Toast.makeText(AppContext.getAppContext(), header.getMessage(), Toast.LENGTH_SHORT).show();
						}
						else
						{

							recommendProductList = RecommendProduct.parseJson(jsonObject);
							if (recommendProductList != null && recommendProductList.size() > 0)
							{
								LinearLayout linearLayout = null;
								for (int i = 0; i < recommendProductList.size(); i++)
								{
									RecommendProduct recommendProduct = recommendProductList.get(i);
									// 每行三个商品
									if (i % 3 == 0)
									{
										// A new row starts at indices 0, 3, 6 and so on; with five
										// products, items 0 to 2 fill the first row and items 3
										// and 4 the second.
										linearLayout = new LinearLayout(getContext());
										linearLayout.setOrientation(HORIZONTAL);
										linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
										pager.addView(linearLayout);
									}

									View item = LayoutInflater.from(getContext()).inflate(R.layout.view_recomment_item, null);
									ItemHolder itemHolder = new ItemHolder(item);
									itemHolder.setData(recommendProduct);
									// The index is stored as the tag so the touch listener can
									// find this item's product in recommendProductList.
									item.setTag(i);
									// 根据滑动方向决定外层滚动容器是否可以拦截触摸事件，未滑动抬起时视为点击
									item.setOnTouchListener(new OnTouchListener()
									{

										// Finger Y at ACTION_DOWN, kept for each item so later
										// MOVE and UP events can measure vertical travel.
										float y = 0;

										@Override
										public boolean onTouch(View v, MotionEvent event)
										{
											// parent is seven levels above the inflated root and
											// scroParent five levels above, so the view must sit
											// at least that deep for these getParent chains to
											// reach real containers.
											ViewParent parent = view.getParent().getParent().getParent().getParent().getParent().getParent().getParent();
											ViewParent scroParent = view.getParent().getParent().getParent().getParent().getParent();
											if (event.getAction() == MotionEvent.ACTION_DOWN)
											{
												y = event.getY();
												parent.requestDisallowInterceptTouchEvent(true);
											}
											else if (event.getAction() == MotionEvent.ACTION_MOVE)
											{
												// Upward movement (a negative delta, e.g. DOWN at
												// 200 and MOVE at 180 gives -20) while the page's
												// content container reports it can scroll lets
												// parent intercept; any other move keeps the gesture
												// on the item.
												if (event.getY() - y < 0 && GoodsDetailActivity.spv_content.isCanScroll())
												{
													parent.requestDisallowInterceptTouchEvent(false);
												}
												else
												{
													parent.requestDisallowInterceptTouchEvent(true);
												}
											}
											else if (event.getAction() == MotionEvent.ACTION_UP)
											{
												// UP with zero vertical travel counts as a tap and
												// opens the detail page for the tagged product; any
												// travel instead lets scroParent intercept.
												if (event.getY() - y == 0)
												{
													RecommendProduct recommendProduct = recommendProductList.get(Integer.valueOf(v.getTag().toString()));
													GoToActivity.toGoodsDetail(activity, recommendProduct.getGoodsId());
												}
												else
												{
													scroParent.requestDisallowInterceptTouchEvent(false);
												}
											}
											else
											{
												parent.requestDisallowInterceptTouchEvent(true);
											}
											// Returning false lets the item's own touch handling
											// run as well.
											return false;
										}
									});
									// Setting a click listener makes the item clickable, so it
									// claims ACTION_DOWN and keeps receiving the MOVE and UP
									// events that the touch listener inspects.
									item.setOnClickListener(new OnClickListener()
									{
										@Override
										public void onClick(View v)
										{

										}
									});
									// Weight 1 on every item makes the items in a row share its
									// width equally.
									linearLayout.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
									if (i % 3 == 2)
									{
									}
								}
								setVisibility(VISIBLE);

							}
							else
							{
								setVisibility(GONE);
							}
						}
					}

				}
				catch (JSONException e)
				{
					// Malformed JSON is only logged, and the view keeps its previous visibility.
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
			}
		});
	}

	/**
	 * Binds one inflated item layout's image, title and price views to a RecommendProduct.
	 */
	private class ItemHolder
	{
		private NetworkImageView image;
		private TextView txtPrice, txtTitle;

		public ItemHolder(View itemView)
		{
			image = (NetworkImageView) itemView.findViewById(R.id.niv_image);
			txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
			txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
		}

		public void setData(RecommendProduct recommendProduct)
		{
			txtTitle.setText(recommendProduct.getProductName());

			image.setImageUrl(recommendProduct.getImgUrl(), AppContext.getAppContext().getImageLoader());

			// The price shown is the VIP price formatted by NumMath and prefixed with the yuan
			// sign.
			txtPrice.setText("￥" + NumMath.fomartprice(recommendProduct.getProductVipPrice()));
		}
	}

}
