/*
 * Starts activities through explicit intents, with optional animation options, and puts
 * reenter/return animation ids on the intent as extras. Each launch method builds its intent in
 * createIntent (flags first, then extras). It then takes an options bundle from createOptions,
 * from the caller's ActivityOptions, or none, and launches through the private start helpers,
 * which retry without options if the platform rejects them. createOptions clears the four extra
 * keys before it chooses a path, so only the chosen path leaves animation extras behind.
 * returnToActivity instead records pop animations on the finishing activity's own intent.
 */
package com.rensalio.mvp.navigation;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;

import com.rensalio.mvp.R;
import com.rensalio.mvp.anim.AnimationType;

public class ActivityIntentStarter {

  /**
   * The four keys carry a class-name prefix. createOptions and clearAnimationExtras manage all of
   * them, and FINISH_AFTER_TRANSITION is set only when a scene transition is chosen.
   */
  public static final String EXTRA_FINISH_AFTER_TRANSITION =
      "ActivityIntentStarter.extra.FINISH_AFTER_TRANSITION";
  public static final String EXTRA_OVERRIDE_PENDING_TRANSITION =
      "ActivityIntentStarter.extra.OVERRIDE_PENDING_TRANSITION";
  public static final String EXTRA_REENTER_ANIMATION_RES_ID =
      "ActivityIntentStarter.extra.REENTER_ANIMATION_RES_ID";
  public static final String EXTRA_RETURN_ANIMATION_RES_ID =
      "ActivityIntentStarter.extra.RETURN_ANIMATION_RES_ID";

  /**
   * Delegates with flags -1, the value addFlags reads as "no flags".
   */
  public void returnToActivity(
      Activity activity,
      Class<? extends Activity> activityClass,
      AnimationType animation,
      AnimationType popAnimation,
      Bundle... extras) {
    returnToActivity(activity, activityClass, animation, popAnimation, -1, extras);
  }

  public void returnToActivity(
      Activity activity,
      Class<? extends Activity> activityClass,
      AnimationType animation,
      AnimationType popAnimation,
      int flags,
      Bundle... extras) {
    // The pop animations go onto the current activity's intent, not the new one: popAnimation's
    // pop-enter becomes the reenter id and animation's pop-exit becomes the return id.
    setAnimationExtras(activity.getIntent(), popAnimation.getPopEnterAnim(),
        animation.getPopExitAnim());
    // The new intent is started directly, with no options bundle and no IllegalArgumentException
    // fallback, and the current activity is finished right after.
    Intent intent = createIntent(activity, activityClass, flags, extras);
    activity.startActivity(intent);
    activity.finish();
  }

  /**
   * With no animations, createOptions falls back to the theme: a scene transition, theme-defined
   * pre-Lollipop animations, or null for the default launch.
   */
  public void showAction(Context context, Intent intent) {
    startActivity(context, intent, createOptions(context, intent));
  }

  public void showAction(
      Context context,
      Intent intent,
      AnimationType animation,
      AnimationType popAnimation) {
    // animation supplies the new activity's enter anim and popAnimation the current activity's
    // exit anim; see createOptions for the pairing.
    startActivity(context, intent, createOptions(context, intent, animation, popAnimation));
  }

  public void showActionForResult(Activity activity, Intent intent, int requestCode) {
    startActivityForResult(activity, intent, requestCode, createOptions(activity, intent));
  }

  public void showActionForResult(
      Activity activity,
      Intent intent,
      AnimationType animation,
      AnimationType popAnimation,
      int requestCode) {
    startActivityForResult(activity, intent, requestCode,
        createOptions(activity, intent, animation, popAnimation));
  }

  public void showActivity(
      Context context,
      Class<? extends Activity> activityClass,
      Bundle... extras) {
    // -1 passes through to addFlags as "no flags".
    showActivity(context, activityClass, -1, extras);
  }

  public void showActivity(
      Context context,
      Class<? extends Activity> activityClass,
      int flags,
      Bundle... extras) {
    Intent intent = createIntent(context, activityClass, flags, extras);
    startActivity(context, intent, createOptions(context, intent));
  }

  public void showActivity(
      Context context,
      Class<? extends Activity> activityClass,
      AnimationType animation,
      AnimationType popAnimation,
      Bundle... extras) {
    showActivity(context, activityClass, animation, popAnimation, -1, extras);
  }

