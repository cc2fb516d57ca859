package com.trello.rxlifecycle2.android;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits a signal each time the given view is detached from its window.
 */
final class b implements ObservableOnSubscribe<Object> {
    final View b_3;

    public b(View view) {
        this.b_3 = view;
    }

    @Override
    public void subscribe(final ObservableEmitter<Object> subscriber) {
        // Throws unless called on the main thread.
        MainThreadDisposable.verifyMainThread();

        final a listener = new a(subscriber);
        // Set before the listener is added, so disposing always removes it. MainThreadDisposable
        // runs onDispose on the main thread.
        subscriber.setDisposable(listener);
        b_3.addOnAttachStateChangeListener(listener);
    }

    class a extends MainThreadDisposable
            implements View.OnAttachStateChangeListener {
        final ObservableEmitter<Object> a;

        public a(ObservableEmitter<Object> emitter) {
            this.a = emitter;
        }

        @Override
        protected void onDispose() {
            b_3.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Every detach emits the same shared object, so subscribers cannot tell one detach
            // from another. The stream never completes on its own and ends only when disposed.
            a.onNext(b.a);
        }
    }

    // Signal object emitted on detach
    static final Object a = new Object();
}
