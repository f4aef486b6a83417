/*
 * Maps the three playback modes to fixed integer codes, so a mode can be stored as an int and
 * turned back into a constant.
 */
package com.fenvolia.fenvolia.enums;

/**
 * 播放模式
 */
public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    SINGLE(2);

    private int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    public static PlayModeEnum valueOf(int value) {
        switch (value) {
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            case 0:
            // Unknown codes, such as 5 or -1, fall back to LOOP instead of throwing, as
            // Enum.valueOf(String) would for a bad name.
            default:
                return LOOP;
        }
    }

    public int value() {
        return value;
    }
}
