/*
 * Shows four notification rows with unread counts and opens the matching list when a row is
 * tapped. setComponentView wires the clicks and hides every count, then initRxBus subscribes to
 * LawyerRightBadgeEvent. Each event adds its slot pairs to four running totals and redraws all
 * four labels through showNumber. Tapping a row zeroes only that row's total before its activity
 * starts, so later events count up from zero again. The subscription is held in
 * compositeDisposable and handed to RxBus.rxBusUnbund when the view is destroyed.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourMsgActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourPraiseActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourReplyActivity;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFourTwoBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerRightBadgeEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The notifications page of the lawyer messages tab. Each row opens one notification list; the
 * pushed counts are shown on their rows until the row is opened. The push sets slot 2 for a
 * comment, 4 for a reply and 6 for a like; each row takes its slot and the one before it, and
 * slots 7 and 8 go to order messages.
 */
public class LawyerTabFourTwoFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read by every method that touches a label or row.
     */
    private FragmentLawyerTabFourTwoBinding binding;

    /**
     * Collects the bus subscription so it can be released together with the view.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Running totals per row, kept across events; each one is reset to 0 only when its row is
     * tapped.
     */
    private int msgNumber = 0;
    private int commentNumber = 0;
    private int replyNumber = 0;
    private int praiseNumber = 0;

    public static LawyerTabFourTwoFragment newInstance() {
        return new LawyerTabFourTwoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLawyerTabFourTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setComponentView must run first: it creates compositeDisposable, which onSubscribe adds
        // to as soon as initRxBus subscribes.
        setComponentView();
        initRxBus();
    }

    private void setComponentView() {
        compositeDisposable = new CompositeDisposable();

        binding.msgParent.setOnClickListener(this);
        binding.commentParent.setOnClickListener(this);
        binding.replyParent.setOnClickListener(this);
        binding.praiseParent.setOnClickListener(this);

        // Every label starts hidden, because showNumber hides a count of 0.
        showNumber(binding.msgNumber, 0);
        showNumber(binding.commentNumber, 0);
        showNumber(binding.replyNumber, 0);
        showNumber(binding.praiseNumber, 0);
    }

    private void initRxBus() {
        RxBus.getInstance().toObservable(LawyerRightBadgeEvent.class).subscribe(new Observer<LawyerRightBadgeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LawyerRightBadgeEvent lawyerRightBadgeEvent) {
                // Totals add up rather than replace. With commentNumber at 3 and an event carrying
                // badge1 = 1 and badge2 = 2, the comment row shows 6.
                commentNumber = commentNumber + lawyerRightBadgeEvent.getBadge1() + lawyerRightBadgeEvent.getBadge2();
                replyNumber = replyNumber + lawyerRightBadgeEvent.getBadge3() + lawyerRightBadgeEvent.getBadge4();
                praiseNumber = praiseNumber + lawyerRightBadgeEvent.getBadge5() + lawyerRightBadgeEvent.getBadge6();
                msgNumber = msgNumber + lawyerRightBadgeEvent.getBadge7() + lawyerRightBadgeEvent.getBadge8();
                // All four labels are redrawn on each event, including rows whose slots were 0.
                showNumber(binding.msgNumber, msgNumber);
                showNumber(binding.commentNumber, commentNumber);
                showNumber(binding.replyNumber, replyNumber);
                showNumber(binding.praiseNumber, praiseNumber);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows a count, "99+" above 99, and hides the label at 0.
     */
    private void showNumber(TextView textView, int number) {
        // Zero and negative counts both hide the label. A count of 99 shows as "99", while 100
        // shows as "99+".
        if (number > 0) {
            if (number > 99) {
                textView.setText("99+");
            } else {
                textView.setText(String.valueOf(number));
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.msgParent) {
            // The count is cleared before the activity opens, so the row stays hidden until a new
            // event adds to it.
            msgNumber = 0;
            showNumber(binding.msgNumber, msgNumber);
            Intent intent = new Intent(getActivity(), LawyerTabFourMsgActivity.class);
            startActivity(intent);
        } else if (id == R.id.commentParent) {
            commentNumber = 0;
            showNumber(binding.commentNumber, commentNumber);
            Intent intent = new Intent(getActivity(), LawyerTabFourCommentActivity.class);
            startActivity(intent);
        } else if (id == R.id.replyParent) {
            replyNumber = 0;
            showNumber(binding.replyNumber, replyNumber);
            Intent intent = new Intent(getActivity(), LawyerTabFourReplyActivity.class);
            startActivity(intent);
        } else if (id == R.id.praiseParent) {
            praiseNumber = 0;
            showNumber(binding.praiseNumber, praiseNumber);
            // LawyerTabFourPraiseActivity reads "page_index" from its extras without a null check.
            Intent intent = new Intent(getActivity(), LawyerTabFourPraiseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("page_index", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view because onNext writes into this view's binding; a new view
        // subscribes again in onViewCreated with a fresh compositeDisposable.
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
