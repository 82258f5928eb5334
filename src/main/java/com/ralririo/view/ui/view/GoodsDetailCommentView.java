/*
 * Shows a product's review summary on the goods-detail page. The view starts hidden. A caller
 * first passes the product through setProductInfo, and passes setActivity for the click target,
 * then calls updateData. That requests the comment list and parses the "GoodsReviewList" object.
 * It then adds up to two review rows, fills in the praise rate and total count, and shows the
 * view. Tapping the comment area opens the full comment screen for the same product, so both
 * setters must have run before the user can tap it.
 */
package com.ralririo.view.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.brisarex.common.DensityUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.bean.Comment;
import com.ralririo.view.bean.GoodsDetail;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.CommentActivtiy;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailCommentView extends BaseLinearLayoutView {
	private String code;
	private GoodsDetail productInfo;
	private TextView txtPraiseRate;
	private TextView txtCommentCount;
	private LinearLayout llCommentItem;
	private Activity activity;

	public static GoodsDetailCommentView newInstall(Context context){
		GoodsDetailCommentView goodsDetailComment = new GoodsDetailCommentView(
				context);
		
		return goodsDetailComment;
	}
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public GoodsDetailCommentView(Context context) {
		super(context);
		initCommentView();
	}

	public GoodsDetailCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCommentView();
	}

	private void initCommentView() {
		// Stays hidden until updateData parses at least one review; failed or empty responses
		// leave it hidden.
		setVisibility(View.GONE);
		txtPraiseRate = (TextView) findViewById(R.id.txt_praise_rate);
		txtCommentCount = (TextView) findViewById(R.id.txt_comment_count);
		llCommentItem = (LinearLayout) findViewById(R.id.ll_comment_item);
		// Layout lookups work here because super() has already inflated and attached the layout
		// from getView().
		findViewById(R.id.ll_comment).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// activity and productInfo are read only at click time, so they may be set after
				// construction but before the first tap.
				CommentActivtiy.toActivity(activity, productInfo.getGoodsId());
			}
		});
	}

	public View getCommnetLayout() {
		return findViewById(R.id.ll_comment);
	}

	@Override
	protected View getView() {
		return LinearLayout.inflate(getContext(),
				R.layout.view_goods_detail_comment, null);
	}

	public void setProductInfo(GoodsDetail productInfo, String code) {
		this.productInfo = productInfo;
		this.code = code;
	}

	@Override
	public void updateData() {
		// productInfo must already be set by setProductInfo, or this dereference fails.
		Api.getProductComment(productInfo.getGoodsId(), "1", "1", "10",
				AppContext.getAppContext(), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							JSONObject commentListJSON = new JSONObject(response)
									.getJSONObject("GoodsReviewList");
							List<Comment> list = Comment
									.parseArrayJson(commentListJSON
											.getJSONArray("reviewList"));
							if (list != null && list.size() > 0) {
								// at most two comments, separated by a line
								for (int i = 0; i < list.size(); i++) {
									addCommentItem(list.get(i));
									// With three reviews: at i=0 a row and a divider are added; at
									// i=1 the second row is added and the loop stops. With one
									// review, i=0 is also the last index, so no divider follows
									// it.
									if (i == 1 || i == list.size() - 1)
										break;
									View lineView = LayoutInflater.from(getContext())
											.inflate(R.layout.view_line_h, null);
									lineView.setPadding(DensityUtil.dip2px(getContext(), 15), 0, DensityUtil.dip2px(getContext(), 15), 0);

									llCommentItem.addView(lineView,
											new LayoutParams(
													LayoutParams.MATCH_PARENT,
													LayoutParams.WRAP_CONTENT));
								}
								// The rate and count strings are taken from the same
								// "GoodsReviewList" object that held the review array.
								txtPraiseRate
										.setText("好评率"
												+ JSONUtil
														.getString(
																commentListJSON,
																"GoodReviewPercent"));
								txtCommentCount
										.setText("("
												+ JSONUtil
														.getString(
																commentListJSON,
																"TotalReviewCount")
												+ "人评论)");
								setVisibility(View.VISIBLE);
							}
						} catch (JSONException e) {
							// A malformed response is only logged, and the view keeps its earlier
							// visibility.
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					// Network errors are ignored, so the view remains as it was.
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
	}

	private void addCommentItem(Comment comment) {
		View commentView = LayoutInflater.from(getContext()).inflate(
				R.layout.goods_detail_comment_item, null);
		RatingBar ratingBar = (RatingBar) commentView
				.findViewById(R.id.comment_rating_bar);
		TextView nickname = (TextView) commentView.findViewById(R.id.nickname);
		TextView content = (TextView) commentView.findViewById(R.id.content);
		TextView date = (TextView) commentView.findViewById(R.id.date);
		// The grade must be a numeric string; Float.valueOf throws NumberFormatException
		// otherwise.
		ratingBar.setRating(Float.valueOf(comment.getGrade()));
		nickname.setText(comment.getStoreName());
		content.setText(comment.getReviewContent());
		date.setText(comment.getCreateTime());
		llCommentItem.addView(commentView,
				new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));

	}
}
