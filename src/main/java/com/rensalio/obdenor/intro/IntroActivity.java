/*
 * Runs a five-page onboarding pager whose swipe progress drives per-page image animations, then
 * hands the setup step to the presenter. onCreate builds the pager, finds the shared images and
 * creates one IntroAnimatorPage per page, all pointing at the same views. The pager's scroll
 * callback forwards the swipe offset to the animator of the left-hand page. Page selection
 * controls the start button and a delayed tip animation. Each navigation method starts another
 * activity with fade transitions and then finishes this one.
 */
package com.rensalio.obdenor.intro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.login.LoginActivity;
import com.rensalio.obdenor.util.SessionUtils;
import com.rensalio.rensonshared.activity.ObdenorMvpActivity;
import com.rensalio.rensonshared.model.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class IntroActivity extends ObdenorMvpActivity<IntroView, IntroPresenter> implements IntroView {

    private RelativeLayout layoutScreen;

    private ViewPager viewPager;
    private Button bStart;

    private ImageView imgPhoneCenter;
    private ImageView imgPhoneCenterWithText;
    private ImageView imgPhoneLeft;
    private ImageView imgPhoneRight;
    private ImageView imgZoom;
    private ImageView imgEco;
    private ImageView imgIntense;
    private ImageView imgHealth;
    private ImageView imgRoom;
    private ImageView imgDetails;
    private ImageView imgTip;
    private ImageView imgTipDetail;

    @Inject ActivityIntentStarter activityIntentStarter;

    private IntroActivityComponent introActivityComponent;

    /**
     * One animator per page, indexed by page number; filled in initAnimators and read by
     * onPageScrolled and initializeFirstPage.
     */
    private List<IntroAnimatorPage> animators = new ArrayList<>();
    /**
     * Makes the first-page setup run once, because the layout listener below is never removed and
     * fires on every layout pass.
     */
    private boolean isFirstPageInitialzed = false;

    /**
     * Non-null from scheduling until cancelTipDetailAnimation runs; scheduleTipDetailAnimation
     * treats non-null as already scheduled.
     */
    private Timer timerLastPageAnimation;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViewPager();

        imgPhoneCenter = (ImageView) findViewById(R.id.intro_imgPhoneCenter);

        imgPhoneCenterWithText = (ImageView) findViewById(R.id.intro_imgPhoneCenter_text);

        imgPhoneLeft = (ImageView) findViewById(R.id.intro_imgPhoneLeft);

        imgPhoneRight = (ImageView) findViewById(R.id.intro_imgPhoneRight);

        imgZoom = (ImageView) findViewById(R.id.intro_imgZoom);

        imgEco = (ImageView) findViewById(R.id.intro_imgEco);

        imgIntense = (ImageView) findViewById(R.id.intro_imgIntense);

        imgHealth = (ImageView) findViewById(R.id.intro_imgHealth);

        imgRoom = (ImageView) findViewById(R.id.intro_imgRoom);

        imgDetails = (ImageView) findViewById(R.id.intro_imgDetails);

        imgTip = (ImageView) findViewById(R.id.intro_imgTip);

        imgTipDetail = (ImageView) findViewById(R.id.intro_imgTipDetail);

        layoutScreen = (RelativeLayout) findViewById(R.id.intro_layout_screen);

        bStart = (Button) findViewById(R.id.intro_button_start);
        // The debouncing listener keeps a quick second tap from calling startSetup again.
        bStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                startTouched(v);
            }
        });
        // When the intro may be skipped, the start button reads close; the same check controls the
        // back key in onBackPressed.
        if (SessionUtils.shouldSkipIntro(this)) {
            bStart.setText(R.string.close);
		}

        imgRoom.setVisibility(View.INVISIBLE);

        imgDetails.setVisibility(View.INVISIBLE);

        imgTip.setClickable(false);

		// Must run after all the findViewById calls above, because each animator copies the view
		// references at this point; called earlier, it would store nulls.
		initAnimators();

        imgPhoneLeft.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFirstPageInitialzed) {
                    return;
                }

                // Widths stay 0 until the views are measured, so page 0's start state is applied
                // on the first layout pass where both side phones are wider than 0.
                int widthLeft = imgPhoneLeft.getWidth();
                int widthRight = imgPhoneRight.getWidth();
                if (widthLeft > 0 && widthRight > 0) {
                    isFirstPageInitialzed = true;
                    initializeFirstPage();
                }
            }
        });
	}

    @Override
    protected void onDestroy() {
        // Stops a pending timer so its task cannot post an animation after the activity is
        // destroyed.
        cancelTipDetailAnimation();
        super.onDestroy();
    }

    @Override
    public IntroPresenter createPresenter() {
        // introActivityComponent is only assigned in injectDependencies, so that method must have
        // run before this call.
        return introActivityComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // Only the library component is supplied; the builder creates a default NavigationModule
        // for the intent starter.
        introActivityComponent = DaggerIntroActivityComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(this))
                .build();
        introActivityComponent.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_intro;
    }

    @Override
    public void closeIntro() {
        finish();
    }

    @Override
    public void showDashboard() {
        activityIntentStarter.showActivity(this, HomeActivity.class, AnimationType.FADE, AnimationType.FADE);
        finish();
    }

    @Override
    public void showLogin() {
        activityIntentStarter.showActivity(this, LoginActivity.class, AnimationType.FADE, AnimationType.FADE);
        finish();
    }

    @Override
    public void showSearchNewDevice() {
        // SearchDeviceActivity receives EXTRA_TASK_ROOT set to true; the Intent only serves to
        // build the extras Bundle.
        activityIntentStarter.showActivity(this, SearchDeviceActivity.class, AnimationType.FADE, AnimationType.FADE,
                new Intent()
                        .putExtra(SearchDeviceActivity.EXTRA_TASK_ROOT, true)
                        .getExtras());
        finish();
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.intro_pager);
        viewPager.setAdapter(new PagerAdapter() {
            public Object instantiateItem(ViewGroup pager, int position) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(IntroActivity.this).inflate(R.layout.activity_intro_texts, pager, false);

				TextView tv0 = (TextView) view.findViewById(R.id.intro_page_txt0);
				// Page text comes from two parallel string arrays indexed by page, so each array
				// needs at least five entries to match getCount.
				tv0.setText(getResources().getStringArray(R.array.intro_page_txt0)[position]);

				TextView tv1 = (TextView) view.findViewById(R.id.intro_page_txt1);
				tv1.setText(getResources().getStringArray(R.array.intro_page_txt1)[position]);

				// Page 1 swaps emphasis with bolder fonts and exchanged colours: if txt0 was
				// colour A and txt1 colour B, txt0 ends as B and txt1 as A.
				if (position == 1) {
					tv0.setTypeface(TextStyle.SEMI_BOLD.getTypeface(IntroActivity.this));
					tv1.setTypeface(TextStyle.BOLD.getTypeface(IntroActivity.this));

					// The first colour is saved before tv0 is overwritten; otherwise both lines
					// would end up with tv1's colour.
					int tv0Color = tv0.getCurrentTextColor();
					tv0.setTextColor(tv1.getCurrentTextColor());
					tv1.setTextColor(tv0Color);
                }

                // The adapter adds the view itself and returns it as the page key, which is why
                // isViewFromObject compares by identity.
                pager.addView(view);
                return view;
			}

            public void destroyItem(ViewGroup pager, int position, Object view) {
				pager.removeView((View) view);
			}

            public int getCount() {
                // Fixed at five pages, matching the five animators and the index 4 that is treated
                // as the last page below.
                return 5;
            }

            public boolean isViewFromObject(View view, Object object) {
                return object == view;
            }
        });
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left-hand page of the swipe and positionOffset runs from 0 to 1;
                // dragging halfway from page 1 to page 2 calls animators.get(1).progress(0.5).
                animators.get(position).progress(positionOffset);
			}

            @Override
            public void onPageSelected(int pageNumber) {
                // Index 4 is the last page. Only there can the user press start or tap the tip,
                // and only there is the tip detail scheduled; leaving it cancels any pending
                // timer.
                bStart.setEnabled(pageNumber == 4);

                imgTip.setClickable(pageNumber == 4);

                if (pageNumber == 4) {
                    scheduleTipDetailAnimation();
                }
                else {
                    cancelTipDetailAnimation();
                }
            }
        });

        TabLayout tabLayout = (TabLayout) findViewById(R.id.intro_tabDots);
        tabLayout.setupWithViewPager(viewPager);
    }

	private void initAnimators() {
        for (int i = 0; i < 5; i++) {
            // Starts as null, but every index from 0 to 4 matches a case, so each entry added is a
            // concrete page animator.
            IntroAnimatorPage animator = null;

            switch (i) {
				case 0:
					animator = new IntroAnimatorPage0();
					break;
				case 1:
                    animator = new IntroAnimatorPage1();
					break;
				case 2:
                    animator = new IntroAnimatorPage2();
					break;
				case 3:
                    animator = new IntroAnimatorPage3();
					break;
				case 4:
                    animator = new IntroAnimatorPage4();
					break;
			}

            // All the animators share the same view instances, so every page's progress changes
            // one common set of images.
            animator.imgPhoneCenter = imgPhoneCenter;
            animator.imgPhoneCenterWithText = imgPhoneCenterWithText;
            animator.imgPhoneLeft = imgPhoneLeft;
            animator.imgPhoneRight = imgPhoneRight;
            animator.imgZoom = imgZoom;
            animator.imgRoom = imgRoom;
            animator.layoutScreen = layoutScreen;
            animator.imgEco = imgEco;
            animator.imgIntense = imgIntense;
            animator.imgHealth = imgHealth;
            animator.imgDetails = imgDetails;
            animator.imgTip = imgTip;
            animator.imgTipDetail = imgTipDetail;
			animators.add(animator);
		}
	}

    private void initializeFirstPage() {
        animators.get(0).progress(0);
    }

    public void startTouched(View v) {
		presenter.startSetup(this);
	}

    @Override
    public void onBackPressed() {
        // Back navigation is only allowed when the intro may be skipped
        if (SessionUtils.shouldSkipIntro(this)) {
            super.onBackPressed();
        }
    }

    private void scheduleTipDetailAnimation() {
        // A timer already exists, so selecting the last page again does not stack another
        // schedule.
        if (timerLastPageAnimation != null) {
            return;
        }

        timerLastPageAnimation = new Timer();
        // The TimerTask runs on the timer's background thread after 1000 ms, which is why
        // animateTipDetail posts its work to the UI thread.
        timerLastPageAnimation.schedule(new TimerTask() {
            @Override
            public void run() {
                animateTipDetail();
            }
        }, 1000L);
    }

    private void cancelTipDetailAnimation() {
        if (timerLastPageAnimation == null) {
            return;
        }

        timerLastPageAnimation.cancel();
        // Cleared so that the next visit to the last page can schedule a new timer.
        timerLastPageAnimation = null;
    }

    private void animateTipDetail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the animation when the tip detail already shows, so later runs do not
                // replay the fade.
                if (imgTipDetail.getAlpha() > 0) {
                    return; // Already visible
                }

                ObjectAnimator mockAnim = ObjectAnimator.ofFloat(imgPhoneCenterWithText, "alpha", 0f);
                ObjectAnimator tipAnim = ObjectAnimator.ofFloat(imgTip, "alpha", 0f);
                ObjectAnimator tipDetailAlphaAnim = ObjectAnimator.ofFloat(imgTipDetail, "alpha", 1f);
                // Slides in from its own height to 0: a 300 px tall image starts 300 px lower and
                // rises as it fades in over the 200 ms below.
                ObjectAnimator tipDetailYAnim = ObjectAnimator.ofFloat(imgTipDetail, "translationY", imgTipDetail.getHeight(), 0f);

                AnimatorSet animatorSet = new AnimatorSet();
                // All four animations run together: the phone text and the tip fade out while the
                // detail fades and slides in.
                animatorSet.play(mockAnim).with(tipAnim).with(tipDetailAlphaAnim).with(tipDetailYAnim);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (viewPager.getCurrentItem() != 4) {
                            imgTipDetail.setAlpha(0f);// If the user navigated to another page, set the image to be invisible
                        }
                    }
                });
                animatorSet.setDuration(200L);
                animatorSet.start();
            }
        });
    }
}
