package com.zp.zptvstation;

/**
 * Menu IDs use type byte 0x0b; three entries, indices 0 to 2.
 */
public final class R$menu {
    public static final int menu_main = 0x7f0b0000;
    public static final int menu_setting = 0x7f0b0001;
    public static final int menu_sign = 0x7f0b0002;

    private R$menu() {
    }
}