  public void showActivity(
      Context context,
      Class<? extends Activity> activityClass,
      AnimationType animation,
      AnimationType popAnimation,
      int flags,
      Bundle... extras) {
    Intent intent = createIntent(context, activityClass, flags, extras);
    Bundle options = createOptions(context, intent, animation, popAnimation);
    startActivity(context, intent, options);
  }

  public void showActivity(
      Context context,
      Class<? extends Activity> activityClass,
      ActivityOptions options,
      Bundle... extras) {
    showActivity(context, activityClass, options, -1, extras);
  }

  public void showActivity(
      Context context,
      Class<? extends Activity> activityClass,
      ActivityOptions options,
      int flags,
      Bundle... extras) {
    // Caller-supplied options bypass createOptions, so the four animation keys are removed here
    // explicitly in case the caller's bundles copied any of them in.
    Intent intent = createIntent(context, activityClass, flags, extras);
    clearAnimationExtras(intent);
    // options.toBundle() is called on the caller's object, so a null options throws
    // NullPointerException before any launch.
    startActivity(context, intent, options.toBundle());
  }

  public void showActivityForResult(
      Activity activity,
      Class<? extends Activity> activityClass,
      int requestCode,
      Bundle... extras) {
    showActivityForResult(activity, activityClass, requestCode, -1, extras);
  }

  public void showActivityForResult(
      Activity activity,
      Class<? extends Activity> activityClass,
      int requestCode,
      int flags,
      Bundle... extras) {
    Intent intent = createIntent(activity, activityClass, flags, extras);
    startActivityForResult(activity, intent, requestCode, createOptions(activity, intent));
  }

  public void showActivityForResult(
      Activity activity,
      Class<? extends Activity> activityClass,
      AnimationType animation,
      AnimationType popAnimation,
      int requestCode,
      Bundle... extras) {
    showActivityForResult(activity, activityClass, animation, popAnimation, requestCode, -1,
        extras);
  }

  public void showActivityForResult(
      Activity activity,
      Class<? extends Activity> activityClass,
      AnimationType animation,
      AnimationType popAnimation,
      int requestCode,
      int flags,
      Bundle... extras) {
    Intent intent = createIntent(activity, activityClass, flags, extras);
    Bundle options = createOptions(activity, intent, animation, popAnimation);
    startActivityForResult(activity, intent, requestCode, options);
  }

  public void showActivityForResult(
      Activity activity,
      Class<? extends Activity> activityClass,
      ActivityOptions options,
      int requestCode,
      Bundle... extras) {
    showActivityForResult(activity, activityClass, options, requestCode, -1, extras);
  }

  public void showActivityForResult(
      Activity activity,
      Class<? extends Activity> activityClass,
      ActivityOptions options,
      int requestCode,
      int flags,
      Bundle... extras) {
    Intent intent = createIntent(activity, activityClass, flags, extras);
    // Same clearing as the non-result variant, since createOptions is skipped here too.
    clearAnimationExtras(intent);
    startActivityForResult(activity, intent, requestCode, options.toBundle());
  }

  /**
   * Null bundles are skipped. Bundles merge in argument order, so a key in a later bundle
   * overwrites the same key from an earlier one.
   */
  private void addExtras(Intent intent, Bundle... extras) {
    for (Bundle extra : extras) {
      if (extra != null) {
        intent.putExtras(extra);
      }
    }
  }

  /**
   * -1 means "no flags", so the all-bits-set value can never be added this way. 0 is passed on and
   * adds nothing.
   */
  private void addFlags(Intent intent, int flags) {
    if (flags != -1) {
      intent.addFlags(flags);
    }
  }

  private void clearAnimationExtras(Intent intent) {
    intent.removeExtra(EXTRA_FINISH_AFTER_TRANSITION);
    intent.removeExtra(EXTRA_OVERRIDE_PENDING_TRANSITION);
    intent.removeExtra(EXTRA_REENTER_ANIMATION_RES_ID);
    intent.removeExtra(EXTRA_RETURN_ANIMATION_RES_ID);
  }

