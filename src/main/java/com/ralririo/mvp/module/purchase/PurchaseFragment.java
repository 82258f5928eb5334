/*
 * Runs the group-purchase screen, which has an action list, a notice list, a fixed question list,
 * a fixed rule text and a share button. Dagger fills the four adapters in initInjector. initView
 * wires each adapter to its RecyclerView, and initData asks the presenter for the action and
 * notice lists while it builds the question and rule lists locally from the string tables.
 * handleActionList and handleNoticeList take the fetched lists, and stateSuccess ends a
 * pull-to-refresh. Sharing takes two steps: the share dialog stores the chosen platform in
 * mPlatform and requests share data, and showShareUi later switches on that field to pick the
 * target.
 */
package com.ralririo.mvp.module.purchase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fendario.libsocialize3rd.Constants;
import com.fendario.libsocialize3rd.ShareDialog;
import com.ralririo.mvp.adapter.PurchaseActionAdapter;
import com.ralririo.mvp.adapter.PurchaseNoticeAdapter;
import com.ralririo.mvp.adapter.PurchaseQuestionAdapter;
import com.ralririo.mvp.adapter.PurchaseRuleAdapter;
import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.Action;
import com.ralririo.mvp.bean.Question;
import com.ralririo.mvp.bean.Rule;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.di.components.DaggerPurchaseComponent;
import com.ralririo.mvp.di.modules.PurchaseModule;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentPurchaseBinding;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.share.ShareController;
import com.ralririo.view.share.ShareEntity;
import com.ralririo.view.utils.ClipboardUtils;
import com.ralririo.view.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PurchaseFragment extends BaseFrameFragment<PurchasePresenter, FragmentPurchaseBinding>
		implements PurchaseContract.View, BaseBindingAdapter.OnItemClickListener, OnRefreshListener {
	
	@Inject
	PurchaseActionAdapter mAdapter;
	@Inject
	PurchaseNoticeAdapter mNoticeAdapter;
	@Inject
	PurchaseQuestionAdapter mPurchaseQuestionAdapter;
	@Inject
	PurchaseRuleAdapter mPurchaseRuleAdapter;
	//分享
	private ShareDialog mShareDialog;
	/**
	 * Used here only to check whether WeChat is installed before a WeChat or Moments share is
	 * requested.
	 */
	private WeiXinApi api;
	/**
	 * Set by the share dialog callback and read by showShareUi. While it is still empty,
	 * showShareUi matches no case and does nothing.
	 */
	private String mPlatform = "";
	/**
	 * Stays null when Constants.APP_KEY is empty or WbSdk.install throws, and showShareUi then
	 * skips the Weibo share.
	 */
	private WbShareHandler	shareHandler;
	/**
	 * onStart always creates a new timer here, while handleActionList creates one only if this
	 * field is null. onStop cancels the timer but leaves the field set.
	 */
	private Timer timer;
	private TimerTask task;
	//规则列表
	private String[][] rules = {
			{"一.活动范围", "所有示例商城企业认证成功的会员均可参加。"},
			{"二.活动规则", "1.集采联盟开始后，选择您想要集采的商品，支付订金进行预订。（集采商品订金一般为商品价格的20%）$" +
					"2.集采联盟成功后，您可以支付余下的商品尾款。$" +
					"3.集采联盟未成功，示例商城将在活动结束后退还您支付的订金。"},
			{"三.活动内容", "本次活动集采产品在集采联盟时间结束前购买数量达到预定标准，即集采成功，" +
					"支付过订金预订的示例商城会员可以支付余下的尾款，支付成功后可以选择自提或物流配送（运费自理）。" +
					"若活动期间预订产品数量不足预定标准，即集采失败，示例商城将在活动结束后原路退还您支付的订金。"},
			{"四.关于订金", "1.提交订单后请按活动要求的时间内按集采价支付20%的订金，逾期未支付订单将被取消。$" +
					"2.成功支付订金后集采未成功的，订金将按照您的支付方式原路退还。"},
			{"五.关于尾款", "集采成功后平台将会以短信的形式通知，用户可前往个人中心-商品订单支付尾款。"},
			{"六.关于发货", "集采成功付清尾款后，平台将第一时间按照您预留的地址为您发货。"},
			{"七.关于退款", "1.支付订金后您有权随时取消订单，示例商城将按照您支付方式原路退还给您。$" +
					"2.支付尾款后取消订单，示例商城将在活动结束后将订金和尾款按照您支付方式原路退还给您。"},
			{"八.价格保护", "为了保障您的利益，示例商城为您提供价格保护服务，集采联盟产品在活动期间若出现降价情况，" +
					"导致您支付了高于商品最低价格的订金或尾款，示例商城将按您的原支付路径返还全部差额。"},
			{"九.其他", "若您错过了本次活动，我们表示歉意。示例商城将不定期发起集采联盟，您也可以推荐产品，给我们意见和建议，示例商城支持您的每一个决定！" +
					"祝您生活愉快，工作顺心。\n" +
					"如有任何疑问欢迎您致电示例商城客服热线：400-000-0000。我们将第一时间为您解答。"}
	};
	/**
	 * Filled by handleRuleList with one Rule per row of rules, taking column 0 as the question and
	 * column 1 as the answer.
	 */
	private List<Rule> ruleList = new ArrayList<>();
	//问题列表
	private String[][] questions = {
			{"1.什么是集采联盟？", "集采联盟是由示例平台推出的集中采购和集中出货于一体的促销平台。"},
			{"2.我可以参加集采联盟吗？怎么参加？", "在示例商城通过企业认证的注册会员均可参与集采联盟。"},
			{"3.集采订单在哪里查看？", "个人中心-集采联盟 中可查看您的集采订单。"},
			{"4.什么是订金？如何支付订金？", "订金一般为集采商品总金额的20%  ，支付订金后表示您已成功参加此次集采活动。如活动失败订金将按您的支付方式原路退回。"},
			{"5.什么时候支付尾款？在哪里支付？", "集采成功后平台将会以短信的形式通知，用户可前往个人中心-商品订单支付尾款。"},
			{"6.如何提货或者发货？", "集采成功付清尾款后，平台将第一时间按照您预留的地址为您发货。选择自提货的订单，支付尾款后可在个人中心-集采联盟查看自提地址。"},
			{"7.集采联盟价格如何保障？", "为了保障您的利益，示例商城为您提供价格保护服务，集采联盟产品在活动期间若出现降价情况，" +
					"导致您支付了高于商品最低价格的订金或尾款，示例商城将按您的原支付路径返还全部差额。"},
			{"8.如何退款？", "支付订金后您有权随时取消订单，示例商城将按照您支付方式原路退还给您；" +
					"支付尾款后取消订单，示例商城将在活动结束后将订金和尾款按照您支付方式原路退还给您。"},
			{"9.集采商品能否退换？", "非质量问题，集采商品不予退换。"},
			{"10.我是供货商如何加入集采联盟计划？", "欢迎您拨打客服热线400-000-0000咨询。"}
	};
	/**
	 * Filled by handleQuestionList from questions in the same way as ruleList is filled from
	 * rules.
	 */
	private List<Question> questionList = new ArrayList<>();
	@Override
	protected int getPageTitle() {
		return R.string.purchase;
	}
	@Override
	protected int getContentResId() {
		return R.layout.fragment_purchase;
	}
	@Override
	protected void handleIntent() {
		
	}
	@Override
	protected void initInjector() {
		// Injects the four @Inject adapters, which stay null until this runs, so initView depends
		// on it having run first. PurchaseModule receives this fragment.
		DaggerPurchaseComponent.builder().
                applicationComponent(getAppComponent()).
				purchaseModule(new PurchaseModule(this))
                .build().inject(this);
	}
	@Override
	protected void initView() {
		((BaseActivity) getActivity()).setToolbarVisible(false);
		// The layout's data binding calls MyHandler.onClick for the lookRule and closeRule views.
		mBinding.setHandler(new MyHandler());
		mBinding.headerLayout.share.setVisibility(View.VISIBLE);
		mBinding.headerLayout.share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mShareDialog is created by initShare a few lines below, in this same method, so
				// it exists before any click can arrive.
				mShareDialog.show();
			}
		});
		initShare();
		mBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
		mBinding.smartRefreshLayout.setOnRefreshListener(this);
		// Only pull-to-refresh is offered; the lists are never paged.
		mBinding.smartRefreshLayout.setEnableLoadmore(false);
		mBinding.actionRecyclerView.setHasFixedSize(true);
		mBinding.actionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mBinding.actionRecyclerView.setAdapter(mAdapter);
		// Each of the four lists has nested scrolling turned off, so it does not pass its own
		// nested scroll events to the parent.
		mBinding.actionRecyclerView.setNestedScrollingEnabled(false);
		mBinding.noticeRecyclerView.setHasFixedSize(true);
		mBinding.noticeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mBinding.noticeRecyclerView.setAdapter(mNoticeAdapter);
		mBinding.noticeRecyclerView.setNestedScrollingEnabled(false);
		mBinding.questionRecyclerView.setHasFixedSize(true);
		mBinding.questionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mBinding.questionRecyclerView.setAdapter(mPurchaseQuestionAdapter);
		mBinding.questionRecyclerView.setNestedScrollingEnabled(false);
		mBinding.ruleRecyclerView.setHasFixedSize(true);
		mBinding.ruleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mBinding.ruleRecyclerView.setAdapter(mPurchaseRuleAdapter);
		mBinding.ruleRecyclerView.setNestedScrollingEnabled(false);
		// The action list and the notice list share this fragment's onItemClick, which casts every
		// item to Action.
		mAdapter.setOnItemClickListener(this);
		mNoticeAdapter.setOnItemClickListener(this);
	}
	
	@Override
	protected void initData() {
		// The string arguments are passed unchanged. The boolean is false on first load, and
		// onRefresh repeats both calls with true.
		mPresenter.getPurchaseActionList("1", false);
		mPresenter.getPurchaseNoticeList("0", false);
		handleQuestionList();
		handleRuleList();
	}
	/**
	 * 处理规则列表
	 */
	private void handleRuleList(){
		// Each row of rules must have at least two columns. The loop appends to ruleList without
		// clearing it first.
		for (int i=0; i<rules.length; i++){
			Rule rule = new Rule();
			rule.setQuestion(rules[i][0]);
			rule.setAnswer(rules[i][1]);
			ruleList.add(rule);
		}
		mPurchaseRuleAdapter.clear();
		mPurchaseRuleAdapter.addDatas(ruleList);
	}
	/**
	 * 处理问题列表
	 */
	private void handleQuestionList(){
		for (int i=0; i<questions.length; i++){
			Question question = new Question();
			question.setQuestion(questions[i][0]);
			question.setAnswer(questions[i][1]);
			questionList.add(question);
		}
		mPurchaseQuestionAdapter.clear();
		mPurchaseQuestionAdapter.addDatas(questionList);
		// Clicking a question works like an accordion: every other question is collapsed and the
		// clicked one toggles. For example, with question 3 open, clicking 5 closes 3 and opens 5,
		// and clicking 5 again closes it.
		mPurchaseQuestionAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
				Question question = (Question)data;
				for (Question q: mPurchaseQuestionAdapter.getData()){
					// Compares by reference, so only the clicked instance is spared from being
					// reset.
					if (question != q){
						q.setChecked(false);
					}
				}
				question.setChecked(!question.isChecked());
				mPurchaseQuestionAdapter.notifyDataSetChanged();
			}
		});
	}
	// 下拉刷新
	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		mPresenter.getPurchaseActionList("1", true);
		mPresenter.getPurchaseNoticeList("0", true);
	}
	
	@Override
	public void handleActionList(List<Action> list) {
		mAdapter.clear();
		mAdapter.addDatas(list);
		// Without this guard, every refresh would start an extra timer.
		if (timer == null){
			startTimer();
		}
	}
	@Override
	public void handleNoticeList(List<Action> list) {
		mNoticeAdapter.clear();
		// An empty result hides the whole notice block, and a later non-empty one shows it again.
		if (list.size() == 0){
			mBinding.noticeContain.setVisibility(View.GONE);
		}else {
			mBinding.noticeContain.setVisibility(View.VISIBLE);
			mNoticeAdapter.addDatas(list);
		}
	}
	@Override
	public void stateSuccess() {
		super.stateSuccess();
		// Stops the refresh header's animation after a pull-to-refresh load has completed.
		mBinding.smartRefreshLayout.finishRefresh();
	}
	@Override
	public void showShareUi(ShareData shareData) {
		// The link to share comes from the tag field of shareData.
		String shareTargetUrl = shareData.getTag();
		switch (mPlatform) {
			case "weixin":                        //微信好友分享
				ShareEntity shareEntity = new ShareEntity();
				shareEntity.targetUrl = shareTargetUrl;
				shareEntity.title = shareData.getTitle();
				shareEntity.contents = shareData.getContent();
				shareEntity.picUrl = shareData.getImg();
				ShareController.getInstance().shareToWX(shareEntity);
				break;
			case "pengyouquan":                   //微信朋友圈分享
				ShareEntity shareEntity1 = new ShareEntity();
				shareEntity1.targetUrl = shareTargetUrl;
				shareEntity1.title = shareData.getTitle();
				shareEntity1.contents = shareData.getContent();
				shareEntity1.picUrl = shareData.getImg();
				ShareController.getInstance().shareToWXFriendZone(shareEntity1);
				break;
			case "weibo":                         //微博分享
				ShareEntity shareEntity2 = new ShareEntity();
				shareEntity2.targetUrl = shareTargetUrl;
				// Weibo uses the content as its title and sets no contents, unlike the two WeChat
				// cases.
				shareEntity2.title = shareData.getContent();
				shareEntity2.picUrl = shareData.getImg();
				if (shareHandler != null) {
					ShareController.getInstance().shareToWB(shareHandler, shareEntity2);
				}
				break;
			case "kouling":                      //分享口令
				// For the kouling case, a dialog shows the content text. Confirming copies that
				// text to the clipboard and shows a toast, and either button closes the dialog.
				final CommonDialog mScoreDialog = new CommonDialog(getActivity(), R.layout.kouling
						, new CommonDialog.CommonDialogInterface() {
					@Override
					public void init(CommonDialog mScoreDialog) {
						TextView kouling_content = (TextView) mScoreDialog.findViewById(R.id.kouling_content);
						Button kouling_cancel = (Button) mScoreDialog.findViewById(R.id.kouling_cancel);
						Button kouling_enter = (Button) mScoreDialog.findViewById(R.id.kouling_enter);
						kouling_content.setText(shareData.getContent());
						kouling_cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mScoreDialog.dismiss();
							}
						});
						kouling_enter.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ClipboardUtils.setClipboardContent(mContext, shareData.getContent());
								// mPlatform is read again at click time, so the toast appears only
								// if it still equals "kouling".
								switch (mPlatform) {
									case "kouling":
										ToastUtil.showToast(getString(R.string.copy_sucess));
										break;
								}
								mScoreDialog.dismiss();
							}
						});
					}
				});
				mScoreDialog.show();
				break;
		}
	}
	
	/**
	 * 初始化分享
	 */
	private void initShare() {
		api = new WeiXinApi(AppContext.appContext);
		try {
			if (!TextUtils.isEmpty(Constants.APP_KEY)) {
				// The Weibo SDK is installed and a share handler registered only when an app key
				// is configured. Any exception is swallowed.
				WbSdk.install(mContext,
						new AuthInfo(mContext, Constants.APP_KEY,
								"http://www.shop.example",
								"email,direct_messages_read,direct_messages_write," +
										"friendships_groups_read," +
										"friendships_groups_write,statuses_to_me_read," +
										"follow_app_official_microblog," + "invitation_write"));
				shareHandler = new WbShareHandler(getActivity());
				shareHandler.registerApp();
			}
		} catch (Exception e) {
		}
		// Each platform choice sets mPlatform before calling getShareData, so that showShareUi can
		// route the result to the right target.
		mShareDialog = new ShareDialog(mContext);
		mShareDialog.setCallback(new ShareDialog.Callback() {
			@Override
			public void onItemClick(String platform) {
				switch (platform) {
					// The WeChat and Moments choices are made only if WeChat is installed;
					// otherwise a toast appears and mPlatform keeps its old value.
					case "weixin":
						//微信分享
						if (api.isInstall()) {
							mPlatform = "weixin";
							mPresenter.getShareData("");
						} else {
							ToastUtil.showToast("您未安装微信");
						}
						break;
					case "pengyouquan":
						//朋友圈分享
						if (api.isInstall()) {
							mPlatform = "pengyouquan";
							mPresenter.getShareData("");
						} else {
							ToastUtil.showToast("您未安装微信");
						}
						break;
					case "weibo":
						//微博
						mPlatform = "weibo";
						mPresenter.getShareData("");
						break;
					case "kouling":
						//口令
						mPlatform = "kouling";
						mPresenter.getShareData("");
						break;
				}
				// The dialog closes after every choice, including the ones refused for missing
				// WeChat.
				mShareDialog.close();
			}
		});
	}
	/**
	 * Handler() binds to the Looper of the thread that builds the fragment. This lets the timer's
	 * background ticks refresh the adapter on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mAdapter.notifyDataSetChanged();
		}
	};
	private void startTimer(){
		task = new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's own thread, so it only posts a message and never
				// touches views.
				handler.sendEmptyMessage(0);
			}
		};
		timer = new Timer();
		// The first tick fires at once, and later ticks follow every 1000 ms, so all action rows
		// are rebound once per second.
		timer.schedule(task, 0, 1000);
	}
	@Override
	public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
		Action action = (Action)data;
		Bundle bundle = new Bundle();
		// The action ID is passed as a string under "product_id" to the purchase detail page.
		bundle.putString("product_id", String.valueOf(action.getID()));
		UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE_DETAIL, bundle);
	}
	@Override
	public void onStop() {
		super.onStop();
		if (timer != null){
			// Cancelling stops the ticks while the fragment is stopped, and onStart builds a fresh
			// timer afterwards.
			timer.cancel();
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		startTimer();
	}
	public class MyHandler {
		public void onClick(View v){
			// lookRule shows the rule panel and closeRule hides it; clicks from any other view are
			// ignored.
			switch (v.getId()){
				case R.id.lookRule:
					mBinding.purchaseRule.setVisibility(View.VISIBLE);
					break;
				case R.id.closeRule:
					mBinding.purchaseRule.setVisibility(View.GONE);
					break;
			}
		}
	}
}
