// Stand-in for rxbus2's RxBus under the name a_2 that some callers use: a_2.b().a(event) sends on the same bus as RxBus.get().send(event).
package com.michaelflisar.rxbus2;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 b() {
        return INSTANCE;
    }

    public void a(Object event) {
        RxBus.get().send(event);
    }
}
