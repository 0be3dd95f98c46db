/*
 * Inflates the half-duplex talk panel into itself and turns its two controls into calls on one
 * listener. Pressing start_talk calls onDown, lifting or cancelling the touch calls onUp, and the
 * close button calls close. The listener may be set at any time or left null; with null, the
 * button still shows its pressed state but nothing is called.
 */
package com.dralevo.smart_project_app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralevo.smart_project_app.databinding.VideoHalfTalkBinding;

/**
 * 半双工对讲面板: hold start_talk to talk, release to stop; talk_close_btn closes the panel.
 */
public class TalkView extends RelativeLayout {

    public interface OnHalfTalkLsn {
        void onDown();

        void onUp();

        void close();
    }

    private OnHalfTalkLsn mOnHalfTalkLsn;

    public TalkView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public TalkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        VideoHalfTalkBinding binding = VideoHalfTalkBinding.inflate(LayoutInflater.from(context), this, true);
        // Returning true for every event keeps the whole gesture on this button. ACTION_CANCEL is
        // handled like ACTION_UP, so a press that a parent takes over still ends with onUp and an
        // unpressed button.
        binding.startTalk.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    if (mOnHalfTalkLsn != null) {
                        mOnHalfTalkLsn.onDown();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    if (mOnHalfTalkLsn != null) {
                        mOnHalfTalkLsn.onUp();
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        binding.talkCloseBtn.setOnClickListener(v -> {
            if (mOnHalfTalkLsn != null) {
                mOnHalfTalkLsn.close();
            }
        });
    }

    public void setOnHalfTalkLsn(OnHalfTalkLsn onHalfTalkLsn) {
        mOnHalfTalkLsn = onHalfTalkLsn;
    }
}
