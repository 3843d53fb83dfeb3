/*
 * Runs the wallet creation flow through three states held in mStatus. The first state is a
 * password form. The second is a loading view with a floating icon. The third shows the new
 * private key with a copy button. A hint layer at the start either shows an existing address or
 * offers import or a new wallet; import opens another screen, and its OK result closes this one.
 * After valid passwords are sent, a 3-second timer and the presenter's StellarResultEvent race,
 * with one flag each. Whichever finishes second moves to the key view, and a failed reply goes
 * back to the form. Back and the back icon are blocked while loading, and from the key view they
 * ask for confirmation before closing.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.StellarResultEvent;
import com.mirotor.mfun.sdk.ui.dialog.CustomChooseDialog;
import com.mirotor.mfun.sdk.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateWalletActivity extends BaseActivity {

    /**
     * Request code for the import screen; onActivityResult checks for it.
     */
    private final int REQUEST_IMPORT = 100;

    @BindView(R.id.layout_hint) RelativeLayout layoutHint;
    @BindView(R.id.btn_small) TextView btnSmall;
    @BindView(R.id.btn_big) TextView btnBig;
    @BindView(R.id.ic_back) ImageView imageBack;
    @BindView(R.id.img_title) ImageView imageTitle;
    @BindView(R.id.txt_next) TextView txtNext;
    @BindView(R.id.txt_content) TextView txtContent;
    @BindView(R.id.layout_create_1) View layoutCreate1;
    @BindView(R.id.stub_create_2) ViewStub stubCreate2;
    @BindView(R.id.stub_create_3) ViewStub stubCreate3;
    @BindView(R.id.edit_password) EditText editPassword;
    @BindView(R.id.edit_confirm_password) EditText editConfirmPassword;

    View layoutCreate2;
    View layoutCreate3;
    View mLoadingView;
    View viewCopy;
    TextView txtPrivateKey;

    private StellarPresenter mPresenter;

    /**
     * Set once the hint has shown its second set of choices, so the next small-button tap hides
     * the hint instead of changing the text again.
     */
    private boolean hasNext = false;
    private String walletAddre;
    private String mPrivateKey;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_create_wallet);
        ButterKnife.bind(this);
        mPresenter = StellarPresenter.getInstance();
        // The hint layer is shown only for a logged-in user. A stored address is shown in the
        // message; without one, the buttons offer import or a new wallet at once.
        if (UserPresenter.getInstance().getLoginResp() != null) {
            String addr = UserPresenter.getInstance().getLoginResp().getAddr();
            layoutHint.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(addr)) {
                walletAddre = addr;
                txtContent.setText(getString(R.string.mfun_create_wallet_hint1, walletAddre));
            } else {
                txtContent.setText(R.string.mfun_create_hint_2);
                btnBig.setText(R.string.mfun_create_import);
                btnSmall.setText(R.string.mfun_create_new_wallet);
                hasNext = true;
            }
        }
    }

    @OnClick({ R.id.img_bg, R.id.btn_small, R.id.btn_big, R.id.layout_hint }) public void onViewClick(
            View v) {
        // First small-button tap shows a warning with import and still-create choices; the second
        // tap dismisses the hint.
        if (v == btnSmall) {
            if (hasNext) {
                layoutHint.setVisibility(View.GONE);
            } else {
                hasNext = true;
                txtContent.setText(R.string.mfun_create_wallet_hint2);
                btnBig.setText(R.string.btn_import);
                btnSmall.setText(R.string.still_create);
            }
        } else if (v == btnBig) {
            // The import screen's result comes back to onActivityResult with REQUEST_IMPORT.
            ActivityStartManager.startImportWalletScreen(this, REQUEST_IMPORT);
        }
    }

    @OnClick({ R.id.ic_back, R.id.txt_next }) public void onViewClicked(View view) {
        // Back and next react only in the form and key states; during loading both views are
        // hidden.
        if (view == imageBack) {
            if (mStatus == STATUS_IMPORT) {
                finish();
            } else if (mStatus == STATUS_CREATE_SUCCESS) {
                showDialog();
            }
        } else if (view == txtNext) {
            if (mStatus == STATUS_IMPORT) {
                String password = editPassword.getText().toString();
                String confirmPass = editConfirmPassword.getText().toString();
                // Both fields must be non-empty and equal, e.g. "abc" and "abd" stay on the form
                // with a toast.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPass)
                        || !password.equals(confirmPass)) {
                    Toast.makeText(this,
                            getString(R.string.mfun_please_check_your_password),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The state switches before sending: a refused password is answered at once,
                    // through onEvent, and goes back to the form.
                    updateStatus(STATUS_IMPORT2);
                    mPresenter.createWallet(password, confirmPass);
                }
            } else if (mStatus == STATUS_CREATE_SUCCESS) {
                showDialog();
            }
        }
    }

    private CustomChooseDialog mDialog;

    /**
     * The dialog is built once and reused. Its cancel button, labelled agree, closes the screen,
     * and its confirm button, labelled back, only dismisses the dialog.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = new CustomChooseDialog().setType(CustomChooseDialog.CustomDialogType.CHOOSE)
                    .setContentText(getString(R.string.mfun_create_wallet_warning))
                    .setCancelText(getString(R.string.mfun_agree))
                    .setConfirmText(getString(R.string.mfun_back))
                    .setCancelListener(dialog -> {
                        finish();
                    })
                    .setConfirmListener(dialog -> {
                        dialog.dismiss();
                    });
        }
        mDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Posts mWaitRunnable on the main thread; onDestroy clears it.
     */
    private Handler mHanlder = new Handler();
    private static final int STATUS_IMPORT = 1;
    private static final int STATUS_IMPORT2 = 2;
    private static final int STATUS_CREATE_SUCCESS = 3;

    /**
     * Moves to the given state and changes the views for it. STATUS_IMPORT hides layoutCreate2, so
     * it is only reached after STATUS_IMPORT2 has inflated that stub.
     */
    private void updateStatus(int status) {
        mStatus = status;
        switch (status) {
            case STATUS_IMPORT:
                // Going back to the form stops the floating icon and clears both password fields.
                if (mLoadingView != null) {
                    mLoadingView.clearAnimation();
                }
                cancelFloatAnim();
                layoutCreate2.setVisibility(View.GONE);
                layoutCreate1.setVisibility(View.VISIBLE);
                imageBack.setVisibility(View.VISIBLE);
                imageTitle.setVisibility(View.VISIBLE);
                txtNext.setVisibility(View.VISIBLE);
                editConfirmPassword.setText("");
                editPassword.setText("");
                break;
            case STATUS_IMPORT2:
                // Stubs inflate only once; later entries reuse the stored views.
                if (layoutCreate2 == null) {
                    stubCreate2.inflate();
                    layoutCreate2 = findViewById(R.id.inflated);
                    mLoadingView = layoutCreate2.findViewById(R.id.image_loading);
                    mLoadingView.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // A tap on the loading icon skips the rest of the wait, but only after
                            // the key has arrived.
                            if (mCreateSuccess) {
                                mHanlder.removeCallbacks(mWaitRunnable);
                                updateStatus(STATUS_CREATE_SUCCESS);
                            }
                        }
                    });
                }
                layoutCreate2.setVisibility(View.VISIBLE);
                layoutCreate1.setVisibility(View.GONE);
                imageBack.setVisibility(View.GONE);
                imageTitle.setVisibility(View.GONE);
                txtNext.setVisibility(View.GONE);
                floatAnim(mLoadingView, 0);
                // Any earlier timer is removed and both flags are reset so a previous attempt
                // cannot end this one. Then the minimum 3-second wait starts.
                mHanlder.removeCallbacks(mWaitRunnable);
                mWaitSuccess = false;
                mCreateSuccess = false;
                mHanlder.postDelayed(mWaitRunnable, 3000);
                break;
            case STATUS_CREATE_SUCCESS:
                // The key view shows mPrivateKey, which onEvent set before switching to this
                // state.
                if (layoutCreate3 == null) {
                    stubCreate3.inflate();
                    layoutCreate3 = findViewById(R.id.layout_create_3);
                    txtPrivateKey = (TextView) layoutCreate3.findViewById(R.id.txt_private);
                    viewCopy = layoutCreate3.findViewById(R.id.txt_copy);
                    viewCopy.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            ClipboardManager clipboardManager =
                                    (ClipboardManager) getSystemService(
                                            Context.CLIPBOARD_SERVICE);
                            // The copy button puts the shown key text on the clipboard under the
                            // label "mfun".
                            ClipData clipData = ClipData.newPlainText("mfun",
                                    txtPrivateKey.getText().toString());
                            clipboardManager.setPrimaryClip(clipData);
                            ToastUtils.showToast(CreateWalletActivity.this,
                                    R.string.mfun_copy_success);
                        }
                    });
                }
                layoutCreate2.setVisibility(View.GONE);
                layoutCreate1.setVisibility(View.GONE);
                layoutCreate3.setVisibility(View.VISIBLE);
                imageBack.setVisibility(View.VISIBLE);
                imageTitle.setVisibility(View.VISIBLE);
                txtNext.setVisibility(View.VISIBLE);
                txtPrivateKey.setText(mPrivateKey);
                imageTitle.setImageResource(R.drawable.ic_vpn_key_black_24dp);
                break;
        }
    }

    /**
     * Moves the view between -10 and 10 pixels on Y, one cycle per second, repeating forever until
     * cancelled. Any earlier animation is cancelled first so only one runs.
     */
    private void floatAnim(View view, int delay) {
        cancelFloatAnim();
        ObjectAnimator scaleAnimator =
                ObjectAnimator.ofFloat(view, "translationY", -10f, 10f, -10f);
        mFloatAnimator = scaleAnimator;
        scaleAnimator.setDuration(1000);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.start();

        AnimatorSet animatorSet = new AnimatorSet();
        mFloatSet = animatorSet;
        animatorSet.play(scaleAnimator);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    private ObjectAnimator mFloatAnimator;
    private AnimatorSet mFloatSet;

    /**
     * Both the animator and its set are cancelled and cleared, so calling this more than once does
     * nothing extra.
     */
    private void cancelFloatAnim() {
        if (mFloatSet != null) {
            mFloatSet.cancel();
            mFloatSet = null;
        }
        if (mFloatAnimator != null) {
            mFloatAnimator.cancel();
            mFloatAnimator = null;
        }
    }

    /**
     * Starts in the form state, which onBackPressed and the click handlers check.
     */
    private int mStatus = STATUS_IMPORT;

    /**
     * True once the 3-second wait has ended without a key having arrived.
     */
    private boolean mWaitSuccess;

    /**
     * True once the key has arrived before the wait ended.
     */
    private boolean mCreateSuccess;

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(StellarResultEvent event) {
        // Only type 0 events are wallet-creation replies. On success the key is stored first, then
        // shown at once if the wait is over, or else marked ready for the timer. On failure the
        // message is shown and the form returns.
        if (event.getType() == 0) {
            if (event.isSuccess()) {
                mPrivateKey = event.getData().toString();
                if (mWaitSuccess) {
                    updateStatus(STATUS_CREATE_SUCCESS);
                } else {
                    mCreateSuccess = true;
                }
            } else {
                ToastUtils.showToast(this, event.getData().toString());
                updateStatus(STATUS_IMPORT);
            }
        }
    }

    /**
     * Timer side of the race: it shows the key if it already arrived, or else records that the
     * wait is over for onEvent.
     */
    private Runnable mWaitRunnable = new Runnable() {
        @Override public void run() {
            if (mCreateSuccess) {
                updateStatus(STATUS_CREATE_SUCCESS);
            } else {
                mWaitSuccess = true;
            }
        }
    };

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful import closes this screen, passing RESULT_OK on to the caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMPORT) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pending timer callbacks are removed so updateStatus cannot run after destroy, and the
        // endlessly repeating animation is stopped.
        mHanlder.removeCallbacksAndMessages(null);
        cancelFloatAnim();
    }

    @Override public void onBackPressed() {
        // Back closes the screen only from the form. From the key view it asks for confirmation,
        // and while loading it is ignored.
        if (mStatus == STATUS_IMPORT) {
            super.onBackPressed();
        } else if (mStatus == STATUS_CREATE_SUCCESS) {
            showDialog();
        }
    }
}