  /**
   * Builds an explicit intent for activityClass in context's package. Flags are applied before
   * extras, and the two don't interact.
   */
  private Intent createIntent(Context context, Class<? extends Activity> activityClass, int flags,
      Bundle... extras) {
    Intent intent = new Intent(context, activityClass);
    addFlags(intent, flags);
    addExtras(intent, extras);
    return intent;
  }

  /**
   * animations holds either nothing or exactly two entries (animation, popAnimation). Any other
   * length, such as one, takes the theme path as if none were given.
   */
  private Bundle createOptions(Context context, Intent intent, AnimationType... animations) {
    clearAnimationExtras(intent);

    // Example: with animation A and popAnimation P, the launch uses A.enter for the new activity
    // and P.exit for the current one, and stores P.popEnter as reenter and A.popExit as return.
    // This is the same pairing FragmentTransactionStarter uses.
    if (animations.length == 2) {
      AnimationType animation = animations[0];
      AnimationType popAnimation = animations[1];
      setAnimationExtras(intent, popAnimation.getPopEnterAnim(), animation.getPopExitAnim());
      return ActivityOptions.makeCustomAnimation(context, animation.getEnterAnim(),
          popAnimation.getExitAnim()).toBundle();
    }

    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = context.getTheme();
    // Scene transitions need Lollipop and an Activity context. If both hold but
    // windowActivityTransitions is off, the else-if is skipped and null is returned. So the
    // pre-Lollipop attributes are read only on older platforms or for non-Activity contexts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context instanceof Activity) {
      // Scene transitions are only used when the theme enables activity transitions
      if (theme.resolveAttribute(android.R.attr.windowActivityTransitions, typedValue,
          true) && typedValue.data != 0) {
        // Marks the started activity as opened by a scene transition. Only this flag is set here,
        // with no resource ids.
        intent.putExtra(EXTRA_FINISH_AFTER_TRANSITION, true);
        return ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle();
      }
    } else if (theme.resolveAttribute(R.attr.preLollipopTransitions, typedValue,
        true) && typedValue.data != 0) {
      int enterAnim;
      // One TypedValue is shared across the four lookups, so each resourceId is copied out before
      // the next resolve overwrites it.
      theme.resolveAttribute(R.attr.preLollipopEnterTransition, typedValue, true);
      enterAnim = typedValue.resourceId;

      int exitAnim;
      theme.resolveAttribute(R.attr.preLollipopExitTransition, typedValue, true);
      exitAnim = typedValue.resourceId;

      int reenterAnim;
      theme.resolveAttribute(R.attr.preLollipopReenterTransition, typedValue, true);
      reenterAnim = typedValue.resourceId;

      int returnAnim;
      theme.resolveAttribute(R.attr.preLollipopReturnTransition, typedValue, true);
      returnAnim = typedValue.resourceId;

      // The reenter and return ids come from the theme instead of an AnimationType, but reach the
      // intent the same way as in the two-animation path.
      setAnimationExtras(intent, reenterAnim, returnAnim);

      return ActivityOptions.makeCustomAnimation(context, enterAnim, exitAnim).toBundle();
    }
    // A null options bundle launches with the platform's default animation.
    return null;
  }

  /**
   * The override flag marks the two ids as present. Both ids are written as given, including zero.
   */
  private void setAnimationExtras(Intent intent, int reenterAnim, int returnAnim) {
    intent.putExtra(EXTRA_OVERRIDE_PENDING_TRANSITION, true);
    intent.putExtra(EXTRA_REENTER_ANIMATION_RES_ID, reenterAnim);
    intent.putExtra(EXTRA_RETURN_ANIMATION_RES_ID, returnAnim);
  }

  /**
   * If the platform rejects the options with IllegalArgumentException, the same intent is started
   * again without options, giving up the animation but still launching.
   */
  private void startActivity(Context context, Intent intent, Bundle options) {
    try {
      context.startActivity(intent, options);
    } catch (IllegalArgumentException e) {
      context.startActivity(intent);
    }
  }

  /**
   * Same fallback as startActivity, keeping the request code so the result still arrives.
   */
  private void startActivityForResult(Activity activity, Intent intent, int requestCode,
      Bundle options) {
    try {
      activity.startActivityForResult(intent, requestCode, options);
    } catch (IllegalArgumentException e) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
