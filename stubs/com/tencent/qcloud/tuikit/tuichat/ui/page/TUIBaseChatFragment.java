/*
 * Stand-in for the Tencent TUIKit chat page (com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment):
 * onCreateView builds, in code, the title bar over the chat view and keeps them in the fields the
 * app's ChatFragment uses; initView titles the bar with the chat name and makes its left icon close
 * the page. The subclass supplies the presenter and the ChatInfo.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public abstract class TUIBaseChatFragment extends Fragment {

    protected View baseView;
    protected TitleBarLayout titleBar;
    protected ChatView chatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        chatView = new ChatView(context);
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        baseView = root;
        return baseView;
    }

    protected void initView() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo != null) {
            titleBar.setTitle(chatInfo.getChatName());
        }
        titleBar.setOnLeftClickListener(v -> requireActivity().finish());
    }

    public abstract C2CChatPresenter getPresenter();

    public abstract ChatInfo getChatInfo();
}
