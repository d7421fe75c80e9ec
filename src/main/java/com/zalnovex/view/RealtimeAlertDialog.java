/*
 * Shows a modal alert with a title, up to seven text rows, an optional phone row and a confirm
 * button, with animated entry and exit. Text set before the dialog is shown is held in fields and
 * applied in onCreate. After onCreate, the setters update the views directly. Every animated close
 * (cancel, the cancel image, the confirm button) runs the modal-out animation, whose end listener
 * hides the content and then calls the base Dialog.cancel. A direct dismiss() sets
 * StaticDatas.isRealTime back to true.
 */
package com.zalnovex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.animation.OptAnimationLoader;
import com.zalnovex.common.StaticDatas;

public class RealtimeAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * Alert types. changeAlertType and playAnimation act only on SUCCESS_TYPE; other values leave
     * the message layout as it is.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;

    /**
     * Window content view. It stays null until onCreate, and changeAlertType and showHideText test
     * it to tell whether the views exist yet.
     */
    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Animation mOverlayOutAnim;
    private Animation mSuccessBowAnim;
    private TextView mTitleTextView;

    private TextView tvText1,tvText2,tvText3,tvText4,tvText5,tvText6,tvText7;
    /**
     * Pending texts, kept so that setters called before show() can be replayed onto the views in
     * onCreate.
     */
    private String mTitleText,mTitleText1,mTitleText2,mTitleText3,mTitleText4,mTitleText5,mTitleText6,mTitleText7;
    private String mConfirmText;
    private int mAlertType;
    private RelativeLayout rlTel;
    private SuccessTickView mSuccessTick;
    private ImageView cancelImage;
    private LinearLayout ll_msgdata,llText;

    private LinearLayout llOk;
    private Button mConfirmButton;

    private FrameLayout mSuccessFrame;
    private OnSweetClickListener mConfirmClickListener;
    private OnTelClickListener mTelClickListener;

    private boolean mCloseFromCancel;
    /**
     * Remembers a showHideText call made before the views existed, so onCreate can apply it.
     */
    private boolean mHideText;

    private AnimationSet mSuccessLayoutAnimSet;
    private View mSuccessLeftMask;
    private View mSuccessRightMask;

    public RealtimeAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public RealtimeAlertDialog(Context context, int alertType) {
        super(context, R.style.alert_dialog);

        mAlertType = alertType;

        // These animations are loaded once here and reused each time the dialog is shown or
        // closed.
        mSuccessBowAnim = OptAnimationLoader.loadAnimation(getContext(), R.anim.success_bow_roate);
        mSuccessLayoutAnimSet = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.success_mask_layout);
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);

        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        // At the end of the exit animation the content is hidden, and the base cancel is posted to
        // run after the current animation frame. It calls super.cancel rather than cancel, because
        // the overridden cancel would start the exit animation again.
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        RealtimeAlertDialog.super.cancel();
                    }
                });
            }
        });

        // Fades the whole window instead of the view it is started on: alpha = 1 -
        // interpolatedTime, so at interpolatedTime 0.25 the window alpha is 0.75, reaching 0 after
        // 120 ms.
        mOverlayOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams wlp = getWindow().getAttributes();
                wlp.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(wlp);
            }
        };
        mOverlayOutAnim.setDuration(120);
    }

    /**
     * Dismisses immediately and allows realtime alerts again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        StaticDatas.isRealTime = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.realtime_dialog2);

        // Taking the decor's content view makes the modal in/out animations move the whole
        // inflated layout.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        mTitleTextView = (TextView) findViewById(R.id.title_text);
        tvText1 = (TextView) findViewById(R.id.tv_text1);
        tvText2 = (TextView) findViewById(R.id.tv_text2);
        tvText3 = (TextView) findViewById(R.id.tv_text3);
        tvText4 = (TextView) findViewById(R.id.tv_text4);
        tvText5 = (TextView) findViewById(R.id.tv_text5);
        tvText6 = (TextView) findViewById(R.id.tv_text6);
        tvText7 = (TextView) findViewById(R.id.tv_text7);
        llText = (LinearLayout)findViewById(R.id.ll_text);
        llOk = (LinearLayout)findViewById(R.id.ll_ok);
        cancelImage = (ImageView)findViewById(R.id.cancel_image);
        ll_msgdata = (LinearLayout)findViewById(R.id.ll_msgdata);
        rlTel = (RelativeLayout)findViewById(R.id.rl_tel);
        rlTel.setOnClickListener(this);

        tvText1.setSelected(true);
        tvText2.setSelected(true);
        tvText3.setSelected(true);
        tvText4.setSelected(true);
        tvText5.setSelected(true);
        tvText6.setSelected(true);
        tvText7.setSelected(true);

        mSuccessFrame = (FrameLayout) findViewById(R.id.success_frame);
        mSuccessTick = (SuccessTickView) mSuccessFrame.findViewById(R.id.success_tick);
        mSuccessLeftMask = mSuccessFrame.findViewById(R.id.mask_left);
        mSuccessRightMask = mSuccessFrame.findViewById(R.id.mask_right);

        mConfirmButton = (Button) findViewById(R.id.confirm_button);
        mConfirmButton.setOnClickListener(this);

        // Replays every value stored before creation; the setters skip view updates while the
        // views are null.
        setTitleText(mTitleText);

        // Row 1 is hidden for a null or empty string and shown otherwise. For example, "" gives
        // GONE, and setTitleText1 then sets the empty text on the hidden view.
        if(mTitleText1!=null && mTitleText1.length()<1)
        {
            tvText1.setVisibility(View.GONE);
        }else if(mTitleText1==null){
            tvText1.setVisibility(View.GONE);
        }else{
            tvText1.setVisibility(View.VISIBLE);
        }
        setTitleText1(mTitleText1);

        setTitleText2(mTitleText2);
        setTitleText3(mTitleText3);
        setTitleText4(mTitleText4);
        setTitleText5(mTitleText5);
        setTitleText6(mTitleText6);
        setTitleText7(mTitleText7);
        setConfirmText(mConfirmText);
        // fromCreate is true, so there is no restore and no tick animation here; onStart calls
        // playAnimation once the window is shown.
        changeAlertType(mAlertType, true);
        if (mHideText) {
            showHideText();
        }

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnimation();
            }
        });
    }

    /**
     * Puts the success views back to their normal-message state before the alert type is switched
     * at runtime.
     */
    private void restore() {
        mSuccessFrame.setVisibility(View.GONE);
        mConfirmButton.setVisibility(View.VISIBLE);
        ll_msgdata.setVisibility(View.VISIBLE);


        // clear the animation
        mSuccessTick.clearAnimation();
        mSuccessLeftMask.clearAnimation();
        mSuccessRightMask.clearAnimation();

    }

    /**
     * For SUCCESS_TYPE, draws the tick and rotates the right mask. It is called from onStart and
     * from runtime type changes.
     */
    private void playAnimation() {
        if (mAlertType == ERROR_TYPE) {
        } else if (mAlertType == SUCCESS_TYPE) {
            mSuccessTick.startTickAnim();
            mSuccessRightMask.startAnimation(mSuccessBowAnim);
        }
    }

    /**
     * The type is always stored, but the views change only after onCreate. For example,
     * SUCCESS_TYPE set before show only updates the field, and onCreate later applies it with
     * fromCreate true.
     */
    private void changeAlertType(int alertType, boolean fromCreate) {
        mAlertType = alertType;
        // call after created views
        if (mDialogView != null) {
            if (!fromCreate) {
                // restore all of views state before switching alert type
                restore();
            }
            if (mAlertType == ERROR_TYPE) {
            } else if (mAlertType == SUCCESS_TYPE) {
                mSuccessFrame.setVisibility(View.VISIBLE);

                ll_msgdata.setVisibility(View.GONE);

                // The left mask takes the first child animation of the set and the right mask the
                // second, so success_mask_layout must hold at least two.
                mSuccessLeftMask.startAnimation(mSuccessLayoutAnimSet.getAnimations().get(0));
                mSuccessRightMask.startAnimation(mSuccessLayoutAnimSet.getAnimations().get(1));
            }
            if (!fromCreate) {
                playAnimation();
            }
        }
    }

    public int getAlerType() {
        return mAlertType;
    }

    public void changeAlertType(int alertType) {
        changeAlertType(alertType, false);
    }

    public String getmTitleText1() {
        return mTitleText1;
    }

    public String getmTitleText2() {
        return mTitleText2;
    }

    public String getmTitleText3() {
        return mTitleText3;
    }

    public String getmTitleText4() {
        return mTitleText4;
    }

    public String getmTitleText5() {
        return mTitleText5;
    }

    public void setmTitleText1(String mTitleText1) {
        this.mTitleText1 = mTitleText1;
    }

    public void setmTitleText2(String mTitleText2) {
        this.mTitleText2 = mTitleText2;
    }

    public void setmTitleText3(String mTitleText3) {
        this.mTitleText3 = mTitleText3;
    }

    public void setmTitleText4(String mTitleText4) {
        this.mTitleText4 = mTitleText4;
    }

    public void setmTitleText5(String mTitleText5) {
        this.mTitleText5 = mTitleText5;
    }

    public String getTitleText() {
        return mTitleText;
    }

    /**
     * The title is stored either way. The view changes only if it exists and the text is non-null,
     * so passing null keeps the text already shown.
     */
    public RealtimeAlertDialog setTitleText(String text) {
        mTitleText = text;
        if (mTitleTextView != null && mTitleText != null) {
            mTitleTextView.setText(mTitleText);
        }
        return this;
    }

    public RealtimeAlertDialog setTitleText1(String text) {
        mTitleText1 = text;
        if (tvText1 != null && mTitleText1 != null) {
            tvText1.setText(mTitleText1);
        }
        return this;
    }

    public RealtimeAlertDialog setTitleText2(String text) {
        mTitleText2 = text;
        if (tvText2 != null && mTitleText2 != null) {
            tvText2.setText(mTitleText2);
        }
        return this;
    }

    public RealtimeAlertDialog setTitleText3(String text) {
        mTitleText3 = text;
        if (tvText3 != null && mTitleText3 != null) {
            tvText3.setText(mTitleText3);
        }
        return this;
    }

    public RealtimeAlertDialog setTitleText4(String text) {
        mTitleText4 = text;
        if (tvText4 != null && mTitleText4 != null) {
            tvText4.setText(mTitleText4);
        }
        return this;
    }

    public RealtimeAlertDialog setTitleText5(String text) {
        mTitleText5 = text;
        if (tvText5 != null && mTitleText5 != null) {
            tvText5.setText(mTitleText5);
        }
        return this;
    }

    /**
     * Unlike rows 1 to 5, this setter also toggles visibility: the row is shown for non-null text
     * and hidden otherwise. The catch covers calls made before onCreate, when the views are still
     * null.
     */
    public RealtimeAlertDialog setTitleText6(String text) {
        mTitleText6 = text;
        try {
            if (tvText6 != null && mTitleText6 != null){
                tvText6.setText(mTitleText6);
                tvText6.setVisibility(View.VISIBLE);
            }else{
                tvText6.setVisibility(View.GONE);
            }
        }catch (Exception e){}
        return this;
    }

    /**
     * Row 7 controls the whole tapable phone row (rlTel), not just its text view.
     */
    public RealtimeAlertDialog setTitleText7(String text) {
        mTitleText7 = text;
        try {
            if (tvText7 != null && mTitleText7 != null){
                tvText7.setText(mTitleText7);
                rlTel.setVisibility(View.VISIBLE);
            }
            else{
                rlTel.setVisibility(View.GONE);
            }
        }catch (Exception e){}
        return this;
    }

    /**
     * Compact mode: hides the cancel image, the text rows and the button row, leaving only the
     * title.
     */
    public RealtimeAlertDialog showHideText(){
        mHideText = true;
        if (mDialogView == null) {
            return this;
        }
        cancelImage.setVisibility(View.GONE);
        llText.setVisibility(View.GONE);
        llOk.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);

        return this;
    }

    public String getConfirmText() {
        return mConfirmText;
    }

    /**
     * Null or empty text hides both the button and its row. Before onCreate the views are null, so
     * only the field is stored and onCreate replays it.
     */
    public RealtimeAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        try {
            if (mConfirmButton != null){

                if(mConfirmText!=null && mConfirmText.length()>0){
                    mConfirmButton.setText(mConfirmText);
                    mConfirmButton.setVisibility(View.VISIBLE);
                    llOk.setVisibility(View.VISIBLE);
                }else{
                    mConfirmButton.setVisibility(View.GONE);
                    llOk.setVisibility(View.GONE);
                }
            }else
            {
                llOk.setVisibility(View.GONE);
            }
        }catch (Exception e){}
        return this;
    }

    public RealtimeAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public RealtimeAlertDialog setTelClickListener(OnTelClickListener listener) {
        mTelClickListener = listener;
        return this;
    }

    /**
     * Alpha is reset to 1 because a previous close may have left mOverlayOutAnim's window alpha at
     * 0, which would make a reshown dialog invisible.
     */
    @Override
    protected void onStart() {
        mDialogView.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.alpha = 1;
        getWindow().setAttributes(wlp);
        mDialogView.startAnimation(mModalInAnim);
        playAnimation();
    }

    /**
     * Routes back-key and outside-touch cancels through the exit animation as well.
     */
    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    /**
     * The real Dialog.cancel() will be invoked async-ly after the animation finishes.
     */
    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    /**
     * Both animations start together. The dialog actually closes only when mModalOutAnim ends,
     * through its listener.
     */
    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        mConfirmButton.startAnimation(mOverlayOutAnim);
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the exit animation, and the dialog closes whether or not a
        // listener is set.
        if (v.getId() == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(RealtimeAlertDialog.this);
                dismissWithAnimation();
            } else{
                dismissWithAnimation();
            }
        }
        else if (v.getId() == R.id.rl_tel){
            // Tapping the phone row only notifies the listener; the dialog stays open.
            if(mTelClickListener != null)
            {
                mTelClickListener.onClick(RealtimeAlertDialog.this);
            }
        }
    }

    public interface OnSweetClickListener {
        public void onClick(RealtimeAlertDialog sweetAlertDialog);
    }

    public interface OnTelClickListener{
        public void onClick(RealtimeAlertDialog sweetAlertDialog);
    }
}
