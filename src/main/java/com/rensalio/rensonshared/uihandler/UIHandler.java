/*
 * Writes Android log entries on the main thread. Each public method first checks its arguments
 * with canShowMessage. It then posts a Runnable to the main looper's queue, and that Runnable
 * writes the entry at the matching Log level when the main thread reaches it. The tag is the
 * caller object's simple class name, read inside the Runnable. Because entries are queued, they
 * appear in posting order but only after the calling code has moved on.
 */
package com.rensalio.rensonshared.uihandler;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class UIHandler extends Handler {

    public UIHandler() {
        // Binding to the main looper makes every posted Runnable run on the UI thread, whichever
        // thread calls a log method.
        super(Looper.getMainLooper());
    }

    /**
     * If canShowMessage rejects the arguments, the message is dropped silently instead of being
     * logged with a blank tag; the other checked overloads behave the same way.
     */
    public void dLog(final Object object, final String log) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.d(object.getClass().getSimpleName(), log);
                }
            });
        }
    }

    public void dLog(final Object object, final String log, final Throwable tr) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.d(object.getClass().getSimpleName(), log, tr);
                }
            });
        }
    }

    public void eLog(final Object object, final String log) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.e(object.getClass().getSimpleName(), log);
                }
            });
        }
    }

    public void eLog(final Object object, final String log, final Throwable tr) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.e(object.getClass().getSimpleName(), log, tr);
                }
            });
        }
    }

    public void iLog(final Object object, final String log) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.i(object.getClass().getSimpleName(), log);
                }
            });
        }
    }

    public void iLog(final Object object, final String log, final Throwable tr) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.i(object.getClass().getSimpleName(), log, tr);
                }
            });
        }
    }

    public void vLog(final Object object, final String log) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.v(object.getClass().getSimpleName(), log);
                }
            });
        }
    }

    public void vLog(final Object object, final String log, final Throwable tr) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.v(object.getClass().getSimpleName(), log, tr);
                }
            });
        }
    }

    public void wLog(final Object object, final String log) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.w(object.getClass().getSimpleName(), log);
                }
            });
        }
    }

    /**
     * Unlike the other overloads, this one posts without calling canShowMessage, because there is
     * no message text to check; the tag still comes from object's class when the Runnable runs.
     */
    public void wLog(final Object object, final Throwable tr) {
        post(new Runnable() {
            @Override
            public void run() {
                Log.w(object.getClass().getSimpleName(), tr);
            }
        });
    }

    public void wLog(final Object object, final String log, final Throwable tr) {
        if (canShowMessage(object, log)) {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.w(object.getClass().getSimpleName(), log, tr);
                }
            });
        }
    }

    /**
     * Rejects a null caller, a caller whose simple class name is empty (as with an anonymous class
     * such as new Object(){}), and a null or empty message. Anything is posted only when all three
     * checks pass.
     */
    private boolean canShowMessage(Object object, String log) {
        return object != null && !TextUtils.isEmpty(object.getClass().getSimpleName()) && !TextUtils.isEmpty(log);
    }
}
