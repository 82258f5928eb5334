/*
 * Lets the user rate an order on quality, logistics and service and write a suggestion, or, when
 * opened with the source-type flag set, shows an existing evaluation read-only. handleIntent reads
 * the order code and that flag; initView wires the three rating bars, the submit button and a live
 * character counter; initData then loads the saved evaluation only in view mode. Rating changes go
 * through showGrade to set each bar's word label. submitEvaluation posts the ratings and text, and
 * on success sets RESULT_OK and closes the activity.
 */
package com.ralririo.mvp.module;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.bean.Evaluation;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.FragmentEvaluationBinding;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

public class OrderEvaluationFragment extends BaseFrameFragment<Object, FragmentEvaluationBinding> implements RatingBar.OnRatingBarChangeListener {

    public static final String ORDER_CODE = "order_code";
    /**
     * Key for the view-mode flag; OrderDetailFragment sets it from whether the order already has
     * an evaluation.
     */
    public static final String SOURCE_TYPE = "source_type";
    private String orderCode;
    private boolean sourceType;//来源 true 查看评价

    @Override
    protected int getContentResId() {
        return R.layout.fragment_evaluation;
    }

    @Override
    protected int getPageTitle() {
        return R.string.order_evaluation;
    }

    @Override
    protected void handleIntent() {
        orderCode = getArguments().getString(ORDER_CODE);
        sourceType = getArguments().getBoolean(SOURCE_TYPE);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        // Shows the order code from the arguments until a loaded evaluation replaces it in
        // showEvaluation.
        mBinding.orderCode.setText(orderCode);
        mBinding.qualityRatingBar.setOnRatingBarChangeListener(this);
        mBinding.logisticsRatingBar.setOnRatingBarChangeListener(this);
        mBinding.serviceRatingBar.setOnRatingBarChangeListener(this);
        mBinding.submitEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEvaluation();
            }
        });
        mBinding.evaluationContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length of the suggestion, updated on every edit.
                mBinding.currentCount.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // One listener serves all three bars; the bar's id picks which grade label changes.
        // Whether the change came from the user is ignored.
        switch (ratingBar.getId()) {
            case R.id.qualityRatingBar:
                showGrade(mBinding.qualityGrade, rating);
                break;
            case R.id.logisticsRatingBar:
                showGrade(mBinding.logisticsGrade, rating);
                break;
            case R.id.serviceRatingBar:
                showGrade(mBinding.serviceGrade, rating);
                break;
        }
    }

    private void showGrade(TextView grade, float rating) {
        // Truncates to an int, so 3.5 stars reads as 3 (一般); 0 or any value outside 1 to 5 leaves
        // the label as it was.
        switch ((int) rating) {
            case 1:
                grade.setText("非常差");
                break;
            case 2:
                grade.setText("差");
                break;
            case 3:
                grade.setText("一般");
                break;
            case 4:
                grade.setText("好");
                break;
            case 5:
                grade.setText("非常好");
                break;
        }
    }

    @Override
    protected void initData() {
        // In rating mode nothing is loaded and the form starts empty.
        if (sourceType)
            lookEvaluation();
    }

    private void lookEvaluation() {
        // The request argument is the order code and user id joined by a pipe and passed through
        // StringUtil.decode.
        ServiceFactory.getInstance().lookEvaluation(StringUtil.decode(orderCode + "|" + CacheLoginUtil.getUserId()))
                .compose(RxHelper2.<Evaluation>handleResult())
                .compose(RxScheduler.<Evaluation>io_main())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        stateLoading();
                    }
                })
                .compose(this.<Evaluation>bindToLifecycle())
                .subscribe(new RxSubscriber<Evaluation>(this) {
                    @Override
                    public void onNext(Evaluation evaluation) {
                        showEvaluation(evaluation);
                        stateSuccess();
                    }
                });
    }

    private void showEvaluation(Evaluation evaluation) {
        mBinding.orderCode.setText(evaluation.getOrdersCode());
        // setIsIndicator makes each bar display-only, so the stored ratings cannot be changed by
        // touch.
        mBinding.qualityRatingBar.setIsIndicator(true);
        mBinding.qualityRatingBar.setRating(evaluation.getQualityLevel());
        showGrade(mBinding.qualityGrade, evaluation.getQualityLevel());
        mBinding.logisticsRatingBar.setIsIndicator(true);
        mBinding.logisticsRatingBar.setRating(evaluation.getLogisticsLevel());
        showGrade(mBinding.logisticsGrade, evaluation.getLogisticsLevel());
        mBinding.serviceRatingBar.setIsIndicator(true);
        mBinding.serviceRatingBar.setRating(evaluation.getServiceLevel());
        showGrade(mBinding.serviceGrade, evaluation.getServiceLevel());
        mBinding.evaluationContent.setText(evaluation.getSuggest());
        // Not focusable keeps the suggestion from being edited; the counter is set only when a
        // suggestion exists, since length() on null would throw.
        mBinding.evaluationContent.setFocusable(false);
        if (evaluation.getSuggest() != null)
            mBinding.currentCount.setText(String.valueOf(evaluation.getSuggest().length()));
        // Hiding submit removes the only path to submitEvaluation in view mode.
        mBinding.submitEvaluation.setVisibility(View.GONE);
    }

    private void submitEvaluation() {
        // Ratings are sent as float strings, e.g. four stars becomes "4.0".
        float qualityLevel = mBinding.qualityRatingBar.getRating();
        float logisticsLevel = mBinding.logisticsRatingBar.getRating();
        float serviceLevel = mBinding.serviceRatingBar.getRating();
        String suggest = mBinding.evaluationContent.getText().toString().trim();

        // Only the trimmed suggestion is checked: whitespace-only text is rejected, while ratings
        // are not checked at all.
        if (TextUtils.isEmpty(suggest)) {
            ToastUtil.showToast("请输入您的建议");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("OrdersCode", orderCode);
        // The cached user id is sent under StoreID.
        params.put("StoreID", CacheLoginUtil.getUserId());
        params.put("QualityLevel", String.valueOf(qualityLevel));
        params.put("LogisticsLevel", String.valueOf(logisticsLevel));
        params.put("ServiceLevel", String.valueOf(serviceLevel));
        params.put("Suggest", suggest);
        params.put("Status", "1");

        ServiceFactory.getInstance().orderEvaluation(params)
                .compose(RxScheduler.<HttpResult2>io_main())
                .compose(this.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        if (httpResult2.isStatus()) {
                            ToastUtil.showToast("评价成功");
                            // RESULT_OK lets a caller that opened this page for a result see that
                            // the evaluation was saved.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast(httpResult2.getMessage());
                        }
                    }
                });
    }
}
