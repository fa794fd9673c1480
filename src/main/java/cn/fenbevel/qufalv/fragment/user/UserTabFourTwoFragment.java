/*
 * Shows six notification rows, four of them with pushed unread counts, and opens the matching list
 * when a row is tapped. setComponentView wires all six clicks and hides every count, then
 * initRxBus subscribes to UserRightBadgeEvent. Each event adds its four slots to the running
 * totals and redraws those four labels through showNumber. The complaint reply and complaint like
 * rows never get a total, so their labels stay hidden and a tap on them only opens the activity.
 * The subscription is held in compositeDisposable and handed to RxBus.rxBusUnbund when the view is
 * destroyed.
 */
package cn.fenbevel.qufalv.fragment.user;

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
import cn.fenbevel.qufalv.activity.user.UserTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintPraiseActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintReplyActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourMsgActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourPraiseActivity;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFourTwoBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserRightBadgeEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The notifications page of the user messages tab, the user twin of the lawyer's
 * LawyerTabFourTwoFragment. Each row opens one notification list; the pushed counts
 * (UserRightBadgeEvent slots 1 to 4: order messages, post comments, post likes, complaint
 * comments) are shown on their rows until the row is opened.
 */
public class UserTabFourTwoFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read by every method that touches a label or row.
     */
    private FragmentUserTabFourTwoBinding binding;

    /**
     * Collects the bus subscription so it can be released together with the view.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Running totals for the four counted rows, kept across events; each one is reset to 0 only
     * when its row is tapped.
     */
    private int msgNumber = 0;
    private int commentNumber = 0;
    private int praiseNumber = 0;
    private int complaintCommentNumber = 0;

    public static UserTabFourTwoFragment newInstance() {
        return new UserTabFourTwoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserTabFourTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setComponentView();
        // setComponentView must run first: it creates compositeDisposable, which onSubscribe adds
        // to as soon as initRxBus subscribes.
        initRxBus();
    }

    private void setComponentView() {
        compositeDisposable = new CompositeDisposable();

        binding.msgParent.setOnClickListener(this);
        binding.commentParent.setOnClickListener(this);
        binding.praiseParent.setOnClickListener(this);
        binding.complaintCommentParent.setOnClickListener(this);
        binding.complaintReplyParent.setOnClickListener(this);
        binding.complaintPraiseParent.setOnClickListener(this);

        // All six labels start hidden, because showNumber hides a count of 0.
        showNumber(binding.msgNumber, 0);
        showNumber(binding.commentNumber, 0);
        showNumber(binding.praiseNumber, 0);
        showNumber(binding.complaintCommentNumber, 0);
        showNumber(binding.complaintReplyNumber, 0);
        showNumber(binding.complaintPraiseNumber, 0);
    }

    private void initRxBus() {
        RxBus.getInstance().toObservable(UserRightBadgeEvent.class).subscribe(new Observer<UserRightBadgeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserRightBadgeEvent userRightBadgeEvent) {
                // Each slot adds to its own total. For example, msgNumber at 98 plus badge1 = 5
                // gives 103, which is shown as "99+".
                msgNumber = msgNumber + userRightBadgeEvent.getBadge1();
                commentNumber = commentNumber + userRightBadgeEvent.getBadge2();
                praiseNumber = praiseNumber + userRightBadgeEvent.getBadge3();
                complaintCommentNumber = complaintCommentNumber + userRightBadgeEvent.getBadge4();
                // Only the four counted labels are redrawn; the complaint reply and complaint like
                // labels keep the hidden state set at startup.
                showNumber(binding.msgNumber, msgNumber);
                showNumber(binding.commentNumber, commentNumber);
                showNumber(binding.praiseNumber, praiseNumber);
                showNumber(binding.complaintCommentNumber, complaintCommentNumber);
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
            Intent intent = new Intent(getActivity(), UserTabFourMsgActivity.class);
            startActivity(intent);
        } else if (id == R.id.commentParent) {
            commentNumber = 0;
            showNumber(binding.commentNumber, commentNumber);
            Intent intent = new Intent(getActivity(), UserTabFourCommentActivity.class);
            startActivity(intent);
        } else if (id == R.id.praiseParent) {
            praiseNumber = 0;
            showNumber(binding.praiseNumber, praiseNumber);
            // UserTabFourPraiseActivity reads "page_index" from its extras without a null check.
            Intent intent = new Intent(getActivity(), UserTabFourPraiseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("page_index", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.complaintCommentParent) {
            // Only this complaint row has a total to clear; the complaint reply and complaint like
            // branches below just start their activities.
            complaintCommentNumber = 0;
            showNumber(binding.complaintCommentNumber, complaintCommentNumber);
            Intent intent = new Intent(getActivity(), UserTabFourComplaintCommentActivity.class);
            startActivity(intent);
        } else if (id == R.id.complaintReplyParent) {
            Intent intent = new Intent(getActivity(), UserTabFourComplaintReplyActivity.class);
            startActivity(intent);
        } else if (id == R.id.complaintPraiseParent) {
            // Like the praise row, this row passes "page_index" 0 in the extras.
            Intent intent = new Intent(getActivity(), UserTabFourComplaintPraiseActivity.class);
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
