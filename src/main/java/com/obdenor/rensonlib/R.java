package com.obdenor.rensonlib;

public final class R {
    private R() {
    }
}
