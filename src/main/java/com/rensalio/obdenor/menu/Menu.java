/*
 * Four shared MenuOption instances. Callers compare them by identity, and MenuFragment changes
 * SUPPORT's indicator value, so that value is shared across the process.
 */
package com.rensalio.obdenor.menu;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.MenuOption;

public interface Menu {
    MenuOption HOME = new MenuOption(0, R.string.label_menu_home);
    MenuOption RESUME_SETUP = new MenuOption(0, R.string.label_menu_resume_setup);
    MenuOption SETTINGS = new MenuOption(0, R.string.label_menu_settings);
    MenuOption SUPPORT = new MenuOption(0, R.string.label_menu_support);
}
